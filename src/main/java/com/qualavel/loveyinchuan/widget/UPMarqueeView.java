package com.qualavel.loveyinchuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 上下滚动的公告栏：每隔几秒翻到下一条
 */
public class UPMarqueeView extends ViewFlipper {

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between items. Flipping still has to be started, for example by startFlipping.
        setFlipInterval(3000);
    }

}
