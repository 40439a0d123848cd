/*
 * Screen without a layout that opens RealNameActivity with a no-op listener and the result text
 * success, then finishes itself at once.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.norvano.listener.ApiListenerInfo;

/**
 * 初始化要求认证时，打开实名认证
 */
public class Perlate extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealNameActivity.startRealNameActivity(this, 1, new ApiListenerInfo(), "success");
        finish();
    }
}
