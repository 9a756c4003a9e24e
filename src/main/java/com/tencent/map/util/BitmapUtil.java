package com.tencent.map.util;

import android.graphics.Bitmap;

/**
 * 位图回收。
 */
public class BitmapUtil {
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
