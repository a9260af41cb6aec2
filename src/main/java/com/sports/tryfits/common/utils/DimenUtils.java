/*
 * Unit conversions against the context's display metrics, plus a null-or-empty collection check.
 */
package com.sports.tryfits.common.utils;

import android.content.Context;
import android.util.TypedValue;

import java.util.Collection;

public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        // Rounded to the nearest pixel: 16dp at density 2 gives 32, and 5dp at density 1.5 gives
        // 8, since 7.5 rounds up.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float sp2px(Context context, float sp) {
        // Not rounded, and scaled by the user's font size setting as well as density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
