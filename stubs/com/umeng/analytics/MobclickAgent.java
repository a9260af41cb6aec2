package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's event call (shrunk name c): writes the event id to the
 * Android log under the tag MobclickAgent, and sends nothing.
 */
public class MobclickAgent {

    public static void c(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }
}
