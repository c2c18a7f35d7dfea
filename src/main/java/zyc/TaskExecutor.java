package zyc;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    /**
     * Makes a thread whenever none is idle; an idle thread ends after 60 seconds.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // A delay of 0 still queues, so the runnable runs after the main thread's current work.
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
