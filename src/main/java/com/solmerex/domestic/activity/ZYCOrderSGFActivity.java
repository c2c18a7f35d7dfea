package com.solmerex.domestic.activity;

import zyc.OrderSGFBaseActivity;

public class ZYCOrderSGFActivity extends OrderSGFBaseActivity {
}
