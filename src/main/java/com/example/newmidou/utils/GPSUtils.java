/*
 * Returns the newest position the system has cached, GPS first and the network provider only when
 * GPS has none; it starts no new location request.
 */
package com.example.newmidou.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from GPS or else the network; null without one or without
 * the location permission.
 */
public class GPSUtils {
    private static final GPSUtils sInstance = new GPSUtils();

    /**
     * The context is ignored; every caller gets the same instance.
     */
    public static GPSUtils getInstance(Context context) {
        return sInstance;
    }

    @SuppressLint("MissingPermission")
    public Location getLngAndLat(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
