// Stand-in for the dueeeke video player: its dp-to-pixel helper; only the member this app calls.
package com.dueeeke.videoplayer.util;

import android.content.Context;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    /** dp converted to whole pixels for this display, rounded. */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
