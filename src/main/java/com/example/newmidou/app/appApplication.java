/*
 * Sets up process-wide libraries once at startup and, if a login was stored, signs the user back
 * into the IM service; the constructor also records the single instance for static access.
 */
package com.example.newmidou.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.norsarix.library.http.HttpHelper;
import com.norsarix.library.utils.HawkKey;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuicore.TUILogin;

/**
 * The application: set up before any screen or RetrofitHelper runs.
 */
public class appApplication extends Application {
    /** The IM service's app id. */
    public static final int SDK_APP_ID = 1400000000;
    private static appApplication sApplication;

    public appApplication() {
        // Set in the constructor rather than in onCreate, so getApplication already returns this
        // instance to code that runs before onCreate.
        sApplication = this;
    }

    public static appApplication getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk must be built first, because every later step reads stored values from it.
        Hawk.init(this).build();
        Utils.init(this);
        HttpHelper.sessionId = Hawk.get(HawkKey.AUTHENTICATION, "");
        TUILogin.init(this);
        // Auto-login runs only when the stored flag is true; with a null callback its outcome is
        // not observed here.
        if (Hawk.get(HawkKey.IS_LOGIN, false)) {
            TUILogin.login(this, SDK_APP_ID, Hawk.get(HawkKey.TXY_USER_ID), Hawk.get(HawkKey.HX_ID), null);
        }
    }
}
