package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

import zyc.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private static long todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void dailyAlarmOnAFreshInstallPostsNothingAndSetsTomorrowsAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // Alarm 1024 is the one this test fires as the daily alarm; StartTest expects ids 1024 and
        // 1025 after a start.
        ScheduledAlarm daily = StartTest.scheduledAlarms(app).get(1024);
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(daily);
        // Runs whatever the receiver posted to the main looper before the checks.
        shadowOf(app.getMainLooper()).idle();

        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        long next = StartTest.scheduledAlarms(app).get(1024).triggerAtTime;
        // The new alarm must fall from tomorrow's midnight to four hours later: with midnight
        // today at T, from T + 24 h to T + 28 h.
        long tomorrow = todayAt(0, 0) + 24 * HOUR;
        assertTrue(next >= tomorrow && next <= tomorrow + 4 * HOUR);
    }

    @Test
    public void timeRulesTheAlarmsRestOn() {
        long now = System.currentTimeMillis();
        assertEquals(todayAt(8, 30), TimeUtils.getTodayTime("08:30"));
        // An empty time and an out-of-range time such as "25:99" both give today's midnight.
        assertEquals(todayAt(0, 0), TimeUtils.getTodayTime(""));
        assertEquals(todayAt(0, 0), TimeUtils.getTodayTime("25:99"));

        assertFalse(TimeUtils.isNotToday(now));
        // One millisecond before midnight is yesterday, and the epoch itself is never today.
        assertTrue(TimeUtils.isNotToday(todayAt(0, 0) - 1));
        assertTrue(TimeUtils.isNotToday(todayAt(0, 0) + 24 * HOUR));
        assertTrue(TimeUtils.isNotToday(0));

        // The alternative covers a run from 23:59 on, when the whole-day window has closed.
        assertTrue(TimeUtils.isNowBetween("00:00", "23:59") || now >= todayAt(23, 59));
        assertFalse(TimeUtils.isNowBetween("", ""));

        // Exactly three days counts as passed, and one second short does not, so the bound is
        // inclusive.
        assertTrue(TimeUtils.isDaysPassed(now - 3 * 24 * HOUR, 3));
        assertFalse(TimeUtils.isDaysPassed(now - 3 * 24 * HOUR + 1000, 3));
    }
}
