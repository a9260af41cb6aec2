/*
 * Entry point only: start() puts the tapped entry's index and the caller's membership flag into
 * the intent. The home page's eight rights entries pass indexes 0 to 7 in their layout order.
 */
package com.lormevio.sports.fitness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The member rights page of the larger app, opened at one entry; here only its entry point.
 */
public class VipRightsActivity extends Activity {
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_IS_VIP = "isVip";

    public static void start(Context context, int index, boolean isVip) {
        context.startActivity(new Intent(context, VipRightsActivity.class)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_IS_VIP, isVip));
    }
}
