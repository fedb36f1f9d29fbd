// Stand-in for the third-party ad platform that MainActivity loads by name (an ad service, not
// rebuilt here): it logs what it would show, and a rewarded video ends at once and its result
// goes to the game through JSBridge.callJs.
package com.util.game;

import android.content.Intent;
import android.util.Log;

import com.evreren.laya.JSBridge;

import demo.MainActivity;

import org.json.JSONObject;

public class ThirdPlatImpl implements IThirdPlat {

    private static final String TAG = "ThirdPlatImpl";

    public ThirdPlatImpl(MainActivity activity) {
        Log.i(TAG, "loaded for " + activity.getClass().getName());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void showRewardVideo(String showType) {
        Log.i(TAG, "showRewardVideo " + showType);
        JSBridge.callJs("{\"showType\":" + JSONObject.quote(showType) + ",\"success\":true}");
    }

    public void showInterstitial() {
        Log.i(TAG, "showInterstitial");
    }

    public void showBanner(int showType) {
        Log.i(TAG, "showBanner " + showType);
    }

    public void closeBanner(int showType) {
        Log.i(TAG, "closeBanner " + showType);
    }

    public void showMoreGames() {
        Log.i(TAG, "showMoreGames");
    }
}
