// Stand-in: runs a task on the main (UI) thread: at once when already there, otherwise posted to it.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;

public final class BackgroundTasks {
    private static final BackgroundTasks INSTANCE = new BackgroundTasks();

    private BackgroundTasks() {
    }

    public static BackgroundTasks getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
