package com.solmerex.domestic.activity;

import zyc.OrderA2BaseActivity;

public class ZYCOrderA2Activity extends OrderA2BaseActivity {
}
