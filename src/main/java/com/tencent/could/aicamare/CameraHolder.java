package com.tencent.could.aicamare;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.tencent.could.aicamare.callback.CameraEventListener;
import com.tencent.could.aicamare.callback.CameraLoggerCallBack;
import com.tencent.could.aicamare.entity.CameraConfig;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：按配置打开前/后摄像头、在给定的Surface上预览、把每帧数据交给监听者、点击对焦、关闭与释放
 */
public class CameraHolder {
    private static final String TAG = "CameraHolder";

    private Camera camera;
    private int cameraId = -1;
    private int rotate;
    private CameraConfig config = new CameraConfig();
    private CameraEventListener eventListener;
    private CameraLoggerCallBack loggerCallBack;
    private SurfaceHolder surfaceHolder;
    private HandlerThread frameThread;
    private Handler frameHandler;
    private boolean previewing;

    public void setLoggerCallBack(CameraLoggerCallBack loggerCallBack) {
        this.loggerCallBack = loggerCallBack;
    }

    public void setEventListener(CameraEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 记下相机参数；相机在Surface创建后由 openCamera 打开
     */
    public void initCameraHolder(Context context, CameraConfig config) {
        if (config != null) {
            this.config = config;
        }
        // Landscape previews without rotation and portrait turns the display 90 degrees.
        // openCamera applies this value, so it must be set before the camera opens.
        rotate = this.config.isLand() ? 0 : 90;
        log("init camera holder, land: " + this.config.isLand());
    }

    public void openCamera() {
        // If the camera is already open, this does nothing and does not send onCameraSucceed
        // again.
        if (camera != null) {
            return;
        }
        try {
            int wanted = config.isBackCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            // Stays 0 when no camera faces the wanted way, so camera 0 is opened instead.
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            cameraId = id;
            camera.setDisplayOrientation(rotate);
        } catch (RuntimeException e) {
            camera = null;
            error(1, "open camera failed: " + e.getMessage());
            return;
        }
        if (eventListener != null) {
            eventListener.onCameraSucceed();
        }
    }

    public Camera getCurrentCamera() {
        return camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getCurrentRotate() {
        return rotate;
    }

    public Camera.Size getCameraSize() {
        if (camera == null) {
            return null;
        }
        return camera.getParameters().getPreviewSize();
    }

    /**
     * 在给定Surface上开始预览；每帧NV21数据交给监听者（非主线程配置时在相机线程上）
     */
    public void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            error(3, "start preview without camera");
            return;
        }
        if (holder == null) {
            error(4, "start preview without surface");
            return;
        }
        // Kept so startPreviewByResume can restart the preview on the same surface.
        surfaceHolder = holder;
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            // setPreviewFpsRange takes frames per second times 1000, so the default 15 to 30
            // becomes 15000 to 30000.
            parameters.setPreviewFpsRange(config.getMinFps() * 1000, config.getMaxFps() * 1000);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // setParameters throws RuntimeException if the device rejects a value, such as an fps
            // range it does not support. That exception is caught below and reported as code 3.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            Camera.Size size = parameters.getPreviewSize();
            Camera.PreviewCallback callback = (data, cam) -> frame(data, cam);
            if (config.isByteDataBuffer()) {
                // One NV21 buffer uses 12 bits per pixel, so 640x480 gives 460800 bytes. With a
                // single buffer, further frames are skipped until it is handed back.
                camera.addCallbackBuffer(new byte[size.width * size.height * 3 / 2]);
                camera.setPreviewCallbackWithBuffer(callback);
            } else {
                camera.setPreviewCallback(callback);
            }
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            error(3, "start preview failed: " + e.getMessage());
            return;
        }
        if (eventListener != null) {
            eventListener.onPreviewSucceed();
        }
    }

    private void frame(final byte[] data, final Camera cam) {
        if (data == null) {
            error(5, "preview frame is null");
            return;
        }
        Runnable deliver = () -> {
            if (eventListener != null) {
                eventListener.onDataFrameCallBack(data);
            }
            // The buffer is handed back only after the listener returns, and only to the camera
            // that filled it. A camera that has since been closed gets nothing back.
            if (config.isByteDataBuffer() && cam == camera && cam != null) {
                cam.addCallbackBuffer(data);
            }
        };
        // In main-thread mode the listener runs on the thread that delivered the frame.
        if (config.isMainThread()) {
            deliver.run();
        } else {
            // The frame thread is created on the first frame and kept until release.
            if (frameThread == null) {
                frameThread = new HandlerThread("txy-camera-frame");
                frameThread.start();
                frameHandler = new Handler(frameThread.getLooper());
            }
            frameHandler.post(deliver);
        }
    }

    public void stopPreviewByOnPause() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void startPreviewByResume() {
        // Needs a surface from an earlier startPreview; until then this does nothing.
        if (camera != null && !previewing && surfaceHolder != null) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * 抬手时对焦
     */
    public void onTouchEvent(MotionEvent event) {
        // Focuses once per touch, when the finger lifts.
        if (camera == null || event == null || event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        try {
            camera.autoFocus((success, cam) -> {
                if (success) {
                    if (eventListener != null) {
                        eventListener.onAutoFocusSucceed();
                    }
                } else {
                    error(6, "auto focus failed");
                }
            });
        } catch (RuntimeException e) {
            error(6, "auto focus failed: " + e.getMessage());
        }
    }

    public void closeCamera() {
        if (camera == null) {
            return;
        }
        try {
            // The callback is cleared first so that no frame arrives while the preview stops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        } catch (RuntimeException e) {
            // State is cleared even on failure so a later openCamera can try again. onCameraClosed
            // is not sent in that case.
            camera = null;
            previewing = false;
            error(2, "close camera failed: " + e.getMessage());
            return;
        }
        camera = null;
        previewing = false;
        if (eventListener != null) {
            eventListener.onCameraClosed();
        }
    }

    public void release() {
        closeCamera();
        // quitSafely lets frames that were already posted finish before the thread ends.
        if (frameThread != null) {
            frameThread.quitSafely();
            frameThread = null;
            frameHandler = null;
        }
        // Listeners are cleared last so that closeCamera's events still reach them.
        eventListener = null;
        loggerCallBack = null;
    }

    /**
     * Logs first, then notifies. Every failure path returns right after this call.
     */
    private void error(int code, String msg) {
        log(msg);
        if (eventListener != null) {
            eventListener.onEventError(code, msg);
        }
    }

    private void log(String msg) {
        if (loggerCallBack != null) {
            loggerCallBack.logInfo(TAG, msg);
        }
    }
}
