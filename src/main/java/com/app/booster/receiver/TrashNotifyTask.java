package com.app.booster.receiver;

import android.content.Context;

import zyc.TaskExecutor;

public class TrashNotifyTask implements Runnable {

    public final NotificationReceiver receiver;
    public final Context context;

    public TrashNotifyTask(NotificationReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        TaskExecutor.postDelayed(new TrashNotifyRunnable(this), 1000);
    }
}
