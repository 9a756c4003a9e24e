package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 框架的按钮
 */
public class CcbButton extends Button {

    public CcbButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public CcbButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
