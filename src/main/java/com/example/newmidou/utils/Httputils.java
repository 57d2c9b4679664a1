/*
 * Holds a debug-logging flag and a connectivity check that needs no Context argument, because it
 * uses the application's context.
 */
package com.example.newmidou.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.newmidou.app.appApplication;

/**
 * Network switches read by RetrofitHelper.
 */
public class Httputils {
    /**
     * Logs every request and answer body when true.
     */
    public static boolean isDebug = false;

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) appApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // True only when an active network reports itself connected; a missing ConnectivityManager
        // also gives false.
        return info != null && info.isConnected();
    }
}
