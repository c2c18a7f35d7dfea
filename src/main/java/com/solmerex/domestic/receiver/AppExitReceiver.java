package com.solmerex.domestic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Random;

import zyc.ExitScene;
import zyc.LogUtil;
import zyc.SceneLauncher;

public class AppExitReceiver extends BroadcastReceiver {

    private static final int EXIT_MESSAGE_WHAT = 10001;
    public static final String BACKGROUND_EXTRA = "isBackground";
    public static final String ACTION = "com.solmerex.domestic.receiver.AppExitReceiver";
    private static Context context;

    public static Context getContext() {
        return context;
    }

    private static Handler exitHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EXIT_MESSAGE_WHAT) {
                SceneLauncher.launch(getContext(), ExitScene.current());
            }
        }
    };

    // Random delay between 5 and 10 minutes
    private long randomDelayMinutes() {
        Random random = new Random();
        return 5 + random.nextInt(6);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppExitReceiver.context = context;
        if (ACTION.equals(intent.getAction())) {
            boolean isBackground = intent.getBooleanExtra(BACKGROUND_EXTRA, false);
            if (isBackground) {
                if (exitHandler.hasMessages(EXIT_MESSAGE_WHAT)) {
                    exitHandler.removeMessages(EXIT_MESSAGE_WHAT);
                }
                long delayMillis = randomDelayMinutes() * 60 * 1000;
                LogUtil.log("AppExitReceiver", "AppExitReceiver:" + delayMillis);
                exitHandler.sendEmptyMessageDelayed(EXIT_MESSAGE_WHAT, delayMillis);
            } else {
                if (exitHandler.hasMessages(EXIT_MESSAGE_WHAT)) {
                    exitHandler.removeMessages(EXIT_MESSAGE_WHAT);
                }
            }
        }
    }
}
