package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import com.app.booster.ui.activity.ZYCCleanActivity;
import com.app.booster.ui.activity.ZYCCpuCoolActivity;
import com.app.booster.ui.activity.ZYCMemBoostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import zyc.AppConfig;
import zyc.NotificationHelper;
import zyc.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class GuardNotificationTest {

    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        File storage = Environment.getExternalStorageDirectory();
        // Three junk files of 10, 12 and 8 KB make the 30 in "30 of junk found"; kept.bin's 50 KB
        // must stay out of that total.
        junk(new File(storage, "Music/cache/a.bin"), 10 * 1024);
        junk(new File(storage, "Download/b.tmp"), 12 * 1024);
        junk(new File(storage, "c.log"), 8 * 1024);
        junk(new File(storage, "Download/kept.bin"), 50 * 1024);
    }

    private static void junk(File file, int size) throws Exception {
        // Creates the parent folders first; mkdirs returning false for an existing folder does no
        // harm.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing any data.
            out.setLength(size);
        }
    }

    /** Sends the user-present broadcast, then lets the scan and the delayed notifications run. */
    private void userPresent() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Forty rounds give about two seconds of real time for a scan on another thread and forty
        // seconds of looper time for the delayed notifications.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private String text(int id, String extra) {
        // String.valueOf turns a missing extra into "null", so the assertion fails with a message
        // rather than throwing.
        return String.valueOf(notifications.getNotification(id).extras.getCharSequence(extra));
    }

    private Class<?> target(int id) throws Exception {
        Notification notification = notifications.getNotification(id);
        // The notification's pending intent keeps the intent it wraps, and its component names the
        // screen that opens.
        return Class.forName(shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void userPresentPostsTrashCpuAndMemoryNotifications() throws Exception {
        userPresent();

        assertEquals("Your phone needs a clean-up", text(NotificationHelper.TRASH_NOTIFY_ID, Notification.EXTRA_TITLE));
        assertEquals("30 of junk found", text(NotificationHelper.TRASH_NOTIFY_ID, Notification.EXTRA_TEXT));
        assertEquals(ZYCCleanActivity.class, target(NotificationHelper.TRASH_NOTIFY_ID));
        assertEquals("CPU temperature is high", text(NotificationHelper.CPU_NOTIFY_ID, Notification.EXTRA_TITLE));
        assertEquals(ZYCCpuCoolActivity.class, target(NotificationHelper.CPU_NOTIFY_ID));
        assertEquals("Memory needs a boost", text(NotificationHelper.MEMORY_NOTIFY_ID, Notification.EXTRA_TITLE));
        assertEquals(ZYCMemBoostActivity.class, target(NotificationHelper.MEMORY_NOTIFY_ID));
    }

    @Test
    public void nothingIsPostedInsideAnIntervalNorScannedAfterARecentClean() throws Exception {
        long now = System.currentTimeMillis();
        // Recent CPU and memory notify times keep those two inside their interval, so only the
        // trash notification is posted.
        AppConfig.getInstance().setLastCpuNotifyTime(now);
        AppConfig.getInstance().setLastMemNotifyTime(now);
        userPresent();
        assertEquals(1, notifications.size());
        assertNull(notifications.getNotification(NotificationHelper.CPU_NOTIFY_ID));

        // Clears the first round, so the next count covers only the second.
        app.getSystemService(NotificationManager.class).cancelAll();
        // The trash interval is reset, so only the clean four minutes ago can hold back the scan.
        AppConfig.getInstance().setLastTrashNotifyTime(0);
        SpUtils.getInstance().putLong(AppConfig.KEY_LAST_CLEAN_TIME, System.currentTimeMillis() - 4 * 60 * 1000);
        userPresent();
        assertEquals(0, notifications.size());
    }
}
