package com.solmerex.domestic.activity;

import zyc.OrderUWBaseActivity;

public class ZYCOrderUWActivity extends OrderUWBaseActivity {
}
