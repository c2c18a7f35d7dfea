package zyc;

public class LogUtil {

    public static void log(String tag, String msg) {
        // Forwards to LogHelper, so both log at debug level.
        LogHelper.log(tag, msg);
    }
}
