package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.booster.app.LauncherBadgeManager;
import com.app.booster.ui.activity.ZYCSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import zyc.BadgeUtils;

/** Alone in its class: ProcessLifecycleOwner lives as long as the JVM, and each test class gets its own. */
@RunWith(RobolectricTestRunner.class)
public class LauncherBadgeTest {

    /**
     * Gives the newest badge broadcast, or null if none was sent.
     */
    private static Intent lastBadge(Application app) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (BadgeUtils.ACTION_BADGE_COUNT_UPDATE.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    @Test
    public void badgeShowsMinutesAfterTheProcessStartsAndRefreshNowClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.start();
        // Two minutes after the start no badge has been sent yet.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull(lastBadge(app));

        // Five minutes in, the badge shows between 1 and 3.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Intent badge = lastBadge(app);
        int count = badge.getIntExtra("badge_count", -1);
        assertTrue(count >= 1 && count <= 3);
        assertEquals("com.app.booster", badge.getStringExtra("badge_count_package_name"));
        assertEquals(ZYCSplashActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

        // refreshNow sends a count of 0, and idle lets any posted work run before the check.
        LauncherBadgeManager.getInstance().refreshNow();
        shadowOf(app.getMainLooper()).idle();
        assertEquals(0, lastBadge(app).getIntExtra("badge_count", -1));
    }
}
