package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 框架的相对布局
 */
public class CcbRelativeLayout extends RelativeLayout {

    /**
     * The constructors only delegate to RelativeLayout, covering creation in code and inflation
     * from XML.
     */
    public CcbRelativeLayout(Context context) {
        super(context);
    }

    public CcbRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
