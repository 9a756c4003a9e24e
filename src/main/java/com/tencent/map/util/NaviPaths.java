/*
 * Builds the paths of the navigation data directories, each a subfolder of one navigation folder
 * inside the app's internal files directory.
 */
package com.tencent.map.util;

import android.content.Context;

import java.io.File;

public class NaviPaths {
    public static String getLogsDir(Context context) {
        return getNaviDirPath(context) + File.separator + "logs";
    }

    public static String getRefluxDir(Context context) {
        return getNaviDirPath(context) + File.separator + "reflux";
    }

    public static String getLocationDir(Context context) {
        return getNaviDirPath(context) + File.separator + "location";
    }

    public static String getMconfigDir(Context context) {
        return getNaviDirPath(context) + File.separator + "navi_mconfig";
    }

    /**
     * Returns <files>/navigation with the platform separator; the paths are only composed as
     * strings, and no directory is created here.
     */
    public static String getNaviDirPath(Context context) {
        return getFilesRootPath(context) + File.separator + "navigation";
    }

    private static String getFilesRootPath(Context context) {
        return context.getFilesDir().getPath();
    }
}
