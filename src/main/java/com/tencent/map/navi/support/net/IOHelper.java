/*
 * Reads an input stream fully into a byte array in 4096-byte chunks and closes the stream whether
 * or not the read succeeds.
 */
package com.tencent.map.navi.support.net;

import com.tencent.map.navi.support.logutil.TLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOHelper {

    private static final int BUF_SIZE = 4096;

    /**
     * 读取输入流的全部内容，结束后关闭输入流
     */
    public static byte[] toBytes(InputStream inStream) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[BUF_SIZE];
            int readCnt;
            // An empty stream yields a zero-length array, not null; null is returned only when a
            // read throws, after the error is logged.
            while ((readCnt = inStream.read(buf, 0, BUF_SIZE)) != -1) {
                bos.write(buf, 0, readCnt);
            }
            byte[] outputData = bos.toByteArray();
            bos.flush();
            return outputData;
        } catch (IOException e) {
            TLog.e("StreamUtil", 1, e);
            return null;
        } finally {
            safeClose(inStream);
            safeClose(bos);
        }
    }

    /**
     * Ignores null and only prints a failed close without rethrowing, so a close failure does not
     * replace the result.
     */
    private static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
