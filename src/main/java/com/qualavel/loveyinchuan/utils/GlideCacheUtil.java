package com.qualavel.loveyinchuan.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 清除图片缓存（内存和磁盘）
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context);
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split.
        glide.clearMemory();
        ThreadM.io().execute(glide::clearDiskCache);
    }
}
