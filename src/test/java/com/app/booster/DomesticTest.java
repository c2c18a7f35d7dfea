package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Parcel;

import com.solmerex.domestic.activity.ZYCOrderLBFActivity;
import com.solmerex.domestic.bean.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DomesticTest {

    @Test
    public void sceneButtonReportsTheScreenAndClosesIt() {
        Activity scene = Robolectric.buildActivity(ZYCOrderLBFActivity.class).setup().get();
        assertFalse(scene.isFinishing());

        scene.findViewById(R.id.scene_report_button).performClick();
        assertTrue(scene.isFinishing());
        // The EventReporter stub logs under its own tag, and the first entry must name the closed
        // screen.
        assertTrue(ShadowLog.getLogsForTag("EventReporter").get(0).msg.contains("ZYCOrderLBFActivity"));
    }

    @Test
    public void appInfoReadsBackFromAParcel() {
        AppInfo info = new AppInfo();
        info.appName = "Maps";
        info.appInfo = new ApplicationInfo();
        info.appInfo.packageName = "com.example.maps";
        info.packageName = "com.example.maps";
        info.pid = 42;
        info.uid = 10042;
        info.mem = 2048;
        info.firstInstallTime = 1_700_000_000_000L;
        info.apkSize = 12_345_678L;
        info.isUpdate = true;

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds to the start, or createFromParcel would read from the end of the written data.
        parcel.setDataPosition(0);
        AppInfo read = AppInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // ApplicationInfo's text includes its identity hash, which differs for the rebuilt copy,
        // so that part is cut out and its package name is compared on its own.
        assertEquals(info.toString().replace(info.appInfo.toString(), ""), read.toString().replace(read.appInfo.toString(), ""));
        assertEquals("com.example.maps", read.appInfo.packageName);
    }
}
