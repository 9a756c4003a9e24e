package com.tencent.ocr.sdk.holder;

import java.io.File;

/**
 * 识别发出后删除裁剪产生的临时图片
 */
public class ClipCleanupTask implements Runnable {
    private final ClipPhotoHolder holder;

    public ClipCleanupTask(ClipPhotoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        File file = holder.cropFile;
        if (file != null && file.exists()) {
            file.delete();
        }
        holder.cropFile = null;
    }
}
