/*
 * Keeps app-wide storage settings in static fields: it creates a directory tree on external
 * storage and records the paths, formats byte counts as readable sizes, and reads preference
 * strings. initFileDir fills the directory fields only when external storage is mounted.
 * getImageDownloadDir uses downloadRootDir as its "already initialised" marker, so it calls
 * initFileDir lazily. The URI authority checks compare against fixed provider names.
 */
package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * 文件下载保存路径
     */
    private static String downloadRootDir;
    /**
     * These stay null until initFileDir succeeds, and they are written without synchronisation.
     */
    private static String cacheDownloadDir;
    private static String imageDownloadDir;
    private static String fileDownloadDir;
    private static String dbDownloadDir;

    // 图片SD卡缓存空间
    private static int freeSdSpaceNeededToCache = 200 * 1024 * 1024;

    /**
     * 单位换算
     *
     * @param size
     * @return
     */
    public static String getFileSizeBySize(long size) {
        return getFileSizeBySize(size, true);
    }

    /**
     * 文件大小转换
     *
     * @param size long型 单位字节
     * @return 返回格式化数据 ，单位 G/M/K/B，超过100M或100K时取整，否则保留一位小数
     */
    public static String getFileSizeBySize(long size, boolean hasUnit) {
        // Sizes of 1G or more always keep one decimal, so 1610612736 gives "1.5G".
        if (size >= 1024 * 1024 * 1024) {// >=1G
            return String.format("%.1f" + (hasUnit ? "G" : ""), (float) size / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) { // >=1M
            float _size_float = (float) size / (1024 * 1024);
            // Above 100 units the decimal is dropped: 157286400 bytes is 150.0M and prints "150M",
            // while 1572864 prints "1.5M".
            return String.format((_size_float > 100 ? "%.0f" : "%.1f") + (hasUnit ? "M" : ""), _size_float);
        } else if (size >= 1024) {   // >=1K
            float _size_float = (float) size / 1024;
            return String.format(_size_float > 100 ? ("%.0f" + (hasUnit ? "K" : "")) : ("%.1f" + (hasUnit ? "K" : "")), _size_float);
        } else {
            // Below 1024 the byte count is printed as a whole number, for example 512 gives
            // "512B", or "512" without a unit.
            return String.format("%d" + (hasUnit ? "B" : ""), size);
        }
    }

    public static void initFileDir(Context context) {
        PackageInfo pi = getPackageInfo(context);
        // The layout is /iyc/<package name>/ with images, files, cache and db below it, all
        // relative to the external storage root.
        String ROOTPATH = File.separator + "iyc" + File.separator + pi.packageName + File.separator;//应用包名，增加包名标识
        String imagePath = ROOTPATH + "images" + File.separator;//图片保存目录
        String filePath = ROOTPATH + "files" + File.separator;//文件保存目录
        String cachePath = ROOTPATH + "cache" + File.separator; //缓存目录

        String dbPath = ROOTPATH + "db" + File.separator; //数据库目录
        try {
            // If storage is not mounted, the method returns early and every directory field stays
            // null.
            if (!isCanUseSD()) {
                return;
            }
            File root = Environment.getExternalStorageDirectory();
            File path = null;
            // 文件根目录
            path = new File(root.getAbsolutePath() + ROOTPATH);
            if (!path.exists()) {
                // mkdirs creates missing parent directories too; its result is not checked, so a
                // recorded path may point to a directory that was not created.
                path.mkdirs();
            }
            downloadRootDir = path.getPath();

            path = new File(root.getAbsolutePath() + cachePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            cacheDownloadDir = path.getPath();

            //图片
            path = new File(root.getAbsolutePath() + imagePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            imageDownloadDir = path.getPath();
            //文件
            path = new File(root.getAbsolutePath() + filePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            fileDownloadDir = path.getPath();
            //db
            path = new File(root.getAbsolutePath() + dbPath);
            if (!path.exists()) {
                path.mkdirs();
            }
            dbDownloadDir = path.getPath();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /******************************* 工具方法 *********************************/
    private static boolean isExternalStorageDocument(Uri uri) {
        // The literal is the receiver of equals, so a null authority gives false instead of an
        // exception.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /*************************************************************************/
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            String pkName = context.getPackageName();
            // On failure the exception is printed and null is returned.
            pi = context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    private static boolean isCanUseSD() {
        try {
            // Only the fully mounted state counts, so read-only or removed storage gives false.
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    /**
     * 获取图片缓存目录
     * @return
     */
    public static String getImageDownloadDir(Context context) {
        // While storage stays unavailable, downloadRootDir remains null and each call retries
        // initialisation, returning null until it succeeds.
        if (downloadRootDir == null) {
            initFileDir(context);
        }
        return imageDownloadDir;
    }
    public static String getString(Context context,String key) {
     // Returns null when the key has no stored value.
     return SharedUtil.getDefaultSharedPreferences(context).getString(key, null);
    }
}
