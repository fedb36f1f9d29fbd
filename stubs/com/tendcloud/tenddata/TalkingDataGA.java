// Stand-in for the TalkingData game analytics service (not on Maven Central): it logs each event
// with its values.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    public static void onEvent(String eventName, Map<String, Object> values) {
        Log.i("TalkingDataGA", eventName + " " + values);
    }
}
