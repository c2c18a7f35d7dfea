/*
 * Re-exports LockerAssistBaseActivity in this package as an empty subclass.
 */
package com.app.booster.ui.activity;

import zyc.LockerAssistBaseActivity;

public class ZYCLockerAssistActivity extends LockerAssistBaseActivity {}
