/*
 * Checks that DateUtils.formatRemainingTime reports whole days when the deadline is a day or more
 * away, hours below a day, and the ended text once the deadline has passed.
 */
package com.sports.tryfits.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void remainingTimeInDaysThenHoursThenEnded() {
        long now = System.currentTimeMillis();
        assertEquals("剩余2天", DateUtils.formatRemainingTime(now + 50 * HOUR));
        // A one-minute margin on each side of 24 hours keeps the day/hour choice stable while time
        // passes after now is read.
        assertEquals("剩余1天", DateUtils.formatRemainingTime(now + 24 * HOUR + 60000));
        assertEquals("剩余23小时", DateUtils.formatRemainingTime(now + 24 * HOUR - 60000));
        assertEquals("已结束", DateUtils.formatRemainingTime(now - 1));
    }
}
