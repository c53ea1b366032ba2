/*
 * Checks DateUtils' remaining-time text and its long-to-date conversions. The remaining-time cases
 * cover bad input, past or nearly-now times, and mixes of days, hours and minutes.
 */
package com.jalnetec.lib.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /** The expiry time that lies ms from now, with half a minute to spare for the test's own run. */
    private static String fromNow(long ms) {
        // Example: fromNow(2 * HOUR) is 2h 0m 30s ahead, which still reads "2小时". fromNow(0) is
        // about 30s ahead and has no whole minute, so it reads "".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + ms + 30000));
    }

    @Test
    public void restTimeNamesTheNonZeroParts() {
        assertEquals("", DateUtils.getRestTime(""));
        assertEquals("", DateUtils.getRestTime("null"));
        assertEquals("", DateUtils.getRestTime("2020/01/01"));
        // An empty string, "null", another date pattern or a past time all give "".
        assertEquals("", DateUtils.getRestTime("2000-01-01 00:00:00"));
        assertEquals("", DateUtils.getRestTime(fromNow(0)));
        assertEquals("1天2小时5分钟", DateUtils.getRestTime(fromNow(DAY + 2 * HOUR + 5 * MINUTE)));
        assertEquals("2小时", DateUtils.getRestTime(fromNow(2 * HOUR)));
    }

    @Test
    public void longToDateDropsWhatThePatternLacks() throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2019, Calendar.MARCH, 5, 17, 42, 13);
        // The time of day is dropped, so the result is midnight of that day.
        Date day = DateUtils.longToDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
        calendar.set(2019, Calendar.MARCH, 5, 0, 0, 0);
        // Calendar.set leaves the milliseconds as they were, so they are cleared here for an exact
        // compare.
        calendar.set(Calendar.MILLISECOND, 0);
        assertEquals(calendar.getTime(), day);
        // Five hours after midnight is still the same date.
        assertEquals("2019-03-05", DateUtils.longToString(calendar.getTimeInMillis() + 5 * HOUR, "yyyy-MM-dd"));
    }
}
