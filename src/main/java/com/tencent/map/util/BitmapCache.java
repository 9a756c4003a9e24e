/*
 * Process-wide in-memory cache of bitmaps keyed by URL string, held in an LruCache whose entry
 * sizes are estimated in bytes. Reads remove recycled bitmaps and return null for them, and writes
 * ignore null or recycled bitmaps.
 */
package com.tencent.map.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap内存缓存，使用LruCache实现.
 */
public class BitmapCache {
    /**
     * The capacity uses the same units that sizeOf returns, so eviction begins once the estimated
     * bytes pass 512 KB.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(512 * 1024) {  // 512KB容量

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return calculateSize(key, value);
        }

        protected int calculateSize(String key, Bitmap bitmap) {
            if (bitmap == null) {
                return 0;
            }
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            if (h < 0 || w < 0) {
                return 0;
            }

            // Counts four bytes per pixel whatever the bitmap's config: a 100 x 50 bitmap counts
            // as 20000, so about 26 of them fill the cache.
            return h * w * 4; // ARGB
        }
    };

    private static volatile BitmapCache instance;

    private BitmapCache() {
    }

    /**
     * 获取Bitmap内存缓存实例.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            // 双重检查锁定.
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }

        return instance;
    }

    /**
     * 从内存缓存中获取Bitmap.
     *
     * @return 图片缓存中的Bitmap; 若Bitmap不在内存缓存中，或者Bitmap对象的回收标记为true
     * （已经被回收），则返回null
     */
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null && bitmap.isRecycled()) {
            // Removing the entry here keeps a recycled bitmap from being returned again on the
            // next lookup.
            cache.remove(url);
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * 将Bitmap添加到内存缓存中.
     */
    public void putBitmap(String url, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            cache.put(url, bitmap);
        }
    }

    /**
     * 清空缓存.
     */
    public void clear() {
        cache.evictAll();
    }
}
