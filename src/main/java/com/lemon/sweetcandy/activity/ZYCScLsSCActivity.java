/*
 * Publishes ScLsScBaseActivity under this package as an empty subclass adding nothing.
 */
package com.lemon.sweetcandy.activity;

import zyc.ScLsScBaseActivity;

public class ZYCScLsSCActivity extends ScLsScBaseActivity {

}
