/*
 * Routes a server link by its prefix: http and https go to the in-app WebActivity, and everything
 * else goes out as an ACTION_VIEW intent.
 */
package com.lormevio.sports.fitness.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lormevio.sports.fitness.activity.WebActivity;

/**
 * Opens a link from the server: a web address in WebActivity, any other through Android.
 */
public class UriRouter {

    public static void open(Context context, String uri) {
        // A null or empty uri does nothing.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            WebActivity.start(context, uri);
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            // Nothing on the device opens it.
        }
    }
}
