/*
 * Maps the active network to a small code for callers that only need to tell Wi-Fi from mobile
 * data.
 */
package com.example.newmidou.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class NetWorkUtils {

    /** 1 Wi-Fi, 2 mobile data, 0 none (or another kind). */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is present but not connected counts as none.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any other connected type, such as Ethernet, also gives 0, so 0 doesn't prove the device
        // is offline.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 0;
    }
}
