package com.tencent.map.navi.data;

import android.graphics.Bitmap;

/**
 * 车道线引导图。
 */
public class GuidedLaneInfo {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
