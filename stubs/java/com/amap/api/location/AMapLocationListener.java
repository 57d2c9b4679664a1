// Stand-in for the AMap location SDK: the callback a location client reports to; only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    /** Called with the fix, or null when no location is available. */
    void onLocationChanged(AMapLocation location);
}
