package com.solmerex.domestic.activity;

import zyc.FlowResultBaseActivity;

public class ZYCFlowResultActivity extends FlowResultBaseActivity {
}
