package com.solmerex.domestic.activity;

import zyc.OrderMTMBaseActivity;

public class ZYCOrderMTMActivity extends OrderMTMBaseActivity {
}
