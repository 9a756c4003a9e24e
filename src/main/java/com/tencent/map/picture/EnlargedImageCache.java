/*
 * Pairs an in-memory map from key to an int type with a FileStore, created with a file capacity,
 * that holds image bytes on disk. File names come from cacheKey, which keeps the last path segment
 * of a key up to its first dot, appends .dat and hashes the result, so save and loadBytes for the
 * same key meet the same file. Every public method is synchronized on the instance.
 */
package com.tencent.map.picture;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.map.commonlib.CommonLibJni;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.CpuAbi;
import com.tencent.map.util.FileStore;
import com.tencent.map.util.NaviFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存
 */
public class EnlargedImageCache {

    private final Map<String, Integer> memory;

    private final FileStore store;

    public EnlargedImageCache(String baseKey, int memoryCapacity, long fileCapacity) {
        // memoryCapacity is only the initial size of the HashMap; entries beyond it are still
        // kept.
        memory = new HashMap<>(memoryCapacity);
        store = new FileStore(baseKey, fileCapacity);
    }

    /**
     *
     * 内存操作
     */
    public synchronized void put(String key, int comingType) {
        // Null keys are ignored; putting an existing key replaces its type.
        if(key != null) {
            memory.put(key, comingType);
        }
    }

    /**
     * Returns -1 for a null key or a key never put; otherwise the stored type is returned.
     */
    public synchronized int get(String key) {
        if(key != null && memory.containsKey(key)) {
            try {
                return memory.get(key);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    public  synchronized void clearMemory() {
        memory.clear();
    }

    public synchronized boolean removeFile(Context c, String key) {
        String fileName = cacheKey(key);
        if(fileName == null) {
            return false;
        }
        return NaviFileUtils.naviFileExists(c, "intersection" + File.separator + fileName);
    }

    /**
     * Returns null for an unusable key, a missing file or a read error; exceptions are logged
     * rather than thrown.
     */
    public synchronized byte[] loadBytes(String key) {
        try {
            return readBytes(key);
        } catch (Exception e) {
            TLog.e("ImageCache", 1, "getVectorData:" + e.getMessage());
        }
        return null;
    }

    public synchronized boolean save(String key, byte[] data) {
        // On non-ARM CPUs nothing is written and false is returned.
        if (!CpuAbi.isArmCpu()) {
            return false;
        }

        if(key == null || data == null || data.length == 0) {
            return false;
        }
        String fileName = cacheKey(key);
        if(fileName == null)
        {
            return false;
        }
        try {
            // When the first byte matches the marker, the JNI call gets the same array as input
            // and output, and that array is then what gets saved.
            if (isEncrypted(data)) {
                CommonLibJni.decryptEnlargeImageData(data, data);
            }
            store.save(fileName, data);
            return true;
        } catch (Exception e) {
            TLog.e("ImageCache", 1, "saveEnlargedImage:" + e.getMessage());
        }
        return false;
    }

    /**
     * Only the first byte is checked; save has already rejected null and empty arrays before this
     * is called.
     */
    private boolean isEncrypted(byte[] data) {
        int value = data[0] & 0xFF;

        return (value == 0x41);
    }

    private byte[] readBytes(String key) {
        String fileName = cacheKey(key);
        if(fileName == null) {
            return null;
        }
        InputStream is = store.openFile(fileName);
        if (is == null) {
            return null;
        }
        try {
            // Copies the stream in 1 KB chunks until read returns -1; the stream is closed in
            // finally, and a read error gives null.
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int count = -1;
            byte[] b = new byte[1024];
            while ((count = is.read(b)) != -1) {
                outStream.write(b, 0, count);
            }
            byte[] byteData = outStream.toByteArray();
            return byteData;
        }  catch (Exception e) {
            TLog.e("ImageCache", 1, e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                TLog.e("ImageCache", 1, e);
            }
        }
        return null;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnlargedImageType{

    }

    /**
     * 具有安全的文件名key
     */
    private String cacheKey(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        try {
            // For key a/b/tile.v1.png the segment after the last slash is tile.v1.png; cutting at
            // the first dot gives tile, then tile.dat, so tile.v2.png maps to the same file. A key
            // without a slash is used whole, since lastIndexOf gives -1.
            String fileName = key.substring(key.lastIndexOf('/') + 1);
            int index = fileName.indexOf(".");
            if(index >= 0) {
                fileName = fileName.substring(0,index);
            }
            fileName+=".dat";

            String fileNameMd5 = NaviFileUtils.toMd5(fileName.getBytes());
            // If the MD5 text comes back empty, the decimal hashCode of the name is used as the
            // file name instead.
            return TextUtils.isEmpty(fileNameMd5) ? String.valueOf(fileName.hashCode()) : fileNameMd5;
        } catch (Exception e) {
            return null;
        }
    }

}
