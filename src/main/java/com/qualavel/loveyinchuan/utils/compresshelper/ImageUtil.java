package com.qualavel.loveyinchuan.utils.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ImageUtil {

    /**
     * 解码采样率：2的幂，使图片不小于目标尺寸
     */
    static int calculateInSampleSize(int width, int height, float reqWidth, float reqHeight) {
        int inSampleSize = 1;
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        while (shortSide / (inSampleSize * 2) >= reqWidth && longSide / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 保存图片到系统相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // insertImage returns null when the insert fails, so the boolean reflects only that. The
        // title is "IMG_" plus the current milliseconds.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        return uri != null;
    }
}
