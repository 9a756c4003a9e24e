package com.tencent.map.util;

import android.view.View;

/**
 * 代码创建的视图的 id。
 */
public class ViewIdGenerator {
    /**
     * View.generateViewId gives ids that do not collide with the build-time resource ids, so views
     * made in code can share a layout with inflated ones.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
