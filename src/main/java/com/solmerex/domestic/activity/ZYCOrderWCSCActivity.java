package com.solmerex.domestic.activity;

import zyc.OrderWCSCBaseActivity;

public class ZYCOrderWCSCActivity extends OrderWCSCBaseActivity {
}
