package com.tencent.gaya.framework.tools;

import java.io.File;

/**
 * 文件判断。
 */
public final class FileUtil {
    /**
     * A null path counts as not existing instead of throwing.
     */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
