package com.tencent.ocr.sdk.holder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 相册选图与裁剪：裁剪输出的文件/地址，以及接收结果的识别页
 */
public class ClipPhotoHolder {
    public HolderListener listener;
    public File cropFile;
    public Uri cropUri;

    /**
     * JPEG（质量90）后 base64（不换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
