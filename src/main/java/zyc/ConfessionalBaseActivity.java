package zyc;

import android.app.Activity;

/**
 * An Activity with no code of its own.
 */
public class ConfessionalBaseActivity extends Activity {
}
