/*
 * Stand-in for Umeng's analytics agent (the analytics service is not rebuilt here): it logs each
 * event with the context, the event id and the value or map it is given.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void onEvent(Context context, String eventId, String value) {
        // Only logs: unlike Umeng analytics, no event is recorded or sent.
        Log.i(TAG, "onEvent " + context + " " + eventId + " " + value);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "onEvent " + context + " " + eventId + " " + map);
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "setPageCollectionMode " + mode);
    }
}
