package zyc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time of the latest lock-screen show and of the one before it.
 */
public class CandyPrefs {

    private static final String PREFS_NAME = "candy_prefs";
    private static final String KEY_TIME_STAMP = "time_stamp";
    private static final String KEY_LAST_TIME_STAMP = "last_time_stamp";

    private final SharedPreferences prefs;

    private CandyPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static CandyPrefs getInstance(Context context) {
        // Each call builds a new wrapper. The platform caches SharedPreferences by name, so every
        // wrapper sees the same data.
        return new CandyPrefs(context);
    }

    public long getTimeStamp() {
        return prefs.getLong(KEY_TIME_STAMP, 0);
    }

    public long getLastTimeStamp() {
        return prefs.getLong(KEY_LAST_TIME_STAMP, 0);
    }

    /**
     * Records a show: the latest time becomes the one before, and the given time the latest.
     */
    public void recordShow(long time) {
        // Reads the latest time before replacing it, in one edit. Shows at 100 and then 250 leave
        // latest 250 and before 100. apply writes to disk later.
        prefs.edit().putLong(KEY_LAST_TIME_STAMP, getTimeStamp()).putLong(KEY_TIME_STAMP, time).apply();
    }
}
