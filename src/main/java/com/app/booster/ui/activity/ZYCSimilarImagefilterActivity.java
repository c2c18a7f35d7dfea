package com.app.booster.ui.activity;

import android.app.Activity;

/**
 * An Activity with no code of its own.
 */
public class ZYCSimilarImagefilterActivity extends Activity {
}
