package com.brasadex;

import zyc.BaseReceiver;

public class AnthobiologyReceiver extends BaseReceiver {
}
