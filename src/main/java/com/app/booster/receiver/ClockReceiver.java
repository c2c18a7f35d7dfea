package com.app.booster.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.app.booster.R;
import com.app.booster.ui.activity.ZYCBatterySaverActivity;
import com.app.booster.ui.activity.ZYCCleanActivity;
import com.app.booster.ui.activity.ZYCCpuCoolActivity;
import com.app.booster.ui.activity.ZYCLockSplashActivity;
import com.app.booster.ui.activity.ZYCMemBoostActivity;
import com.app.booster.ui.activity.ZYCNotificationManagerActivity;
import com.app.booster.ui.activity.ZYCScanAntivirusActivity;
import com.app.booster.ui.activity.ZYCSecurityScanActivity;
import com.app.booster.ui.activity.ZYCSimilarImagefilterActivity;
import com.app.booster.ui.activity.ZYCSplashActivity;

import java.util.Random;

import zyc.AlarmHelper;
import zyc.AppConfig;
import zyc.AppLockManager;
import zyc.EventTracker;
import zyc.SpUtils;
import zyc.StringCodec;
import zyc.TimeUtils;

public class ClockReceiver extends BroadcastReceiver {

    private Context context;
    private final String LAST_SCHEDULE_KEY = StringCodec.decode("");
    private final String LAST_CLEAN_CHECK_KEY = StringCodec.decode("");
    private final String ROTATION_INDEX_KEY = StringCodec.decode("");

    private final String[] EVENT_NAMES = {StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode("")};
    private final int[] ICON_RES_IDS = {R.drawable.icon_notify_battery_save, R.drawable.icon_notify_mem_boost, R.drawable.icon_notify_mem_optimize, R.drawable.icon_notify_cpu_cool, R.drawable.icon_notify_clean_notice, R.drawable.icon_notify_check_wifi, R.drawable.icon_notify_antivirus, R.drawable.icon_notify_similar_photo, R.drawable.icon_notify_app_lock, R.drawable.icon_notify_clean_trash};
    private final String[] TITLES = {StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode("")};
    private final String[] CONTENTS = {StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode("")};
    private final String[] BUTTON_TEXTS = {StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode("")};
    private final Class[] TARGET_ACTIVITIES = {ZYCBatterySaverActivity.class, ZYCMemBoostActivity.class, ZYCMemBoostActivity.class, ZYCCpuCoolActivity.class, ZYCNotificationManagerActivity.class, ZYCSecurityScanActivity.class, ZYCScanAntivirusActivity.class, ZYCSimilarImagefilterActivity.class, ZYCLockSplashActivity.class, ZYCCleanActivity.class};
    private final String[] SOURCE_TAGS = {SOURCE_TAG_PRIMARY, SOURCE_TAG_SECONDARY};
    private final int[] REQUEST_CODES = {NOTIFY_ID_PRIMARY, NOTIFY_ID_SECONDARY};
    public static final int NOTIFY_ID_PRIMARY = 10033;
    public static final int NOTIFY_ID_SECONDARY = 10034;
    public static final String EXTRA_SOURCE_KEY = StringCodec.decode("");
    public static final String SOURCE_TAG_PRIMARY = StringCodec.decode("");
    public static final String SOURCE_TAG_SECONDARY = StringCodec.decode("");
    public static final String ACTION_ALARM = StringCodec.decode("");
    public static final String DAILY_TIME_KEY = StringCodec.decode("");
    public static final String SLOT_TIME_KEY = StringCodec.decode("");
    public static final String START_TIME_KEY = StringCodec.decode("");
    public static final String END_TIME_KEY = StringCodec.decode("");
    public static final String NEXT_TIME_KEY = StringCodec.decode("");
    public static final String LAST_TIME_KEY = StringCodec.decode("");

    private static final String CHANNEL_ID = StringCodec.decode("");
    private static final String DEFAULT_CHANNEL_NAME = StringCodec.decode("");
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    public static final String CHANNEL_NAME = StringCodec.decode("");


