package com.tencent.map.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * 导航目录下的文件操作。
 */
public class NaviFileUtils {

    public static String getNaviFilePath(Context context, String name) {
        return NaviPaths.getNaviDirPath(context) + File.separator + name;
    }

    public static boolean naviFileExists(Context context, String name) {
        return new File(getNaviFilePath(context, name)).exists();
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createFile(String path) {
        File file = new File(path);
        try {
            return file.exists() || (createDirectory(file.getParent()) && file.createNewFile());
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * 删除文件或目录（含内容）
     *
     * @return 释放的字节数
     */
    public static long deleteFiles(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += deleteFiles(child);
            }
        } else {
            size = file.length();
        }
        file.delete();
        return size;
    }

    public static long getFolderSize(File dir) {
        long size = 0;
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return dir != null && dir.isFile() ? dir.length() : 0;
        }
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    public static boolean copyAssetFile(Context context, String asset, String dest) {
        try (InputStream in = context.getAssets().open(asset)) {
            return writeFile(dest, readStream(in));
        } catch (IOException e) {
            return false;
        }
    }

    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static boolean writeFile(String path, byte[] data) {
        if (!createFile(path)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String toMd5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
