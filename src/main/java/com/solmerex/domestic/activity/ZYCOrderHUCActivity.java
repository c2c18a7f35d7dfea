package com.solmerex.domestic.activity;

import zyc.OrderHUCBaseActivity;

public class ZYCOrderHUCActivity extends OrderHUCBaseActivity {
}
