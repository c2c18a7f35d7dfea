package com.solmerex.domestic.activity;

import zyc.OrderABBaseActivity;

public class ZYCOrderABActivity extends OrderABBaseActivity {
}
