package com.solmerex.domestic.activity;

import zyc.OrderCMNSCBaseActivity;

public class ZYCOrderCMNSCActivity extends OrderCMNSCBaseActivity {
}
