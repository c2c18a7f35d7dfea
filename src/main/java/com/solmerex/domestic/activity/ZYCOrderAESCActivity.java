package com.solmerex.domestic.activity;

import zyc.OrderAESCBaseActivity;

public class ZYCOrderAESCActivity extends OrderAESCBaseActivity {
}
