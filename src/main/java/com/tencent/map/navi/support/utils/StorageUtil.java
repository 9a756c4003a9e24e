/*
 * Builds the path of a "navigation" subdirectory inside the app's internal files directory, and
 * getStoragePath simply delegates to it. Only a path string is produced: the directory is not
 * created here, and a null Context yields null.
 */
package com.tencent.map.navi.support.utils;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    private final static String NAVIGATION_DIR = "navigation";

    public static String getStoragePath(Context context) {
        return getNaviDirPath(context);
    }

    /**
     * 应用files目录下的navigation目录
     */
    public static String getNaviDirPath(Context context) {
        if (context == null) {
            return null;
        }
        return context.getFilesDir().getPath() + File.separator
                + NAVIGATION_DIR;
    }

}
