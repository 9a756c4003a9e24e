package com.tencent.ocr.sdk.fragment;

/**
 * 提示对话框按钮的动作
 */
public interface DialogAction {
    void run();
}
