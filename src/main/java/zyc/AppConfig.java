package zyc;

/**
 * The app's own times: its install, its last clean and the last time each guard notification showed.
 */
public class AppConfig {

    /**
     * All keys live in SpUtils' prefs. Each getter answers 0 for a time never stored.
     */
    private static final String KEY_INSTALL_TIME = "install_time";
    public static final String KEY_LAST_CLEAN_TIME = "last_clean_time";
    private static final String KEY_LAST_TRASH_NOTIFY_TIME = "last_trash_notify_time";
    private static final String KEY_LAST_CPU_NOTIFY_TIME = "last_cpu_notify_time";
    private static final String KEY_LAST_MEM_NOTIFY_TIME = "last_mem_notify_time";

    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Records the install time at the first start.
     */
    public void recordStartup() {
        // 0 means not yet recorded, so only the first start writes and later calls keep that time.
        if (getInstallTime() == 0) {
            SpUtils.getInstance().putLong(KEY_INSTALL_TIME, System.currentTimeMillis());
        }
    }

    public long getInstallTime() {
        return SpUtils.getInstance().getLong(KEY_INSTALL_TIME, 0);
    }

    public long getLastCleanTime() {
        return SpUtils.getInstance().getLong(KEY_LAST_CLEAN_TIME, 0);
    }

    public long getLastTrashNotifyTime() {
        return SpUtils.getInstance().getLong(KEY_LAST_TRASH_NOTIFY_TIME, 0);
    }

    public void setLastTrashNotifyTime(long time) {
        SpUtils.getInstance().putLong(KEY_LAST_TRASH_NOTIFY_TIME, time);
    }

    public long getLastCpuNotifyTime() {
        return SpUtils.getInstance().getLong(KEY_LAST_CPU_NOTIFY_TIME, 0);
    }

    public void setLastCpuNotifyTime(long time) {
        SpUtils.getInstance().putLong(KEY_LAST_CPU_NOTIFY_TIME, time);
    }

    public long getLastMemNotifyTime() {
        return SpUtils.getInstance().getLong(KEY_LAST_MEM_NOTIFY_TIME, 0);
    }

    public void setLastMemNotifyTime(long time) {
        SpUtils.getInstance().putLong(KEY_LAST_MEM_NOTIFY_TIME, time);
    }
}
