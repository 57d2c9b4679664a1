/*
 * Status bar helpers acting on the activity's decor view.
 */
package com.norsarix.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtil {
    /**
     * Lets the layout run under a transparent status bar.
     */
    public static void isSetFullScreen(Activity activity) {
        // Assigns the flags outright and drops any set earlier, including the light-status-bar
        // flag from statusBarDarkMode, so call this first.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons for a light background.
     */
    public static void statusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag in, so it keeps the flags set by isSetFullScreen.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
