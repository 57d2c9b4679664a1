// Stand-in for the AMap location SDK: a platform Location plus a city and an AOI (place) name,
// read from the Location's extras "city" and "aoiName" when present (otherwise null), and an
// error code, read from the extra "errorCode" (otherwise 0, a good fix).
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    private final String city;
    private final String aoiName;
    private final int errorCode;

    public AMapLocation(Location location) {
        super(location);
        Bundle extras = location.getExtras();
        city = extras == null ? null : extras.getString("city");
        aoiName = extras == null ? null : extras.getString("aoiName");
        errorCode = extras == null ? 0 : extras.getInt("errorCode");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAoiName() {
        return aoiName;
    }
}
