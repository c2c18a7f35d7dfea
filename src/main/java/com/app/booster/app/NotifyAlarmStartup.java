package com.app.booster.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.booster.receiver.ClockReceiver;

import zyc.AlarmHelper;
import zyc.AppConfig;
import zyc.StartupTask;
import zyc.StringCodec;
import zyc.TimeUtils;

public class NotifyAlarmStartup extends StartupTask {
    private final String TAG = StringCodec.decode("");


    @Override
    public boolean callCreateOnMainThread() {
        return true;
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        AppConfig.getInstance().recordStartup();
        AlarmHelper.init(context);
        AlarmHelper.cancelAlarm(context, StringCodec.decode(""), 1024);
        AlarmHelper.cancelAlarm(context, StringCodec.decode(""), 1025);
        long now = System.currentTimeMillis();
        long dayTime = TimeUtils.getTodayTime(StringCodec.decode(""));
        long slotTime = TimeUtils.getTodayTime(StringCodec.decode(""));
        long oneDayMillis = 24 * ClockReceiver.ONE_HOUR_MILLIS;
        long nextTime = 0;
        if (now < dayTime) {
            nextTime = dayTime + (long) (Math.random() * 4 * ClockReceiver.ONE_HOUR_MILLIS);
        } else if (now < slotTime) {
            nextTime = now + 5 * 1000;
        } else {
            nextTime = dayTime + (long) (Math.random() * 4 * ClockReceiver.ONE_HOUR_MILLIS) + oneDayMillis;
        }
        AlarmHelper.setAlarm(context, StringCodec.decode(""), nextTime, 1024);
        long startTime = TimeUtils.getTodayTime(StringCodec.decode(""));
        long endTime = TimeUtils.getTodayTime(StringCodec.decode(""));
        long nextWindowTime = TimeUtils.getTodayTime(StringCodec.decode(""));
        long lastTime = TimeUtils.getTodayTime(StringCodec.decode(""));
        if (now < startTime) {
            nextTime = startTime + (long)(Math.random() * 1 * ClockReceiver.ONE_HOUR_MILLIS);
        } else if (now < endTime) {
            nextTime = now + 5 * 1000;
        } else if (now < nextWindowTime) {
            nextTime = nextWindowTime + (long)(Math.random() * 1 * ClockReceiver.ONE_HOUR_MILLIS);
        } else if (now < lastTime) {
            nextTime = now + 5 * 1000;
        } else {
            nextTime = startTime + (long)(Math.random() * 1 * ClockReceiver.ONE_HOUR_MILLIS) + oneDayMillis;
        }
        AlarmHelper.setAlarm(context, StringCodec.decode(""), nextTime, 1025);
        return null;
    }


    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
