/*
 * Connects camera callbacks to the owning fragment and to the shared frame-processing pipeline.
 * Each preview frame is reshaped by the fragment's adjustPreviewData, unless the fragment is in
 * manual mode, is capturing or has no camera holder. The frame is then published to the
 * FrameProcessor singleton and its receiver under the processor's lock, and stored as the latest
 * preview in the shared FrameBuffer. Camera start success restarts the preview, and preview
 * success starts the framework on the UI thread. Errors 4, 5 and 6 are only logged; other codes
 * become a titled message dialog.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

import com.tencent.could.aicamare.callback.CameraEventListener;
import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.utils.FrameBuffer;
import com.tencent.ocr.sdk.utils.FrameBuffer.FrameBufferHolder;
import com.tencent.ocr.sdk.utils.Logger;
import com.tencent.youtu.sdkkitframework.framework.FrameProcessor;

/**
 * Process events from the camera.
 */
public class CameraEventHandler implements CameraEventListener {
    public final BaseFragment fragment;

    public CameraEventHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraSucceed() {
        fragment.restartPreview();
    }

    @Override
    public void onCameraClosed() {
        Logger.INSTANCE.info("BaseFragment", "Camera close success!");
    }

    @Override
    public void onDataFrameCallBack(byte[] bytes) {
        // Skip the frame in manual mode, while capturing or without a camera
        if (fragment.isManualMode
                || fragment.isCapturing
                || fragment.cameraHolder == null) {
            return;
        }
        Camera.Size cameraSize = fragment.cameraHolder.getCameraSize();
        // 矫正data的大小
        byte[] nowData = fragment.adjustPreviewData(bytes, cameraSize);
        // Hand the frame over to the FrameProcessor
        Rect rect = fragment.maskView.getPreViewRect();
        FrameProcessor processor = FrameProcessor.getInstance();
        // The frame is described by the mask's preview rectangle, which is the size the shown
        // fragments crop to in adjustPreviewData.
        int width = rect.width();
        int height = rect.height();
        try {
            boolean wasRunning = processor.running;
            processor.frameLock.lock();
            // Running is checked while the lock is held, so the fields are written together and
            // only while the processor is active.
            if (processor.running) {
                processor.frameData.data = nowData;
                processor.frameData.width = width;
                processor.frameData.height = height;
                processor.frameData.format = 1;
                if (processor.frameReceiver != null) {
                    processor.frameReceiver.update(nowData, width, height, 1);
                }
            }
        } finally {
            processor.frameLock.unlock();
        }
        FrameBuffer frameBuffer = FrameBufferHolder.INSTANCE;
        // Locking on the FrameBuffer class matches the lock that adjustPreviewData takes when it
        // stores the rotated frame.
        synchronized (FrameBuffer.class) {
            frameBuffer.previewData = nowData;
        }
    }

    @Override
    public void onAutoFocusSucceed() {
        Logger.INSTANCE.debug("BaseFragment", "on auto focus succeed!");
    }

    private static final int ERROR_NO_UI = 4;
    private static final int ERROR_DATA_CALL_BACK = 5;
    private static final int ERROR_AUTO_FOCUS = 6;

    @Override
    public void onEventError(int code, String msg) {
        // These three codes are logged and dropped without a dialog; codes 1 to 3 and any other
        // code fall through to the dialog.
        switch (code) {
            case ERROR_NO_UI:
            case ERROR_DATA_CALL_BACK:
            case ERROR_AUTO_FOCUS:
                Logger.INSTANCE.debug("BaseFragment", msg);
                return;
        }

        // Once the fragment is detached there is no activity to host the dialog.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        String title;
        Context context = fragment.getAvailableContext();
        if (context == null) {
            Logger.INSTANCE.debug("CommonUtils", "create error msg, but context is null");
            // Without a context no string resource can be read, so a fixed title is used.
            title = "error";
        } else {
            // Code 1 and unknown codes keep the open-error title, while 2 and 3 switch to the
            // close and preview titles.
            int resId = R.string.txy_ai_camera_open_error;
            switch (code) {
                case 1:
                    break;
                case 2:
                    resId = R.string.txy_ai_camera_close_error;
                    break;
                case 3:
                    resId = R.string.txy_ai_camera_preview_error;
                    break;
                default:
                    Logger.INSTANCE.debug("CommonUtils", "error code");
            }
            title = context.getResources().getString(resId);

        }
        // The error may be reported from a sub thread, so show the dialog on the UI thread
        activity.runOnUiThread(() -> fragment.showMessageDialogOnUi(title, msg, null));
    }

    @Override
    public void onPreviewSucceed() {
        fragment.initFrameworkOnUiThread();
    }
}
