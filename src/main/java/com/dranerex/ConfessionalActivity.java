/*
 * Publishes ConfessionalBaseActivity under this package as an empty subclass adding nothing.
 */
package com.dranerex;

import zyc.ConfessionalBaseActivity;

public class ConfessionalActivity extends ConfessionalBaseActivity {

}
