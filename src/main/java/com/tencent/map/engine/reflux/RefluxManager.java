package com.tencent.map.engine.reflux;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.NaviPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 在后台线程把引擎回流数据追加写入 reflux 目录下以文件头命名的文件。
 * 回流上传接口不在本 SDK 中，预上传回报 onUploadError，由 RefluxRecorder 重试后清理。
 */
public class RefluxManager {

    public interface RefluxListener {
        void onPreUploadStart();

        void onUploadDone();

        void onUploadError();
    }

    private final Context context;
    private final RefluxListener listener;
    private final Handler handler;

    public RefluxManager(Context context, RefluxListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        HandlerThread thread = new HandlerThread("navi_reflux");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * The head line is queued on the same handler as later records, so it lands in the file before
     * any record posted after it. Text is encoded with the platform default charset.
     */
    public void postHead(final RefluxHead head) {
        String line = "session=" + head.sessionId + ",time=" + head.fileCreateTime + "\n";
        postRecord(line.getBytes(), head);
    }

    /**
     * Writes run one at a time on the single navi_reflux thread, so records for one file are
     * appended in post order.
     */
    public void postRecord(final byte[] data, final RefluxHead head) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                File file = new File(NaviPaths.getRefluxDir(context), head.headFileName);
                // The reflux directory may not exist yet on the first write.
                file.getParentFile().mkdirs();
                // The file is opened in append mode; repeated heads or records add to it and never
                // overwrite it.
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    out.write(data);
                } catch (IOException e) {
                    // A failed write is only logged. The data is dropped and later posts still
                    // run.
                    TLog.e("navi", 1, "reflux write: " + e.getMessage());
                }
            }
        });
    }

    public void postPreUpload(RefluxHead head) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPreUploadStart();
                listener.onUploadError();
            }
        });
    }
}
