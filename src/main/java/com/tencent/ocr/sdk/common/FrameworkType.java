package com.tencent.ocr.sdk.common;

/**
 * 检测框架类型；OCR 选择优图框架的 OCR 工作模式
 */
public enum FrameworkType {
    /**
     * UiConfigHolder starts with OCR.
     */
    NONE, OCR
}
