/*
 * Formats millisecond timestamps as relative or absolute text for display.
 */
package com.example.newmidou.utils;

import com.norsarix.library.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times in milliseconds as text.
 */
public class GetTimeAgo {
    /** How long ago: 刚刚, N分钟前, N小时前, N天前, else the date. */
    public static String getTimeAgo(long time) {
        return DateUtil.getTimeDistance(time);
    }

    /** The date in the given pattern; an empty pattern means yyyy-MM-dd HH:mm. */
    public static String timeStamp2Date(long time, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm";
        }
        // A new formatter each call, since SimpleDateFormat isn't thread-safe. It uses the
        // device's default time zone, and an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }
}
