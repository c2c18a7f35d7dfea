package com.solmerex.domestic.activity;

import zyc.FlowVideoBaseActivity;

public class ZYCFlowVideoActivity extends FlowVideoBaseActivity {
}
