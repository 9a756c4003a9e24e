// Stand-in for kennyc's MultiStateView (not served by Maven Central): shows its content child, or a loading/error/empty text in its place.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private int viewState = VIEW_STATE_CONTENT;
    private final TextView stateText;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setVisibility(GONE);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateText) child.setVisibility(state == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        // Fixed texts take the place of the loading, error and empty layouts that the library
        // reads from XML attributes.
        stateText.setText(state == VIEW_STATE_LOADING ? "加载中…" : state == VIEW_STATE_ERROR ? "加载失败，点击重试" : "暂无数据");
        stateText.setVisibility(state == VIEW_STATE_CONTENT ? GONE : VISIBLE);
    }
}
