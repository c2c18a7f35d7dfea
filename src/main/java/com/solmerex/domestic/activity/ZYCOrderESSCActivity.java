package com.solmerex.domestic.activity;

import zyc.OrderESSCBaseActivity;

public class ZYCOrderESSCActivity extends OrderESSCBaseActivity {
}
