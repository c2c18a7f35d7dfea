package zyc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.booster.receiver.ClockReceiver;

/**
 * Sets and cancels the app's alarms: each is a broadcast to ClockReceiver that carries its id.
 */
public class AlarmHelper {

    public static final String EXTRA_ALARM_ID = "alarm_id";

    /**
     * Null until init runs, so setAlarm and cancelAlarm need init first.
     */
    private static AlarmManager alarmManager;

    public static void init(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent alarmIntent(Context context, String action, int id) {
        Intent intent = new Intent(context, ClockReceiver.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_ALARM_ID, id);
        // The id is both the request code and an extra. Each id keeps its own PendingIntent, and a
        // cancel with the same action and id matches the one that was set. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void setAlarm(Context context, String action, long time, int id) {
        // time is wall-clock milliseconds and the alarm wakes the device. From API 19, set is
        // inexact and may deliver late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent(context, action, id));
    }

    public static void cancelAlarm(Context context, String action, int id) {
        alarmManager.cancel(alarmIntent(context, action, id));
    }
}
