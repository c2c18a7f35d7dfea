package com.solmerex.domestic.activity;

import zyc.OrderAIBaseActivity;

public class ZYCOrderAIActivity extends OrderAIBaseActivity {
}
