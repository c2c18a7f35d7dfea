package com.solmerex.domestic.activity;

import zyc.FlowOpenBaseActivity;

public class ZYCFlowOpenActivity extends FlowOpenBaseActivity {
}
