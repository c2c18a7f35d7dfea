package com.solmerex.domestic.activity;

import zyc.OrderPDBaseActivity;

public class ZYCOrderPDActivity extends OrderPDBaseActivity {
}
