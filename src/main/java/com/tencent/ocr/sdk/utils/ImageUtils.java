package com.tencent.ocr.sdk.utils;

/**
 * NV21 帧处理：顺时针旋转90度、按矩形裁剪（坐标取偶数）
 */
public class ImageUtils {

    /**
     * 旋转后宽高互换：width x height 变为 height x width
     */
    public static byte[] rotate(byte[] data, int width, int height) {
        int frameSize = width * height;
        byte[] out = new byte[frameSize * 3 / 2];
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[i++] = data[y * width + x];
            }
        }
        for (int x = 0; x < width; x += 2) {
            for (int y = height / 2 - 1; y >= 0; y--) {
                int src = frameSize + y * width + x;
                out[i++] = data[src];
                out[i++] = data[src + 1];
            }
        }
        return out;
    }

    public static byte[] crop(byte[] data, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        left &= ~1;
        top &= ~1;
        cropWidth &= ~1;
        cropHeight &= ~1;
        if (left < 0 || top < 0 || cropWidth <= 0 || cropHeight <= 0
                || left + cropWidth > width || top + cropHeight > height) {
            return data;
        }
        int frameSize = width * height;
        byte[] out = new byte[cropWidth * cropHeight * 3 / 2];
        for (int y = 0; y < cropHeight; y++) {
            System.arraycopy(data, (top + y) * width + left, out, y * cropWidth, cropWidth);
        }
        int uvStart = cropWidth * cropHeight;
        for (int y = 0; y < cropHeight / 2; y++) {
            System.arraycopy(data, frameSize + (top / 2 + y) * width + left, out, uvStart + y * cropWidth, cropWidth);
        }
        return out;
    }
}
