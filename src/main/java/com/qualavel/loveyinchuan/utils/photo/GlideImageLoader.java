/*
 * Adapts the image picker's ImageLoader to Glide: thumbnails and previews both load the picked
 * path as a local file through the shared GlideUtils instance, and the picker's cache-clear
 * request empties Glide's in-memory cache.
 */
package com.qualavel.loveyinchuan.utils.photo;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The width and height the picker passes are not used, and the path is always treated as a
        // file on disk.
        GlideUtils.getInstance().loadImage(activity, imageView, new File(path));
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideUtils.getInstance().loadImage(activity, imageView, new File(path));
    }

    @Override
    public void clearMemoryCache() {
        // Glide is reached through the application context rather than the activity.
        Glide.get(MyApplication.getGlobalApplication()).clearMemory();
    }
}
