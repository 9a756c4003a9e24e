package com.symetor.framework.ui.view;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连击的点击监听：间隔内的重复点击忽略（缺省500毫秒）。relate 为 true 时与其他同样设置的监听共用一个计时，
 * 几个相似控件在间隔内只响应第一次点击
 */
public abstract class CcbOnClickListener implements View.OnClickListener {
    private static final long DEFAULT_INTERVAL = 500;
    /**
     * Static, so every relate listener in the process shares this one timestamp.
     */
    private static long lastRelatedClick;

    private final long interval;
    private final boolean relate;
    private long lastClick;

    public CcbOnClickListener() {
        this(DEFAULT_INTERVAL, false);
    }

    public CcbOnClickListener(long interval, boolean relate) {
        this.interval = interval;
        this.relate = relate;
    }

    @Override
    public final void onClick(View v) {
        // uptimeMillis is monotonic, so wall-clock changes cannot block or release clicks.
        long now = SystemClock.uptimeMillis();
        long last = relate ? lastRelatedClick : lastClick;
        // 0 means no click yet. Ignored clicks leave the timestamp alone, so the window counts
        // from the last accepted click.
        if (last != 0 && now - last < interval) {
            return;
        }
        if (relate) {
            lastRelatedClick = now;
        } else {
            lastClick = now;
        }
        ccbOnClick(v);
    }

    public abstract void ccbOnClick(View view);
}
