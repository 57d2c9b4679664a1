/*
 * Reads the app's own version name from PackageManager.
 */
package com.norsarix.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {
    /**
     * The installed version name, "" when unknown.
     */
    public static String getVesion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A lookup failure and a missing name both give an empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
