// Stand-in: opens a screen by name. The stand-in screens answer their names ("TUIC2CChatActivity",
// "StartGroupChatActivity"); any other name is matched against the simple class names of the
// activities the app's own manifest declares. The screen starts from the application context
// (TUILogin) in a new task, with the bundle as extras.
package com.tencent.qcloud.tuicore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.standin.StandInChatActivity;
import com.tencent.qcloud.tuicore.standin.StandInStartGroupChatActivity;

public final class TUICore {
    private static final String TAG = "TUICore";

    private TUICore() {
    }

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        if (context == null || activityName == null) {
            Log.w(TAG, "cannot start " + activityName + ": no context (call TUILogin.init first)");
            return;
        }
        String className = findActivity(context, activityName);
        if (className == null) {
            Log.w(TAG, "no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "cannot start " + className, e);
        }
    }

    private static String findActivity(Context context, String name) {
        if (name.equals("TUIC2CChatActivity")) {
            return StandInChatActivity.class.getName();
        }
        if (name.equals("StartGroupChatActivity")) {
            return StandInStartGroupChatActivity.class.getName();
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    if (a.name.equals(name) || a.name.endsWith("." + name)) {
                        return a.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "own package not found", e);
        }
        return null;
    }
}
