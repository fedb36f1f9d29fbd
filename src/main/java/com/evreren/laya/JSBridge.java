/*
 * Static methods that report game analytics through TalkingDataGA, pass ad and more-games requests
 * to MainActivity.thirdPlat, and send strings back to the game script through
 * ExportJavaFunction.CallBackToJS. Work posted to m_Handler runs on the main thread, while
 * LogEvent and the ad methods run on whatever thread calls them. The state shared with
 * MainActivity is mMainActivity, set in its onCreate, and thirdPlat, which stays null unless the
 * reflection in MainActivity.initEngine succeeds.
 */
package com.evreren.laya;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataGA;

import demo.MainActivity;

import java.util.HashMap;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {

    public JSBridge() {
    }

//**********************************************
//******************方法导出**********************
//**********************************************


    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned by MainActivity.onCreate just before that activity builds its engine.
     */
    public static Activity mMainActivity = null;

    private static String TAG = "zdjoyss";

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            public void run() {
            }
        });
    }


    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    public static void setTips(final JSONArray tips) {
    }

    /**
     * Reads the string fields eventType and data. If either is missing, or the input is not JSON,
     * a JSONException is thrown and caught below, and no event is sent. Three known types pick a
     * category and a labelled value. For example {"eventType":"uiopen","data":"shop"} sends
     * onEvent("界面事件", {"uiopen":"界面名称:shop"}). Any other type uses its own name as the key and
     * sends the raw data under 其他事件.
     */
    public static void LogEvent(String json) {
        Log.e(TAG, "LogEvent" + json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            String eventName = jsonObj.getString("eventType");
            String eventData = jsonObj.getString("data");
            Log.e(TAG, "LogEvent eventdata" + eventData);
            if (eventName.equals("entergate")) {//关卡事件
                Map<String, Object> kvs = new HashMap<String, Object>();
                kvs.put("entergate", "关卡数:" + eventData);
                TalkingDataGA.onEvent("游戏事件", kvs);

            } else if (eventName.equals("showVideo")) {//广告调用事件
                Map<String, Object> kvs = new HashMap<String, Object>();
                kvs.put("showVideo", "广告节点:" + eventData);
                TalkingDataGA.onEvent("广告事件", kvs);

            } else if (eventName.equals("uiopen")) {//界面调用事件
                Map<String, Object> kvs = new HashMap<String, Object>();
                kvs.put("uiopen", "界面名称:" + eventData);
                TalkingDataGA.onEvent("界面事件", kvs);

            } else {//其他事件
                Map<String, Object> kvs = new HashMap<String, Object>();
                kvs.put(eventName, eventData);
                TalkingDataGA.onEvent("其他事件", kvs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void LoginMainScene() {
    }

    public static void quit() {
    }

    /**
     * Posting makes the callback run on the main thread; the channel string goes back to script
     * unchanged under the name "getplat".
     */
    public static void GetChannel(final String channel) {
        m_Handler.post(new Runnable() {
            public void run() {
                Log.e(TAG, "channel" + channel);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getplat", channel);
            }
        });
    }

    /**
     * Sends the given JSON string back to script unchanged, under the name "showVideo".
     */
    public static void callJs(final String json) {
        m_Handler.post(new Runnable() {
            public void run() {
                Log.e(TAG, json);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showVideo", json);
            }
        });
    }

    /**
     * 广告调用事件
     */
    public static void showVideo(String showType) {
        Log.e(TAG, "showVideo" + showType);
        Map<String, Object> kvs = new HashMap<String, Object>();
        // The analytics event records only a count of 1 under this key; showType itself is not
        // sent to analytics.
        kvs.put("游戏请求展示视频广告", 1);
        TalkingDataGA.onEvent("广告事件", kvs);
        // Not posted, so it runs on the caller's thread. It needs MainActivity.thirdPlat to be
        // non-null, which holds only if initEngine's reflection succeeded.
        MainActivity.thirdPlat.showRewardVideo(showType);
    }

    public static void showVideo() {
        Log.e(TAG, "showVideo");
    }

    /**
     * showType appears only in the log; showInterstitial takes no argument.
     */
    public static void showInterstitial(String showType) {
        Log.e(TAG, "showInterstitial" + showType);
        Map<String, Object> kvs = new HashMap<String, Object>();
        kvs.put("游戏请求展示插屏广告", 1);
        TalkingDataGA.onEvent("广告事件", kvs);
        MainActivity.thirdPlat.showInterstitial();
    }

    public static void showBanner(String showType) {
        Log.e(TAG, "showBanner" + showType);
        Map<String, Object> kvs = new HashMap<String, Object>();
        kvs.put("游戏请求展示banner广告", 1);
        TalkingDataGA.onEvent("广告事件", kvs);
        // The analytics event is already sent before this line. Integer.valueOf then throws
        // NumberFormatException for a null or non-numeric showType, such as "top", and nothing
        // here catches it.
        MainActivity.thirdPlat.showBanner(Integer.valueOf(showType));
    }

    public static void closeBanner(String showType) {
        Map<String, Object> kvs = new HashMap<String, Object>();
        kvs.put("游戏请求关闭banner广告", 1);
        TalkingDataGA.onEvent("广告事件", kvs);
        Log.e(TAG, "closeBanner" + showType);
        // Parses showType the same way as showBanner, with the same exception for non-numeric
        // input, and the event is again sent first.
        MainActivity.thirdPlat.closeBanner(Integer.valueOf(showType));
    }


    /**
     * type is only logged; showMoreGames is always called without it.
     */
    public static void moregame(String type) {
        Log.e("evreren", type);
        MainActivity.thirdPlat.showMoreGames();
    }
}
