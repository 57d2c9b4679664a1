package com.example.newmidou.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.norsarix.library.http.HttpHelper;
import com.orhanobut.hawk.Hawk;

/**
 * The application: set up before any screen or RetrofitHelper runs.
 */
public class appApplication extends Application {
    private static appApplication sApplication;

    public appApplication() {
        sApplication = this;
    }

    public static appApplication getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        Utils.init(this);
        HttpHelper.sessionId = Hawk.get("authentication", "");
    }
}
