package com.qualavel.loveyinchuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 只有上边两个圆角的图片变换
 */
public class TopCornersTransformation extends BitmapTransformation {
    private final float radius;

    public TopCornersTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // Both draws use the same shader, so the square lower half lines up with the rounded top.
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // 下半部分画成直角
        canvas.drawRect(new RectF(0, h / 2f, w, h), paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key, equals and hashCode all depend only on radius. Keep them in step, or
        // Glide's cache will reuse results across different radii.
        messageDigest.update(("TopCornersTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TopCornersTransformation && ((TopCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.valueOf(radius).hashCode();
    }
}
