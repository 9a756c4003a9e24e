package com.tencent.gaya.foundation.api.comps.tools.files;

/**
 * 文件形式的共享配置。
 */
public interface FileSharePrefer {
}
