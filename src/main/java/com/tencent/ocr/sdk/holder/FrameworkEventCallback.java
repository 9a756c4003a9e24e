package com.tencent.ocr.sdk.holder;

import java.util.HashMap;

/**
 * 检测框架的事件（主线程）：ui_tips 提示、ui_action 检测通过/超时
 */
public interface FrameworkEventCallback {
    void onFrameworkEvent(HashMap<String, Object> event);
}
