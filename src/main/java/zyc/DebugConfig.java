package zyc;

public class DebugConfig {

    /**
     * A compile-time constant, so code guarded by it is dropped when false.
     */
    public static final boolean DEBUG = false;
}
