package com.tencent.could.aicamare.entity;

/**
 * 相机参数：前后摄像头、横竖屏、回调是否在主线程、预览帧率、是否复用帧缓存、是否支持缩放
 */
public class CameraConfig {
    /**
     * Defaults are back camera, callbacks on the delivering thread, portrait, 15 to 30 fps and no
     * buffer reuse.
     */
    private boolean backCamera = true;
    private boolean mainThread = true;
    private boolean land;
    /**
     * Values are plain frames per second. CameraHolder multiplies both by 1000 before passing them
     * to the camera.
     */
    private int minFps = 15;
    private int maxFps = 30;
    private boolean byteDataBuffer;
    private boolean supportZoom;

    public boolean isBackCamera() {
        return backCamera;
    }

    public void setBackCamera(boolean backCamera) {
        this.backCamera = backCamera;
    }

    public boolean isMainThread() {
        return mainThread;
    }

    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }

    public boolean isLand() {
        return land;
    }

    public void setLand(boolean land) {
        this.land = land;
    }

    public int getMinFps() {
        return minFps;
    }

    public void setMinFps(int minFps) {
        this.minFps = minFps;
    }

    public int getMaxFps() {
        return maxFps;
    }

    public void setMaxFps(int maxFps) {
        this.maxFps = maxFps;
    }

    public boolean isByteDataBuffer() {
        return byteDataBuffer;
    }

    public void setByteDataBuffer(boolean byteDataBuffer) {
        this.byteDataBuffer = byteDataBuffer;
    }

    public boolean isSupportZoom() {
        return supportZoom;
    }

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }
}
