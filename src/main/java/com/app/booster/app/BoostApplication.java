package com.app.booster.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.booster.receiver.NotificationReceiver;
import com.solmerex.domestic.receiver.AppExitReceiver;

import zyc.StartupTask;
import zyc.TaskExecutor;

/**
 * Holds the process-wide context and, at start, runs the alarm startup task, adds the launcher
 * badge observer, and broadcasts foreground and background changes.
 */
public class BoostApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because SpUtils and ScanManager read it through getContext; a
        // read before this line gets null.
        context = this;
        runStartupTask(new NotifyAlarmStartup());
        Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        processLifecycle.addObserver(LauncherBadgeManager.getInstance());
        registerReceiver(new NotificationReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
        processLifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // The process lifecycle sends ON_START when the app's first screen starts and ON_STOP
            // some time after its last one stops, so the extra is true when the app went to the
            // background.
            if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_START) {
                Intent intent = new Intent(AppExitReceiver.ACTION);
                // Limits delivery to receivers in this app's own package.
                intent.setPackage(getPackageName());
                intent.putExtra(AppExitReceiver.BACKGROUND_EXTRA, event == Lifecycle.Event.ON_STOP);
                sendBroadcast(intent);
            }
        });
    }

    /**
     * A task that asks for the main thread runs here, so the start waits on it; any other runs in
     * the background.
     */
    private void runStartupTask(final StartupTask task) {
        // When create runs here, onCreate does not go on until it returns; otherwise it runs on
        // the TaskExecutor pool.
        if (task.callCreateOnMainThread()) {
            task.create(this);
        } else {
            TaskExecutor.execute(() -> task.create(this));
        }
    }
}
