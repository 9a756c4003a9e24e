package com.tencent.map.navi.data;

import android.graphics.Bitmap;

/**
 * 自定义自车与罗盘图标。
 */
public class CustomizedIcons {
    /**
     * Each icon is null unless assigned.
     */
    public Bitmap carIcon;
    public Bitmap carIconForWeakGps;
    public Bitmap compassIconForDay;
    public Bitmap compassIconForNight;
}
