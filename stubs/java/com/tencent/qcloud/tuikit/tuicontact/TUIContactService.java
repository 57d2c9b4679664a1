// Stand-in: gives the contact screens' callers the application context kept by TUILogin.
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public final class TUIContactService {
    private TUIContactService() {
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
