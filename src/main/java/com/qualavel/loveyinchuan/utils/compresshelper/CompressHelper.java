package com.qualavel.loveyinchuan.utils.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：长边不超过 960、短边不超过 720，JPEG 质量 80，写入应用缓存目录
 */
public class CompressHelper {
    /**
     * volatile is needed for the double-checked lock in getDefault.
     */
    private static volatile CompressHelper INSTANCE;
    private final File destinationDir;
    private final float maxWidth = 720;
    private final float maxHeight = 960;
    private final int quality = 80;

    private CompressHelper(Context context) {
        destinationDir = context.getCacheDir();
    }

    public static CompressHelper getDefault(Context context) {
        if (INSTANCE == null) {
            synchronized (CompressHelper.class) {
                if (INSTANCE == null) {
                    // Only the application context's cache dir is kept, so no Activity is held.
                    INSTANCE = new CompressHelper(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. inSampleSize then lowers memory use for the real
        // decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = ImageUtil.calculateInSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Undecodable files come back unchanged.
        if (bitmap == null) {
            return file;
        }
        // Keeps the same base name in the cache dir, so a later file with that name overwrites the
        // earlier one.
        return write(bitmap, StringUtil.nameWithoutSuffix(file.getName()));
    }

    public File compressToFile(Bitmap bitmap) {
        return write(bitmap, "IMG_" + System.currentTimeMillis());
    }

    private File write(Bitmap bitmap, String name) {
        // Scales the short side to at most 720 and the long side to at most 960, never upscaling.
        // For example, 3000×4000 gives min(0.24, 0.24) = 0.24, so 720×960.
        float ratio = Math.min(1f, Math.min(maxWidth / Math.min(bitmap.getWidth(), bitmap.getHeight()),
                maxHeight / Math.max(bitmap.getWidth(), bitmap.getHeight())));
        Bitmap scaled = ratio < 1f ? Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true) : bitmap;
        File out = new File(destinationDir, name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (IOException e) {
            // Returns null on a write failure, unlike the undecodable case, which returns the
            // source file.
            return null;
        }
        return out;
    }
}
