/*
 * The Context argument is never used.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's event call: writes the event id to the Android log under
 * the tag MobclickAgent, and sends nothing.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }
}
