// Stand-in: holds the application context for the UI-kit stand-ins and logs a user in to the
// in-memory IM store (V2TIMManager). The app's Application calls init(this) (or login(...), which also
// keeps the context) before any screen uses TUICore, ToastUtil or TUIContactService.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public final class TUILogin {
    private static volatile Context appContext;

    private TUILogin() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /**
     * Keeps the context and logs userId in. sdkAppId names the app's IM account and userSig proves the
     * login to a server: neither means anything to the one-process store, so neither is checked.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, V2TIMCallback callback) {
        init(context);
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** The context given to init/login; before that, the process's Application if it can be found. */
    public static Context getAppContext() {
        Context c = appContext;
        if (c == null) {
            try {
                c = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                c = null;
            }
        }
        return c;
    }
}