    private void rescheduleRotatingNotify() {
        if (TimeUtils.isNotToday(SpUtils.getInstance().getLong(LAST_SCHEDULE_KEY, 0))) {
            SpUtils.getInstance().putInt(ROTATION_INDEX_KEY, -1);
        }

        int lastShowIndex = SpUtils.getInstance().getInt(ROTATION_INDEX_KEY, -1);
        long currentTimeMillis = System.currentTimeMillis();
        long nextAlarmTime = 0;
        if (TimeUtils.isNowBetween(START_TIME_KEY, END_TIME_KEY)) {

            if (lastShowIndex == -1) {
                Random random = new Random();
                int randomIndex = random.nextInt(9);
                while (randomIndex == 8 && !TextUtils.isEmpty(AppLockManager.getInstance().getPassword())) {
                    randomIndex = random.nextInt(9);
                }
                SpUtils.getInstance().putInt(ROTATION_INDEX_KEY, randomIndex);
                showNotificationAt(randomIndex);
            }
            nextAlarmTime = TimeUtils.getTodayTime(NEXT_TIME_KEY) + (long)(Math.random() * 1 * ONE_HOUR_MILLIS);
            AlarmHelper.setAlarm(context, ACTION_ALARM, nextAlarmTime, 1025);
        } else {
            if (currentTimeMillis >= TimeUtils.getTodayTime(NEXT_TIME_KEY)) {

                if (lastShowIndex <= 8) {
                    Random random = new Random();
                    int nextIndex = random.nextInt(9);
                    while (nextIndex == lastShowIndex || (nextIndex == 8 && !TextUtils.isEmpty(AppLockManager.getInstance().getPassword()))) {
                        nextIndex = random.nextInt(9);
                    }
                    showNotificationAt(nextIndex);

                    SpUtils.getInstance().putInt(ROTATION_INDEX_KEY, 10086);
                }

                nextAlarmTime = TimeUtils.getTodayTime(START_TIME_KEY) + (long)(Math.random() * 1 * ONE_HOUR_MILLIS) + 24 * ONE_HOUR_MILLIS;
                AlarmHelper.setAlarm(context, ACTION_ALARM, nextAlarmTime, 1025);
            }
        }
        SpUtils.getInstance().putLong(LAST_SCHEDULE_KEY, currentTimeMillis);
    }

    private void showNotificationAt(int index) {
        if (index >= BUTTON_TEXTS.length) {
            return;
        }
        if (index >= 0 && index < EVENT_NAMES.length) {
            EventTracker.onEvent(EVENT_NAMES[index]);
        }

        int iconResId = ICON_RES_IDS[index];
        String title = TITLES[index];
        String content = CONTENTS[index];
        String buttonText = BUTTON_TEXTS[index];
        Class targetActivity = TARGET_ACTIVITIES[index];
        String sourceTag = index <= 8 ? SOURCE_TAGS[0] : SOURCE_TAGS[1];
        int requestCode = index <= 8 ? REQUEST_CODES[0] : REQUEST_CODES[1];
        String eventName = EVENT_NAMES[index];
        buildAndPostNotification(iconResId, title, content, buttonText, targetActivity, sourceTag, requestCode, eventName);
    }

    // 每日闹钟：超过三天未清理时提示清理，并安排次日的闹钟
    private void handleDailyAlarm() {
        if (TimeUtils.isNotToday(SpUtils.getInstance().getLong(LAST_CLEAN_CHECK_KEY, 0))) {
            long scanTime = AppConfig.getInstance().getLastCleanTime();
            if(scanTime != 0 && TimeUtils.isDaysPassed(scanTime, 3) ||
                scanTime == 0 && TimeUtils.isDaysPassed(AppConfig.getInstance().getInstallTime(), 3)) {
                showNotificationAt(9);
            }
        }

        long currentTime = System.currentTimeMillis();
        SpUtils.getInstance().putLong(LAST_CLEAN_CHECK_KEY, currentTime);
        long nextDailyAlarmTime = TimeUtils.getTodayTime(DAILY_TIME_KEY) + (long) (Math.random() * 4 * ONE_HOUR_MILLIS) + 24 * ONE_HOUR_MILLIS;
        AlarmHelper.setAlarm(context, ACTION_ALARM, nextDailyAlarmTime, 1024);
    }


    public void buildAndPostNotification(@DrawableRes int iconResId, String title, String content, String buttonText,
                                         Class<?> targetActivity, String sourceTag, int requestCode, String eventName) {

        RemoteViews customNotificationView = new RemoteViews(context.getPackageName(), R.layout.clock_notification_layout);
        customNotificationView.setTextViewText(R.id.cpu_notification_title_des, title);
        customNotificationView.setTextViewText(R.id.cpu_notification_content_des, content);
        customNotificationView.setTextViewText(R.id.cpu_notification_btn, buttonText);
        customNotificationView.setImageViewResource(R.id.icon_logo, iconResId);


        Intent splashIntent = new Intent(context, ZYCSplashActivity.class);
        Intent targetIntent = new Intent(context, targetActivity);
        targetIntent.putExtra(StringCodec.decode(""), StringCodec.decode(""));
        splashIntent.putExtra(StringCodec.decode(""), eventName);
        splashIntent.putExtra(StringCodec.decode(""), targetIntent);
        splashIntent.putExtra(EXTRA_SOURCE_KEY, sourceTag);

        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, requestCode, splashIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        customNotificationView.setOnClickPendingIntent(R.id.cpu_notification_btn, contentPendingIntent);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContent(customNotificationView)
                .setContentIntent(contentPendingIntent)
                .setAutoCancel(true);


        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCodec.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(requestCode, notificationBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        int alarmType = intent.getIntExtra(AlarmHelper.EXTRA_ALARM_ID, -1);

        switch (alarmType) {
            case 1024:
                handleDailyAlarm();
                break;
            case 1025:
                rescheduleRotatingNotify();
                break;
            default:
                break;
        }
    }
}
