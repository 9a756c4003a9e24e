package com.qualavel.loveyinchuan.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面弹出软键盘时 adjustResize 不生效（Android bug 5497）：按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    /**
     * Call after setContentView, since the first child of the content frame must already exist.
     * The listener keeps this instance alive.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes the area covered by the keyboard.
        int usableHeightNow = r.bottom - r.top;
        // Resizing only on a change avoids repeating the layout, because requestLayout triggers
        // another global layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            // E.g. full 2000 and visible 1200: 800 is more than 500, so the height becomes 1200.
            // With visible 1900, the full 2000 is restored.
            int full = mChildOfContent.getRootView().getHeight();
            // 键盘占去四分之一以上高度时视为弹出
            mChildOfContent.getLayoutParams().height = full - usableHeightNow > full / 4 ? usableHeightNow : full;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
