package com.tencent.gaya.foundation.api.comps.tools.files;

import com.tencent.gaya.framework.interfaces.IKVOptions;

/**
 * SDK 文件目录。
 */
public interface FileFinder {
    /**
     * Settings for the file directory, given as IKVOptions key-values.
     */
    interface Options extends IKVOptions {
    }
}
