package com.solmerex.domestic.activity;

import zyc.OrderUBABaseActivity;

public class ZYCOrderUBAActivity extends OrderUBABaseActivity {
}
