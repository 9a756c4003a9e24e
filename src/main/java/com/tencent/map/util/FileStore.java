/*
 * Stores byte arrays as files under a root directory, optionally inside one subdirectory, and
 * keeps the bytes written under a size limit. Each write first calls hasSpace. On first use it
 * measures the root's size into currentSize, the running count that writes add to and eviction
 * subtracts from. When the limit or the free disk space would be exceeded, it deletes top-level
 * entries until a third of the limit is freed. Reads open a stream on the resolved file.
 */
package com.tencent.map.util;

import android.os.StatFs;

import com.tencent.map.navi.support.logutil.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作类，在特定的目录下保存、获取文件
 */
public class FileStore {
    private File rootDir;
    private String rootPath;

    private long currentSize;
    private long maxSize;

    private Object lock;

    public FileStore(String rootPath, long maxSize) {
        this.rootPath = rootPath;
        rootDir = new File(rootPath);
        currentSize = -1;
        if(!rootDir.exists()) {
            // File.mkdir creates only the last level, so the root is created here only if its
            // parent already exists.
            rootDir.mkdir();
        }


        this.maxSize = maxSize;

        lock = new Object();
    }

    public boolean save(String filename, byte[] content) {
        return this.writeFile("", filename, content);
    }

    /**
     * An empty firstDir writes straight into the root. Returns false when no space could be made
     * or the stream fails; currentSize grows only after a successful write.
     */
    public boolean writeFile(String firstDir, String name, byte[] content) {
        // 空间检查
        if(!hasSpace(content.length)) {
            return false;
        }

        // 写文件
        File realFile = getDirectory(firstDir, name);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(realFile);
            os.write(content);

            currentSize += content.length;
        } catch (FileNotFoundException e) {
            TLog.e("FileStore", 1, e);
            return false;
        } catch (IOException e) {
            TLog.e("FileStore", 1, e);
            return false;
        } finally {
            if(os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    TLog.e("FileStore", 1, e);
                }
            }
        }

        return true;
    }

    private boolean hasSpace(int size) {
        long availableSize = this.getAvailableBytes(this.rootPath);

        if(currentSize < 0) {
            currentSize = NaviFileUtils.getFolderSize(this.rootDir);
        }

        // 剩余空间不足时，删除文件
        if((currentSize + size > maxSize
                || availableSize < size)
                && !evictOldFiles(getEvictThreshold(size), this.rootDir)) {
            return false;
        }

        return true;
    }

    private long getEvictThreshold(int size) {
        // The requested size is ignored: with a maxSize of 30 MB, every eviction aims to free at
        // least 10 MB.
        return maxSize / 3;
    }

    private boolean evictOldFiles(long threshold, File rootPath) {
        if(!rootPath.exists()) {
            return false;
        }
        boolean hasEvicted = false;
        long evictedSize = 0l;

        File[] files = rootPath.listFiles();
        if(null == files || files.length < 1) {
            return false;
        }

        // Entries are deleted in the order listFiles returns them, and the loop stops once the
        // freed total reaches the threshold. Running out of entries first returns false, even
        // though files were deleted.
        for(File f : files) {
            long size = NaviFileUtils.deleteFiles(f);
            evictedSize += size;
            currentSize -= size;

            // 没有剩余空间，但删除缓存已经满足阈值
            if(evictedSize >= threshold) {
                hasEvicted = true;
                break;
            }
        }

        return hasEvicted;
    }

    public InputStream openFile(String filename) {
        return this.openFile("", filename);
    }

    public InputStream openFile(String firstDir, String filename) {
        File file = getDirectory(firstDir, filename);
        if(!file.exists()) {
            TLog.e("navisdk", 2, "file not found: " + filename);
            return null;
        }

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            TLog.e("FileStore", 1, e);
            return null;
        }

        return inputStream;
    }

    private File getDirectory(String firstDir, String filename) {
        // Holds lock while creating the subdirectory, and refreshes the subdirectory's modified
        // time on every resolve.
        synchronized (lock) {
            File real = new File(rootDir, firstDir);
            if (!real.exists()) {
                real.mkdir();
            }

            real.setLastModified(System.currentTimeMillis());

            real = new File(real, filename);
            return real;
        }
    }

    private long getAvailableBytes(String path) {
        long available = 0l;
        try {
            StatFs statFs = new StatFs(path);

            long blockSize = statFs.getBlockSize();
            int availableBlocks = statFs.getAvailableBlocks();

            available = blockSize * availableBlocks;
        } catch (Exception e) {
            TLog.e("FileStore", 1, e);
        }
        return available;
    }
}
