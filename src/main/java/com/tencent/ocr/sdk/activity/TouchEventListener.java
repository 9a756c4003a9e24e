package com.tencent.ocr.sdk.activity;

import android.view.MotionEvent;

/**
 * 识别页把触摸事件交给相机（点击对焦）
 */
public interface TouchEventListener {
    /**
     * Called for every touch before normal dispatch; it cannot consume the event.
     */
    void onTouch(MotionEvent event);
}
