/*
 * Entry point only: start() sends no extras. The open, renew, info-row open and non-member
 * customer-service taps all land here.
 */
package com.lormevio.sports.fitness.vip.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Where membership is bought, in the larger app; here only its entry point. No purchase is made
 * here, so nobody becomes a member through it.
 */
public class VipProductActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipProductActivity.class));
    }
}
