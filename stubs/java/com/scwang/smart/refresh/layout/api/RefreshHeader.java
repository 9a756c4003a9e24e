// Stand-in for SmartRefreshLayout 2.x's RefreshHeader (see SmartRefreshLayout).
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
