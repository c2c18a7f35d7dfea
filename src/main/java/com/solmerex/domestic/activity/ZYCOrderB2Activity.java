package com.solmerex.domestic.activity;

import zyc.OrderB2BaseActivity;

public class ZYCOrderB2Activity extends OrderB2BaseActivity {
}
