/*
 * String checks: blank text, null-safe equality and a URL pattern.
 */
package com.norsarix.library.utils;

import android.text.TextUtils;

public class CheckUtil {
    public static boolean isNull(String text) {
        // Whitespace-only text counts as null too.
        return text == null || text.trim().length() == 0;
    }

    public static boolean checkEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean checkURL(String text) {
        // Needs http, https or ftp, then :// and at least one non-space character up to the end.
        return text != null && text.matches("^(https?|ftp)://\\S+$");
    }
}
