package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.app.booster.app.BoostApplication;
import com.app.booster.receiver.ClockReceiver;
import com.app.booster.ui.activity.ZYCSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Map;
import java.util.TreeMap;

import zyc.AlarmHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The alarms that AlarmManager holds, by their id; each is checked to be aimed at ClockReceiver. */
    static Map<Integer, ScheduledAlarm> scheduledAlarms(Application app) {
        // A TreeMap keeps the ids in order, so keySet prints as "[1024, 1025]"; an alarm without
        // an id goes under -1, and an id seen twice keeps the later alarm.
        Map<Integer, ScheduledAlarm> alarms = new TreeMap<>();
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(ClockReceiver.class.getName(), intent.getComponent().getClassName());
            alarms.put(intent.getIntExtra(AlarmHelper.EXTRA_ALARM_ID, -1), alarm);
        }
        return alarms;
    }

    @Test
    public void appStartsSetsItsAlarmsAndOpensTheLauncherScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Application that Robolectric made is the one BoostApplication hands out.
        assertSame(app, BoostApplication.getContext());
        // The application sets both alarms itself, before any screen opens.
        assertEquals("[1024, 1025]", scheduledAlarms(app).keySet().toString());

        Activity launcher = AppHost.start().get();
        assertEquals(ZYCSplashActivity.class, launcher.getClass());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void componentShellsAreRegisteredAndOpen() throws Exception {
        // Creates the manifest's providers before the screens and providers below are used.
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        for (String name : new String[]{"ZYCBatterySaverActivity", "ZYCMemBoostActivity", "ZYCCpuCoolActivity",
                "ZYCNotificationManagerActivity", "ZYCSecurityScanActivity", "ZYCScanAntivirusActivity",
                "ZYCSimilarImagefilterActivity", "ZYCLockSplashActivity", "ZYCCleanActivity",
                "ZYCAppStorageActivity", "ZYCLockerAssistActivity"}) {
            openScreen(app, Class.forName("com.app.booster.ui.activity." + name));
        }
        openScreen(app, com.dranerex.ConfessionalActivity.class);

        for (String authority : new String[]{"com.app.booster.chloralum", "com.app.booster.rostellate"}) {
            // Each registered provider answers a query with null and a delete with 0.
            assertNull(app.getContentResolver().query(Uri.parse("content://" + authority + "/t"), null, null, null, null));
            assertEquals(0, app.getContentResolver().delete(Uri.parse("content://" + authority + "/t"), null, null));
        }

        ComponentName receiver = new ComponentName(app, com.brasadex.AnthobiologyReceiver.class);
        // getReceiverInfo throws NameNotFoundException if the receiver is not declared; its result
        // is not needed.
        packageManager.getReceiverInfo(receiver, 0);
        // The broadcast runs the receiver once idle; the test passes as long as nothing throws.
        app.sendBroadcast(new Intent().setComponent(receiver));
        shadowOf(app.getMainLooper()).idle();
    }

    private static void openScreen(Application app, Class<?> screen) throws Exception {
        // Throws NameNotFoundException if the screen is not in the manifest, before the screen is
        // opened and checked to stay open.
        app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
        assertFalse(activity.isFinishing());
    }
}
