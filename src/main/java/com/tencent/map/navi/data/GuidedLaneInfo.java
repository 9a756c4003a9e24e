package com.tencent.map.navi.data;

import android.graphics.Bitmap;

/**
 * 车道线引导图与车道数。
 */
public class GuidedLaneInfo {
    private Bitmap bitmap;
    private int numOfLane;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setNumOfLane(int numOfLane) {
        this.numOfLane = numOfLane;
    }
}
