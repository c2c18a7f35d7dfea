package zyc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SceneLauncher {

    /**
     * Starts the scene's screen as a new task, since it may be called while no screen of the app
     * is open.
     */
    public static void launch(Context context, Class<? extends Activity> scene) {
        Intent intent = new Intent(context, scene);
        // Without this flag, starting from a context that is not a screen throws
        // AndroidRuntimeException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
