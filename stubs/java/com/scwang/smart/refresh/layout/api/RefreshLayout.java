// Stand-in for SmartRefreshLayout 2.x's RefreshLayout (see SmartRefreshLayout).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
