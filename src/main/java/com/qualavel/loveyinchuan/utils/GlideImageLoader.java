/*
 * Adapts Banner's image loading to GlideUtils, treating each path as either a network address or a
 * local resource id.
 */
package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    private int type;//0  资源文件  1网络


    public GlideImageLoader(int type){
        super();
        this.type = type;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Any type other than 1 casts path to int, so path must then be an Integer, or a
        // ClassCastException is thrown.
        if(type == 1){
            GlideUtils.getInstance().loadImageBanner(context,imageView, (String) path);
        }else {
            GlideUtils.getInstance().loadImageBanner(context,imageView, (int) path);
        }
    }

}
