package com.qualavel.loveyinchuan.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * 灰度模式：给视图加一层饱和度为0的硬件图层
 */
public class GrayManager {
    private static final GrayManager INSTANCE = new GrayManager();

    public static GrayManager getInstance() {
        return INSTANCE;
    }

    public void setLayerGrayType(View view) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The layer paint applies to the view and all its children, so one call on a root greys
        // the whole screen. It replaces any earlier layer paint.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
