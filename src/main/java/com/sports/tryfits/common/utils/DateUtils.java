/*
 * Formats epoch-millisecond times for display: as dates by pattern, or as a countdown label from
 * the current clock.
 */
package com.sports.tryfits.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    /** Formats epoch milliseconds with a SimpleDateFormat pattern. */
    public static String formatDate(long time, String pattern) {
        // A new SimpleDateFormat is made per call, so no formatter is shared between threads; it
        // uses the default time zone and locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** The same as {@link #formatDate}. */
    public static String format(long time, String pattern) {
        return formatDate(time, pattern);
    }

    /** The time left until endTime (epoch ms): whole days, or whole hours under a day. */
    public static String formatRemainingTime(long endTime) {
        // Both branches floor. 3.5 days left gives "剩余3天", 59 minutes gives "剩余0小时", and an end at
        // or before now gives "已结束".
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            return "已结束";
        }
        if (left >= DAY) {
            return String.format(Locale.getDefault(), "剩余%d天", left / DAY);
        }
        return String.format(Locale.getDefault(), "剩余%d小时", left / HOUR);
    }
}
