package zyc;

import android.app.Activity;

import com.solmerex.domestic.activity.ZYCOrderAESCActivity;

/**
 * The scene that shows after the app has left the foreground.
 */
public class ExitScene {

    /**
     * Always the same screen class.
     */
    public static Class<? extends Activity> current() {
        return ZYCOrderAESCActivity.class;
    }
}
