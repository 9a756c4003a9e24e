package com.tencent.gaya.foundation.api.comps.tools.files;

/**
 * 文件迁移结果。
 */
public interface MigrationListener {
}
