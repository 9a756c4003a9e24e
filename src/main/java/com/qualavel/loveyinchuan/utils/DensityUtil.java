/*
 * Converts between dp and pixels using the display density of the given context, and reads the
 * screen width in pixels through the application-wide context's window manager.
 */
package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.qualavel.loveyinchuan.base.MyApplication;

/**
 *  * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 *  
 */
public class DensityUtil {


    public static int dip2px(Context context, int dip)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dip at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (int) (dip * density + 0.5F);
    }
    /** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
     */  
    public static int px2dip(Context context, int px) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5 = 10.68, cast to 10.
        return (int) (px / scale + 0.5f);  
    }

    /**
     * 获得屏幕宽度
     *
     * @return
     */
    public static int getWinWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) MyApplication.getGlobalApplication().getSystemService(Context.WINDOW_SERVICE);
        // getMetrics fills outMetrics in place.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
