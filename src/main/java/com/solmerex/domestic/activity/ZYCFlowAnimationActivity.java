package com.solmerex.domestic.activity;

import zyc.FlowAnimationBaseActivity;

public class ZYCFlowAnimationActivity extends FlowAnimationBaseActivity {
}
