package com.symetor.framework.ui.view;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连击的点击监听：500毫秒内的重复点击忽略
 */
public abstract class CcbOnClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClick != 0 && now - lastClick < INTERVAL) {
            return;
        }
        lastClick = now;
        ccbOnClick(v);
    }

    public abstract void ccbOnClick(View view);
}
