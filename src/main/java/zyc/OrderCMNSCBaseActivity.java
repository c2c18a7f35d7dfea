package zyc;

/**
 * Adds nothing to SceneBaseActivity; its button reports this class's simple name.
 */
public class OrderCMNSCBaseActivity extends SceneBaseActivity {
}
