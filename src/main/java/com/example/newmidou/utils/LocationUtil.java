/*
 * Lazily creates one AMapLocationClient on the application context, so the client outlives any
 * single screen.
 */
package com.example.newmidou.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.example.newmidou.app.appApplication;

/**
 * One AMap location client for the whole app: getLocation asks it for a fix and reports to the
 * given listener; callers stop it in their callback to take a single fix.
 */
public class LocationUtil {
    private static LocationUtil sInstance;
    private final AMapLocationClient mClient;

    private LocationUtil() {
        mClient = new AMapLocationClient(appApplication.getApplication());
    }

    /**
     * synchronized so two threads calling first can't each build a client.
     */
    public static synchronized LocationUtil get() {
        if (sInstance == null) {
            sInstance = new LocationUtil();
        }
        return sInstance;
    }

    /**
     * Sets the listener before starting so the first result already reaches it; updates go on
     * until stopLocation is called.
     */
    public void getLocation(AMapLocationListener listener) {
        mClient.setLocationListener(listener);
        mClient.startLocation();
    }

    public void stopLocation() {
        mClient.stopLocation();
    }
}
