/*
 * Debounces clicks with one shared timestamp: a click counts only if a full second has passed
 * since the last click that counted.
 */
package com.example.newmidou.utils;

public class Utils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so every caller in the app shares one window; starting at 0, the first call always
     * passes.
     */
    private static long lastClickTime;

    /** True when the click is allowed: at least a second after the last allowed one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
