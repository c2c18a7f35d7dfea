package zyc;

import android.content.Context;

/**
 * A piece of work that the application runs while it starts; its flags say on which thread.
 */
public abstract class StartupTask {

    /**
     * Gets the application as its context.
     */
    public abstract Object create(Context context);

    public abstract boolean callCreateOnMainThread();

    public abstract boolean waitOnMainThread();
}
