package com.tencent.could.component.common.log;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 当前打开的日志文件及其写入流
 */
public class LogFileWriter {

    public BufferedWriter writer;
    public File file;
    public WeakReference<Context> contextRef;

    /**
     * The context is held weakly so this writer does not keep it alive.
     */
    public LogFileWriter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * 关闭写入流，下次写入时重新打开文件
     */
    public void reset() {
        // A failed close is ignored. writer is set to null anyway, so the next write reopens the
        // file.
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                e.getMessage();
            }
        }
        writer = null;
    }
}
