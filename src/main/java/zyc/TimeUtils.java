package zyc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

    /**
     * 86,400,000 ms, a fixed length rather than a calendar day.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static Calendar todayMidnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The given time of day ("HH:mm") today, in milliseconds; a time that does not parse gives
     * today's midnight.
     */
    public static long getTodayTime(String time) {
        Calendar today = todayMidnight();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // Strict, so "25:00" or "12:60" fail to parse and give midnight.
        format.setLenient(false);
        try {
            Calendar parsed = Calendar.getInstance();
            // Parses from the start of the string, so text after "HH:mm" is ignored. A null time
            // throws NullPointerException, which the catch below does not take.
            parsed.setTime(format.parse(time));
            // Only hour and minute are copied; the parsed date is dropped.
            today.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        } catch (ParseException e) {
            LogHelper.log("TimeUtils", "not a time of day: " + time);
        }
        return today.getTimeInMillis();
    }

    public static boolean isNotToday(long time) {
        long midnight = todayMidnight().getTimeInMillis();
        // True both for times before today's midnight and for times on or after the next one.
        return time < midnight || time >= midnight + ONE_DAY_MILLIS;
    }

    /**
     * Whether now lies between the two times of day ("HH:mm"), the start included.
     */
    public static boolean isNowBetween(String startTime, String endTime) {
        long now = System.currentTimeMillis();
        // The end is excluded. A range across midnight, like "22:00" to "06:00", is never true,
        // since its end comes before its start.
        return now >= getTodayTime(startTime) && now < getTodayTime(endTime);
    }

    public static boolean isDaysPassed(long time, int days) {
        // ONE_DAY_MILLIS is long, so the product cannot overflow int; 3 days is 259,200,000 ms. A
        // future time is false for any days of 1 or more.
        return System.currentTimeMillis() - time >= days * ONE_DAY_MILLIS;
    }
}
