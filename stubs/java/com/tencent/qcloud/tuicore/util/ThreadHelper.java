// Stand-in: runs background work on a small pool of daemon worker threads.
package com.tencent.qcloud.tuicore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ThreadHelper {
    INST;

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadHelper");
        t.setDaemon(true);
        return t;
    });

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
