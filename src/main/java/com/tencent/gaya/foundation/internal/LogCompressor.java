/*
 * Produces one byte array from a list of lines for LogBuffer.dump. Each strategy catches and logs
 * its own exceptions, and an empty array is returned only when the uncompressed fallback also
 * fails.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.bugly.crashreport.BuglyLog;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * 日志压缩程序。
 * <p/>
 * 用 gzip 压缩日志；结果不小于 100KB 时按比例减少行数重试，最多 3 次。
 * 压缩出错时退回到不压缩、截取到约 80KB 的保底算法。
 */
final class LogCompressor {

    static byte[] compressLogs(List<String> lines) {

        int copyLines = lines.size(), lineIndex;

        // 动态计算 3 次
        for (int i = 0; i < 3; i++) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream(
                        1024
                );
                GZIPOutputStream gzipOs = new GZIPOutputStream(
                        baos
                );
                for (lineIndex = 0; lineIndex < copyLines; lineIndex++) {

                    // 对每一条 Log 进行拷贝。
                    gzipOs.write((lines.get(lineIndex) + "\n").getBytes());

                    // Checked only every 200 lines. GZIPOutputStream buffers, so baos.size() can
                    // lag the data written, and the increment keeps lineIndex equal to the lines
                    // actually written.
                    if ((lineIndex + 1) % 200 == 0) {
                        if (baos.size() > 1024 * 80) {
                            lineIndex++;
                            break;
                        }
                    }
                }
                gzipOs.close();

                byte[] result = baos.toByteArray();
                baos.close();

                if (result.length < 1024 * 100) {
                    return result;
                } else {
                    // Scales the line count by how far over 100KB the output was, minus a further
                    // 8% per attempt. A first result of 200KB after 3000 lines gives (0.5 - 0.08)
                    // * 3000 = 1260 lines. A factor of zero or less means the next attempt writes
                    // no lines.
                    copyLines = (int) (
                            (1024.0 * 100 / result.length - 0.08f * (i + 1)) * lineIndex
                    );
                }
            } catch (Exception e) {
                BuglyLog.e("GayaCrashMonitor", "dumpLogs " + e.toString());
                e.printStackTrace();
                break;// 一旦报错，直接使用保底算法。
            }
        }

        // 使用保底算法
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(
                    1024
            );
            // Ignores copyLines and starts again from the first, newest line. The size check runs
            // after each write, so the result can exceed 80KB by one line.
            for (String line : lines) {
                // 对每一条 Log 进行拷贝。
                baos.write((line + "\n").getBytes());

                if (baos.size() > 1024 * 80) {
                    break;
                }
            }
            baos.close();

            return baos.toByteArray();
        } catch (Exception e) {
            BuglyLog.e("GayaCrashMonitor", "dumpLogs2 " + e.toString());
            e.printStackTrace();
        }

        return new byte[0];
    }
}
