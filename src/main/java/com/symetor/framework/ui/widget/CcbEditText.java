package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 框架的输入框
 */
public class CcbEditText extends EditText {

    public CcbEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this (Context, AttributeSet) constructor.
     */
    public CcbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
