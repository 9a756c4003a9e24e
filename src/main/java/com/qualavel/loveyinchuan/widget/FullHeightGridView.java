/*
 * A GridView that measures tall enough to lay out all its rows, so it can sit inside a scrolling
 * parent, and that ignores drag movement so it never scrolls itself.
 */
package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class FullHeightGridView extends GridView {

    public FullHeightGridView(Context context) {
        super(context);
    }

    public FullHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightGridView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST ceiling of 100000 px replaces the parent's height spec, so the grid reports
        // its full content height instead of being clipped.
        int expandSpec = MeasureSpec.makeMeasureSpec(100000, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Consuming ACTION_MOVE here keeps it from reaching GridView, so the grid cannot
            // scroll. Down and up events still pass through for item clicks.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

}
