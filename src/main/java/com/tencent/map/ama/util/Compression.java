/*
 * Compresses and decompresses whole byte arrays in memory using the zlib deflate streams from
 * java.util.zip; inflate reverses deflate.
 */
package com.tencent.map.ama.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * 压缩后的数据是字节数组形式
 */

public class Compression {
    /**
     * 压缩，失败时返回null
     */
    public static byte[] deflate(byte[] string) {
        // 提供了一种存储字节数组的方法。
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 是实现压缩的输出流
        DeflaterOutputStream gz = new DeflaterOutputStream(bos);
        // 写入数据
        try {
            // A null array throws here, inside the try, so deflate returns null for it.
            gz.write(string, 0, string.length);
            // finish writes the remaining compressed data and the stream trailer into bos; without
            // it, toByteArray could return an incomplete stream.
            gz.finish();
            gz.flush();
            gz.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bos.toByteArray();
    }

    /**
     * 解压缩，出错时返回已解压的部分
     */
    public static byte[] inflate(byte[] data) {
        InflaterInputStream zip = new InflaterInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Reads up to 256 KiB per call and appends each chunk until read returns -1 at the end
            // of the stream.
            byte[] b = new byte[256 * 1024];
            int n;
            //读取数据
            while ((n = zip.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bos.flush();
        } catch (Exception | Error e) {
        }
        return bos.toByteArray();
    }
}
