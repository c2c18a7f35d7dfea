/*
 * Publishes RcaBaseActivity under this package as an empty subclass adding nothing.
 */
package com.lemon.sweetcandy.activity;

import zyc.RcaBaseActivity;

public class ZYCRCAActivity extends RcaBaseActivity {

}
