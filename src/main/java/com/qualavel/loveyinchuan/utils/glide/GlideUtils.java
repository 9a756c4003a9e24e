package com.qualavel.loveyinchuan.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）：普通图片、轮播图、圆形头像、GIF
 */
public class GlideUtils {
    /**
     * A single shared instance.
     */
    private static final GlideUtils INSTANCE = new GlideUtils();
    /**
     * centerCrop plus DiskCacheStrategy.ALL, which caches both the source and the transformed
     * result.
     */
    private final RequestOptions defaultOption = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same options object used by loadImage and loadImageBanner.
     */
    public RequestOptions defaultOption() {
        return defaultOption;
    }

    /**
     * model：网址、文件、资源id
     */
    public void loadImage(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).apply(defaultOption).into(imageView);
    }

    /**
     * Currently identical to loadImage.
     */
    public void loadImageBanner(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).apply(defaultOption).into(imageView);
    }

    public void loadGif(Context context, ImageView imageView, int resId) {
        // asGif needs the resource to be an animated GIF.
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    public void loadHead(Context context, ImageView imageView, String url) {
        // Glide.with binds the request to the given context's or fragment's lifecycle.
        head(Glide.with(context), imageView, url);
    }

    public void loadHead(Fragment fragment, ImageView imageView, String url) {
        head(Glide.with(fragment), imageView, url);
    }

    public void loadUserHead(Context context, ImageView imageView, String url) {
        head(Glide.with(context), imageView, url);
    }

    public void loadUserHead(Fragment fragment, ImageView imageView, String url) {
        head(Glide.with(fragment), imageView, url);
    }

    private void head(RequestManager manager, ImageView imageView, String url) {
        // Circle crop only; the disk cache strategy is left at Glide's default.
        manager.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
