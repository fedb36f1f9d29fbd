/*
 * Drives JSBridge's static entry points with a MainActivity already started, so its platform is
 * loaded. Each test reads back, in order, the messages logged under one tag: TalkingDataGA for
 * analytics events, ThirdPlatImpl for platform requests and LayaCallBackToJS for what reaches the
 * game. Results that are posted to the main looper appear only after it is idled.
 */
package com.evreren.laya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import demo.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    @Before
    public void startMainActivity() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drops the startup logs, so each test sees only the messages from its own calls.
        ShadowLog.clear();
    }

    /**
     * Returns only the message text for one tag, oldest first, so that lists can be compared
     * directly.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void logEventNamesEachKnownTypeAndFilesTheRestUnderOther() {
        JSBridge.LogEvent("{\"eventType\":\"entergate\",\"data\":\"3\"}");
        JSBridge.LogEvent("{\"eventType\":\"showVideo\",\"data\":\"shop\"}");
        JSBridge.LogEvent("{\"eventType\":\"uiopen\",\"data\":\"bag\"}");
        JSBridge.LogEvent("{\"eventType\":\"share\",\"data\":\"ok\"}");
        // Known types put a label before data, so entergate with "3" becomes {entergate=关卡数:3}
        // under 游戏事件; an unknown type such as share goes under 其他事件 with its data unchanged.
        assertEquals(List.of("游戏事件 {entergate=关卡数:3}", "广告事件 {showVideo=广告节点:shop}",
                "界面事件 {uiopen=界面名称:bag}", "其他事件 {share=ok}"), logs("TalkingDataGA"));
    }

    @Test
    public void logEventWithBadJsonOrAMissingFieldSendsNothing() {
        JSBridge.LogEvent("not json");
        JSBridge.LogEvent("{\"eventType\":\"entergate\"}");
        JSBridge.LogEvent("{\"data\":\"3\"}");
        // Input that is not JSON, or that lacks eventType or data, sends no event and does not
        // throw out of LogEvent.
        assertTrue(logs("TalkingDataGA").isEmpty());
    }

    @Test
    public void getChannelCallsBackJsOnTheMainLooper() {
        JSBridge.GetChannel("taptap");
        // Nothing is logged yet, because the callback is posted to the main looper rather than run
        // inside GetChannel.
        assertTrue(logs("LayaCallBackToJS").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The channel string reaches JS unchanged, as the argument of getplat.
        assertEquals(List.of("com.evreren.laya.JSBridge.getplat(taptap)"), logs("LayaCallBackToJS"));
    }

    @Test
    public void showVideoSendsItsEventAndTheResultReachesJs() {
        JSBridge.showVideo("revive");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("广告事件 {游戏请求展示视频广告=1}"), logs("TalkingDataGA"));
        assertEquals(List.of("showRewardVideo revive"), logs("ThirdPlatImpl"));
        // The result comes back under the method name showVideo, with showType quoted into JSON
        // and success set to true.
        assertEquals(List.of("com.evreren.laya.JSBridge.showVideo({\"showType\":\"revive\",\"success\":true})"),
                logs("LayaCallBackToJS"));
    }

    @Test
    public void showInterstitialSendsItsEventAndAsksThePlatform() {
        // The "pause" argument is not passed on; showInterstitial on the platform takes none.
        JSBridge.showInterstitial("pause");
        assertEquals(List.of("广告事件 {游戏请求展示插屏广告=1}"), logs("TalkingDataGA"));
        assertEquals(List.of("showInterstitial"), logs("ThirdPlatImpl"));
    }

    @Test
    public void bannerCallsSendTheirEventsAndPassTheNumber() {
        JSBridge.showBanner("2");
        JSBridge.closeBanner("12");
        assertEquals(List.of("广告事件 {游戏请求展示banner广告=1}", "广告事件 {游戏请求关闭banner广告=1}"),
                logs("TalkingDataGA"));
        // The strings are parsed to int before they reach the platform, so "2" becomes
        // showBanner(2) and "12" becomes closeBanner(12).
        assertEquals(List.of("showBanner 2", "closeBanner 12"), logs("ThirdPlatImpl"));
    }

    @Test
    public void showBannerWithANonNumberThrowsAfterItsEvent() {
        assertThrows(NumberFormatException.class, () -> JSBridge.showBanner("top"));
        // The analytics event is sent before the number is parsed, so "top" still counts as a
        // request but never reaches the platform.
        assertEquals(List.of("广告事件 {游戏请求展示banner广告=1}"), logs("TalkingDataGA"));
        assertTrue(logs("ThirdPlatImpl").isEmpty());
    }

    @Test
    public void moregameShowsMoreGames() {
        // The "1" argument is not forwarded; only the request itself reaches the platform.
        JSBridge.moregame("1");
        assertEquals(List.of("showMoreGames"), logs("ThirdPlatImpl"));
    }
}
