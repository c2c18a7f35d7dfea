package com.solmerex.domestic.activity;

import zyc.OrderIRSCBaseActivity;

public class ZYCOrderIRSCActivity extends OrderIRSCBaseActivity {
}
