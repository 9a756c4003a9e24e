package com.tencent.ocr.sdk.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.could.aicamare.entity.CameraConfig;
import com.tencent.could.component.common.eventreport.utils.OcrUtils;
import com.qualavel.loveyinchuan.R;
import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.UiConfigHolder;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.component.OcrDetectTipsView;
import com.tencent.ocr.sdk.utils.FrameBuffer;
import com.tencent.ocr.sdk.utils.FrameBuffer.FrameBufferHolder;
import com.tencent.ocr.sdk.utils.ImageUtils;
import com.tencent.ocr.sdk.utils.Logger;
import com.tencent.youtu.sdkkitframework.framework.FrameRects;

/**
 * The fragment of automatic detection page
 */
public class OcrDetectFragment extends BaseFragment {

    /**
     * When preview is disabled, host touch events go to the camera holder; enabling clears the
     * listener. Does nothing unless the host is OcrDetectActivity.
     */
    @Override
    public void setPreviewEnabled(boolean enabled) {
        FragmentActivity activity = getActivity();
        if (activity instanceof OcrDetectActivity) {
            OcrDetectActivity act = (OcrDetectActivity) activity;

            if (enabled) {
                act.touchListener = null;
            } else {
                act.touchListener = event -> {
                    // The holder is checked on every event because it may be null.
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
        // Portrait config: back camera, callbacks off the main thread, a fixed 30 fps and a
        // reusable byte buffer. Unlike the landscape page, setLand is not called.
        CameraConfig config = new CameraConfig();
        config.setBackCamera(true);
        config.setMainThread(false);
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
            Logger.INSTANCE.debug("OcrDetectFragment", "setCurrentSize cameraHolder is null!");
            return;
        }
        // The mask needs the camera size before it can return either rectangle below.
        Camera.Size size = cameraHolder.getCameraSize();
        // 设置相机size，用于处理预览界面坐标系的转换
        maskView.setCurrentCamera(size);
        // Pass the height of the title bar to the mask
        maskView.setTitleSize(getActivity().getActionBar().getHeight());
        // Get the preview size
        Rect rect = maskView.getPreViewRect();
        // Frames handed on are already cropped to the preview rectangle, so it is moved to the
        // origin. For example, (40, 100, 1040, 700) becomes (0, 0, 1000, 600). The detect
        // rectangle is stored as the mask returns it.
        Rect frameRect = new Rect(0, 0, rect.width(), rect.height());
        FrameRects.getInstance().previewRect = frameRect;

        rect = maskView.getDetectRect();

        FrameRects.getInstance().detectRect = rect;
    }

    @Override
    public void setupUi() {
        inflateLayout(R.layout.txy_ocr_detect_fragment);
        // Set the detection page prompt text
        tipsView = (OcrDetectTipsView) containerLayout.findViewById(R.id.ocr_tips_tv);
        // The local album
        albumButton = (ImageButton) containerLayout.findViewById(R.id.album_image_button);
        // Get the preview video raw data
        surfaceView = (SurfaceView) containerLayout.findViewById(R.id.camera_surface_view);
        // The camera mask
        maskView = (CameraMaskView) containerLayout.findViewById(R.id.ocr_mask_view);
        // The flashlight button
        flashButton = (ImageButton) containerLayout.findViewById(R.id.light_image_button);
        // Manual button
        takePictureButton = (ImageButton) containerLayout.findViewById(R.id.take_picture_button);
        // Back button
        backIcon = (ImageView) containerLayout.findViewById(R.id.txy_detect_back);
        // The back icon exists only after inflateLayout, so it is looked up and wired here.
        backIcon.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Set the title text, the title bar style and the back button visibility
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a BaseActivity; any other host fails this cast.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Set the default - SDK prompt
        String defaultText = new StringBuilder(OcrUtils.getOcrTip(activity, ocrType))
                .append(activity.getString(R.string.txy_ocr_txt_identify)).toString();
        // The default prompt is set first so that a non-empty custom title bar text can replace
        // it.
        if (activity.titleView != null && !TextUtils.isEmpty(defaultText)) {
            activity.titleView.setText(defaultText);
        }
        // Set the preferences
        ActionBar actionBar = activity.getActionBar();
        CustomConfigUi customConfigUi = UiConfigHolder.INSTANCE.customConfigUi;
        // Set the title style
        if (customConfigUi != null) {
            if (!customConfigUi.isShowTitleBar()) {
                actionBar.hide();
            } else {
                actionBar.show();
            }

            String titleBarText =
                    customConfigUi.getTitleBarText();
            if (activity.titleView != null && !TextUtils.isEmpty(titleBarText)) {
                activity.titleView.setText(titleBarText);
            }
            // The activity's back icon is recoloured only when the title colour is not white.
            if (activity.backIcon != null && customConfigUi.getTitleColor() != Color.WHITE) {
                activity.backIcon.setBackgroundColor(customConfigUi.getTitleColor());
            }
        }

        // Set the back button visibility
        if (backIcon == null) {
            Logger.INSTANCE.debug("OcrDetectFragment", "backActionBtn in not init!");
        } else {
            CustomConfigUi config = UiConfigHolder.INSTANCE.customConfigUi;
            if (config == null) {
                Logger.INSTANCE.debug("OcrDetectFragment", "customConfigUi is null");
            } else {
                // The fragment's own back icon shows only while the title bar is hidden. INVISIBLE
                // still keeps its layout space.
                if (config.isShowTitleBar()) {
                    backIcon.setVisibility(View.INVISIBLE);
                } else {
                    backIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Portrait frames are rotated first, so width and height swap for the crop. A 1280x720 preview
     * is cropped as 720 wide and 1280 high.
     */
    @Override
    public byte[] adjustPreviewData(byte[] data, Camera.Size previewSize) {
        // The video stream data of Portrait is rotated
        byte[] rotatedData = ImageUtils.rotate(data, previewSize.width, previewSize.height);
        // Get the portrait data in the frame
        Rect rect = maskView.getPreViewRect();
        byte[] nowData = ImageUtils.crop(rotatedData, previewSize.height, previewSize.width,
                rect.left, rect.top, rect.width(), rect.height());
        // Save the video data rotated
        FrameBuffer frameBuffer = FrameBufferHolder.INSTANCE;
        // The full rotated frame goes into the video buffer and the cropped frame is returned.
        // This uses the same monitor as the preview data write in CameraEventHandler.
        synchronized (FrameBuffer.class) {
            frameBuffer.videoBuffer.put(rotatedData);
            return nowData;
        }
    }

    /**
     * Set the background color of the window
     */
    @Override
    public void setStatusBarColor(int color) {
        // -1 is Color.WHITE as an int, and it leaves the window background unchanged.
        if (color == -1) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getWindow().getDecorView().setBackgroundColor(color);
    }

}
