// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90): Central's builds name the support library,
// which this AndroidX build cannot hold. A plain container; autoRefresh() runs the refresh listener.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshListener != null) refreshListener.onRefresh(this);
        return refreshListener != null;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return this;
    }
}
