package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.solmerex.domestic.activity.ZYCOrderAESCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Alone in its class: ProcessLifecycleOwner lives as long as the JVM, and each test class gets its own. */
@RunWith(RobolectricTestRunner.class)
public class AppExitSceneTest {

    @Test
    public void exitSceneOpensWithinTenMinutesInTheBackgroundUnlessTheAppComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> launcher = AppHost.start();

        // Four minutes away, then back for eleven: nothing opens even though fifteen minutes have
        // passed since the first stop, so coming back cancels the wait.
        launcher.pause().stop();
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMinutes(4));
        launcher.restart().resume();
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertNull(shadowOf(app).getNextStartedActivity());

        launcher.pause().stop();
        // One second past ten minutes, so the ten-minute mark is crossed.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYCOrderAESCActivity.class.getName(), started.getComponent().getClassName());
        // The mask checks only the NEW_TASK bit, which an activity started from outside an
        // activity needs, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
