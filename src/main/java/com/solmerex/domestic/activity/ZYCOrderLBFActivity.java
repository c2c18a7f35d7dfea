package com.solmerex.domestic.activity;

import zyc.OrderLBFBaseActivity;

public class ZYCOrderLBFActivity extends OrderLBFBaseActivity {
}
