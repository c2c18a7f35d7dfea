package zyc;

/**
 * Reads the app-lock password from the SpUtils prefs.
 */
public class AppLockManager {

    private static final String KEY_PASSWORD = "app_lock_password";

    private static final AppLockManager instance = new AppLockManager();

    public static AppLockManager getInstance() {
        return instance;
    }

    /**
     * The saved app-lock password, or null when none is set.
     */
    public String getPassword() {
        return SpUtils.getInstance().getString(KEY_PASSWORD, null);
    }
}
