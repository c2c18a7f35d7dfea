package zyc;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it logs the report.
 */
public class EventReporter {

    public static void report(String type, String text) {
        Log.d("EventReporter", type + ": " + text);
    }
}
