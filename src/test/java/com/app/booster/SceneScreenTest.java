package com.app.booster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.booster.R;
import com.solmerex.domestic.activity.ZYCOrderLBFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SceneScreenTest {

    @Test
    public void sceneButtonReportsTheScreenAndClosesIt() {
        Activity scene = Robolectric.buildActivity(ZYCOrderLBFActivity.class).setup().get();
        assertFalse(scene.isFinishing());

        scene.findViewById(R.id.scene_report_button).performClick();
        assertTrue(scene.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("EventReporter").get(0).msg.contains("ZYCOrderLBFActivity"));
    }
}
