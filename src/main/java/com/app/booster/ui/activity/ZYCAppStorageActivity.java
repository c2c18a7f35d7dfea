/*
 * Re-exports AppStorageBaseActivity in this package as an empty subclass.
 */
package com.app.booster.ui.activity;

import zyc.AppStorageBaseActivity;

public class ZYCAppStorageActivity extends AppStorageBaseActivity {}
