// Stand-in for the old WeChat SDK (billing and sign-in): WeChat is not installed here, so every
// handle says so, unless a test's own call to setWXAppInstalled(true) says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.text.TextUtils;

public final class WXAPIFactory {

    private static volatile boolean wxAppInstalled;

    private WXAPIFactory() {
    }

    /** Test hook: whether handles report WeChat as installed (and supported); false by default. */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return wxAppInstalled && !TextUtils.isEmpty(id);
            }

            @Override
            public boolean isWXAppInstalled() {
                // Fixed to the test hook's flag here; the WeChat SDK checks whether WeChat is
                // actually installed.
                return wxAppInstalled;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return wxAppInstalled;
            }
        };
    }
}
