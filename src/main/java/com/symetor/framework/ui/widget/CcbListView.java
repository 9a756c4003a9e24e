package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 框架的列表
 */
public class CcbListView extends ListView {

    public CcbListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this (Context, AttributeSet) constructor.
     */
    public CcbListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
