package com.tencent.could.aicamare.callback;

/**
 * 相机事件：打开、关闭、预览成功、每帧数据、对焦成功、出错（1打开 2关闭 3预览 4无界面 5帧回调 6对焦）
 */
public interface CameraEventListener {
    void onCameraSucceed();

    void onCameraClosed();

    /**
     * With buffer reuse, the array goes back to the camera after this returns, so copy it to keep
     * the data.
     */
    void onDataFrameCallBack(byte[] bytes);

    void onAutoFocusSucceed();

    void onEventError(int code, String msg);

    void onPreviewSucceed();
}
