package com.tencent.ocr.sdk.fragment;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.could.aicamare.entity.CameraConfig;
import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.activity.OcrLandDetectActivity;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.component.OcrDetectTipsView;
import com.tencent.ocr.sdk.utils.ImageUtils;
import com.tencent.ocr.sdk.utils.Logger;
import com.tencent.could.component.common.eventreport.utils.OcrUtils;
import com.tencent.youtu.sdkkitframework.framework.FrameRects;

/**
 * The fragment of automatic detection page in landscape
 */
public class OcrHorDetectFragment extends BaseFragment {

    /**
     * Closes the page first, then reports the user cancel to the host.
     */
    private void onBackClick(View view) {
        Logger.INSTANCE.debug("OcrHorDetectFragment", "click back!");
        finishActivity();
        OcrUtils.notifyUserCancel(getActivity());
    }

    /**
     * Same touch forwarding as the portrait page, but only when the host is OcrLandDetectActivity.
     */
    @Override
    public void setPreviewEnabled(boolean enabled) {
        FragmentActivity activity = getActivity();
        if (activity instanceof OcrLandDetectActivity) {
            OcrLandDetectActivity act = (OcrLandDetectActivity) activity;

            if (enabled) {
                act.touchListener = null;
            } else {
                act.touchListener = event -> {
                    if (cameraHolder != null) {
                        cameraHolder.onTouchEvent(event);
                    }
                };
            }
        }
    }

    /**
     * Create the basic configuration object of camera
     * <p>
     * Is the camera preview of Landscape or Portrait, whether support landscape screen, whether
     * the use of multithreading, minimum and maximum preview frame rate, whether support the zoom
     */
    @Override
    public CameraConfig createCameraConfig() {
        CameraConfig config = new CameraConfig();
        config.setBackCamera(true);
        config.setMainThread(false);
        // Landscape is the only config setting that differs from the portrait page.
        config.setLand(true);
        config.setMinFps(30);
        config.setMaxFps(30);
        config.setByteDataBuffer(true);
        config.setSupportZoom(true);
        return config;
    }

    /**
     * Set the width and height of two rectangular area, parts of picture to be cut, and the
     * screen proportion, etc.
     */
    @Override
    public void prepareCamera() {
        // Invoke the setCurrentSize only after initialization
        if (cameraHolder == null) {
            Logger.INSTANCE.debug("OcrHorDetectFragment", "setCurrentSize cameraHolder is null!");
            return;
        }
        // No title bar height is passed here, unlike the portrait page.
        Camera.Size size = cameraHolder.getCameraSize();
        // 设置相机size，用于处理预览界面坐标系的转换
        maskView.setCurrentCamera(size);
        // Get the preview size
        Rect rect = maskView.getPreViewRect();
        // Moved to the origin because frames are already cropped to this rectangle, e.g. (40, 100,
        // 1040, 700) becomes (0, 0, 1000, 600).
        Rect frameRect = new Rect(0, 0, rect.width(), rect.height());
        FrameRects.getInstance().previewRect = frameRect;

        rect = maskView.getDetectRect();
        FrameRects.getInstance().detectRect = rect;
    }

    /**
     * Must run after inflateLayout. The landscape layout uses its own view IDs.
     */
    public final void initLandViews() {
        // The detection page prompt text
        tipsView = (OcrDetectTipsView) containerLayout.findViewById(R.id.ocr_tips_tv_land);
        // The local album
        albumButton = (ImageButton) containerLayout.findViewById(R.id.album_image_button_land);
        // Get the preview video raw data
        surfaceView = (SurfaceView) containerLayout.findViewById(R.id.camera_surface_land_view);
        // The camera mask
        maskView = (CameraMaskView) containerLayout.findViewById(R.id.ocr_hor_mask_view);
        // The flashlight button
        flashButton = (ImageButton) containerLayout.findViewById(R.id.txy_ocr_light_off_land);
        // Back button
        backIcon = (ImageView) containerLayout.findViewById(R.id.txy_land_back_action_btn);
        // Manual button
        takePictureButton = (ImageButton) containerLayout.findViewById(R.id.take_picture_button_land);
        backIcon.setOnClickListener(this::onBackClick);
    }

    @Override
    public void setupUi() {
        inflateLayout(R.layout.txy_ocr_detect_hor_fragment);
        initLandViews();
    }

    /**
     * No rotation here, so the crop uses the sensor width and height as given. Unlike the portrait
     * page, nothing is stored in the video buffer.
     */
    @Override
    public byte[] adjustPreviewData(byte[] data, Camera.Size previewSize) {
        // Crop the data in the frame
        Rect rect = maskView.getPreViewRect();
        return ImageUtils.crop(data, previewSize.width, previewSize.height,
                rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Intentionally left empty: the landscape page leaves the window background as it is.
     */
    @Override
    public void setStatusBarColor(int color) {
    }
}
