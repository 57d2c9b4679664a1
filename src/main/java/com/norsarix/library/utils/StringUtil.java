/*
 * String checks for empty text and mobile numbers.
 */
package com.norsarix.library.utils;

public class StringUtil {
    public static boolean isEmpty(String text) {
        // Unlike CheckUtil.isNull, whitespace-only text is not empty here.
        return text == null || text.length() == 0;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String text) {
        // For example, 13800000001 matches.
        return text != null && text.matches("^1[3-9]\\d{9}$");
    }
}
