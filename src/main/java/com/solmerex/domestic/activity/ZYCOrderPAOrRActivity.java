package com.solmerex.domestic.activity;

import zyc.OrderPAOrRBaseActivity;

public class ZYCOrderPAOrRActivity extends OrderPAOrRBaseActivity {
}
