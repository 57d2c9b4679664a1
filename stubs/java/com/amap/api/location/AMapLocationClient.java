// Stand-in for the AMap location SDK: a client that, on startLocation(), reads the platform
// LocationManager's last known location (GPS first, then network, then passive) and reports it
// once to its listener on the main thread as an AMapLocation, or null when there is none or the
// location permission is missing. stopLocation() drops a report not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final Location last = lastKnownLocation();
        // One report per call, unlike the SDK, whose default client option keeps locating and
        // reporting at an interval until stopLocation().
        mainHandler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) {
                // Without a fix, this stub reports null; the SDK reports an AMapLocation whose
                // getErrorCode() is not zero.
                l.onLocationChanged(last == null ? null : new AMapLocation(last));
            }
        });
    }

    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: try the next one
            }
        }
        return null;
    }
}
