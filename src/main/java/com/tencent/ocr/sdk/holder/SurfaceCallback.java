package com.tencent.ocr.sdk.holder;

import android.view.SurfaceHolder;

import com.tencent.ocr.sdk.fragment.BaseFragment;

/**
 * 预览 Surface 建好后打开相机，销毁时关闭相机
 */
public class SurfaceCallback implements SurfaceHolder.Callback {
    public final BaseFragment fragment;
    public SurfaceHolder surfaceHolder;

    public SurfaceCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        fragment.previewHolder = holder;
        if (fragment.cameraHolder != null) {
            fragment.cameraHolder.openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        fragment.previewHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        fragment.previewHolder = null;
        if (fragment.cameraHolder != null) {
            fragment.cameraHolder.closeCamera();
        }
    }
}
