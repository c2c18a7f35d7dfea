package zyc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.booster.R;
import com.app.booster.ui.activity.ZYCCleanActivity;
import com.app.booster.ui.activity.ZYCCpuCoolActivity;
import com.app.booster.ui.activity.ZYCMemBoostActivity;

/**
 * Posts the guard notifications: trash, CPU and memory. A tap opens the screen that deals with it.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "guard";
    /**
     * Each id is both the notification id and the tap's request code. A new notification of a kind
     * replaces the old one and keeps its own tap intent.
     */
    public static final int TRASH_NOTIFY_ID = 20001;
    public static final int CPU_NOTIFY_ID = 20002;
    public static final int MEMORY_NOTIFY_ID = 20003;

    public static void showTrashNotification(Context context, String title, String content, String number, String unit) {
        show(context, TRASH_NOTIFY_ID, title, content, number, unit, ZYCCleanActivity.class);
    }

    public static void showCpuNotification(Context context, String title, String content, String number, String unit) {
        show(context, CPU_NOTIFY_ID, title, content, number, unit, ZYCCpuCoolActivity.class);
    }

    /**
     * Takes number before content, unlike the other two; callers must keep this order.
     */
    public static void showMemoryNotification(Context context, String title, String number, String content, String unit) {
        show(context, MEMORY_NOTIFY_ID, title, content, number, unit, ZYCMemBoostActivity.class);
    }

    private static void show(Context context, int id, String title, String content, String number, String unit,
                             Class<?> target) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one that already exists keeps the user's
        // settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, target);
        // Needed because context may not be a screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The subtext joins number and unit with no space, so "120" and "MB" show as "120MB"; the
        // tap removes the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setSubText(number + unit)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
