package com.solmerex.domestic.activity;

import zyc.FlowStartBaseActivity;

public class ZYCFlowStartActivity extends FlowStartBaseActivity {
}
