package com.tencent.ocr.sdk.holder;

/**
 * 相册选图流程的持有方（识别页）
 */
public interface HolderListener {
}
