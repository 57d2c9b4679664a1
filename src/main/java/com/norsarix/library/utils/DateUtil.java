/*
 * Relative time text for a past instant.
 */
package com.norsarix.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * How long ago a time in milliseconds was: 刚刚, N分钟前, N小时前, N天前, else the date.
     */
    public static String getTimeDistance(long millis) {
        // Integer division floors the elapsed minutes, and a future time gives a negative count
        // and so 刚刚. For example, 90 minutes ago gives 90/60 = 1 and 1小时前. From 30 days on, the
        // date shows.
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
