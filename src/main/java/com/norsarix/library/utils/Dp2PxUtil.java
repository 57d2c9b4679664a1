/*
 * Converts dp to pixels for the current display density.
 */
package com.norsarix.library.utils;

import android.content.Context;

public class Dp2PxUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
