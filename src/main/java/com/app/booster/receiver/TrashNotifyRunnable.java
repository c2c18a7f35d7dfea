package com.app.booster.receiver;

import android.text.TextUtils;

import com.app.booster.R;

import java.text.DecimalFormat;
import java.util.Locale;

import zyc.AppConfig;
import zyc.NotificationHelper;
import zyc.StringCodec;

public class TrashNotifyRunnable implements Runnable {
    public final TrashNotifyTask task;

    public TrashNotifyRunnable(TrashNotifyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        String formatted = NotificationReceiver.stripUnitSuffix(task.receiver, NotificationReceiver.getFormattedSize(task.receiver));
        if (!TextUtils.isEmpty(formatted)) {
            for (int i = 0, length = formatted.length(); i < length; i++) {
                if ((formatted.charAt(i) >= '0' && formatted.charAt(i) <= ':') || formatted.charAt(i) == '.') {
                    sb.append(formatted.charAt(i));
                }
            }
            String reValue = sb.toString();
            String num = "";
            if (Float.parseFloat(reValue) >= 10) {
                num = new DecimalFormat(StringCodec.decode("")).format(Float.parseFloat(reValue));

            } else {
                num = String.format(Locale.ENGLISH, StringCodec.decode(""),
                        Float.parseFloat(reValue));
                if (Float.parseFloat(num) < 1) {
                    num = StringCodec.decode("") + num;
                }
            }
            String value = String.format(NotificationReceiver.getAppContext(task.receiver).getString(R.string.notification_trash_scanned), num, NotificationReceiver.getUnitSuffix(task.receiver));
            NotificationHelper.showTrashNotification(task.context, NotificationReceiver.getAppContext(task.receiver).getString(R.string.mem_guard_notifi_title), value, num, NotificationReceiver.getUnitSuffix(task.receiver));
            AppConfig.getInstance().setLastTrashNotifyTime(System.currentTimeMillis());
        }

    }
}
