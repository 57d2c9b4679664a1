// Stand-in for the old WeChat SDK: the app's handle on WeChat; only the members this app calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    /** Registers the app id with WeChat; false when WeChat is not there to register with. */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
