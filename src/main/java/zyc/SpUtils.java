package zyc;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.booster.app.BoostApplication;

public class SpUtils {

    private static final String PREFS_NAME = "booster_prefs";

    private static final SpUtils instance = new SpUtils();

    public static SpUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Looked up on every call through BoostApplication's context, so any call before the
        // application starts throws NullPointerException.
        return BoostApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        // apply writes to disk later, but a read in this process right after sees the new value.
        prefs().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
