package com.app.booster.app;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import zyc.BadgeUtils;

public class LauncherBadgeManager implements LifecycleObserver {

    private static final LauncherBadgeManager instance = new LauncherBadgeManager();

    private static final int MSG_SHOW_DELAYED = 763;

    private static final int MSG_CLEAR_NOW = 764;

    private final Handler handler = new BadgeHandler();

    public static LauncherBadgeManager getInstance() {
        return instance;
    }

    public void refreshNow() {

        if (handler.hasMessages(MSG_SHOW_DELAYED)) {
            handler.removeMessages(MSG_SHOW_DELAYED);
        }
        handler.sendEmptyMessage(MSG_CLEAR_NOW);
    }

    public static class BadgeHandler extends Handler {

        private BadgeHandler() {
        }

        // Delayed message shows a random badge count of 1-3, the immediate one clears it
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what) {
                        case MSG_SHOW_DELAYED:
                            int num = (int) (Math.random() * 3) + 1;
                            BadgeUtils.setBadgeCount(BoostApplication.getContext(), num);
                    break;
                    case MSG_CLEAR_NOW:
                        BadgeUtils.setBadgeCount(BoostApplication.getContext(), 0);
                    break;

            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Keep
    public void onCreate() {
        if (handler.hasMessages(MSG_SHOW_DELAYED)) {
            handler.removeMessages(MSG_SHOW_DELAYED);
        }
        handler.sendEmptyMessageDelayed(MSG_SHOW_DELAYED, 180000 + (long)(Math.random() * 2 * 60 * 1000));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Keep
    public void onStop() {
        if (handler.hasMessages(MSG_SHOW_DELAYED)) {
            handler.removeMessages(MSG_SHOW_DELAYED);
        }
        handler.sendEmptyMessageDelayed(MSG_SHOW_DELAYED, 180000 + (long)(Math.random() * 2 * 60 * 1000));
    }
}
