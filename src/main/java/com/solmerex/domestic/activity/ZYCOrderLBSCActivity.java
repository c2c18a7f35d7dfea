package com.solmerex.domestic.activity;

import zyc.OrderLBSCBaseActivity;

public class ZYCOrderLBSCActivity extends OrderLBSCBaseActivity {
}
