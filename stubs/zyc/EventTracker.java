package zyc;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it logs the event.
 */
public class EventTracker {

    public static void onEvent(String name) {
        Log.d("EventTracker", "event: " + name);
    }
}
