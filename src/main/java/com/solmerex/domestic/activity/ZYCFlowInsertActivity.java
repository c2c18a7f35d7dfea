package com.solmerex.domestic.activity;

import zyc.FlowInsertBaseActivity;

public class ZYCFlowInsertActivity extends FlowInsertBaseActivity {
}
