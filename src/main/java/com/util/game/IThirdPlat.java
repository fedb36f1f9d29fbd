/*
 * Splits the platform contract into activity callbacks, passed on as they arrive, and display
 * requests; banners take an int showType, while rewarded video takes a String.
 */
package com.util.game;

import android.content.Intent;

/**
 * The third-party platform that MainActivity loads by name: it gets the activity's lifecycle and
 * results and shows the ads and more-games page that the game asks for through JSBridge.
 */
public interface IThirdPlat {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause();

    void onResume();

    void onDestroy();

    void showRewardVideo(String showType);

    void showInterstitial();

    void showBanner(int showType);

    void closeBanner(int showType);

    void showMoreGames();
}
