package zyc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows a number on the app's launcher icon through the launchers' badge broadcast.
 */
public class BadgeUtils {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    public static void setBadgeCount(Context context, int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch activity there is no component to badge, so nothing is sent.
        if (launchIntent == null) {
            return;
        }
        ComponentName launcher = launchIntent.getComponent();
        // An implicit broadcast; only launchers that listen for this action read the three extras.
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
