// Stand-in for BGAQRCode's QRCodeView (cn.bingo.qrcode, served by no registry): the camera preview
// of a device. No camera here; decoding a picture file is left to the subclass (the app's ZXingView).
package cn.bingo.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;
    private final ScanBoxView scanBoxView = new ScanBoxView();

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** No camera on this host: the delegate hears that it could not be opened. */
    public void startCamera() {
        // Always fails here, unlike BGAQRCode, which opens the camera and starts its preview.
        if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Decodes the QR code in the picture at picturePath; the delegate hears the text, or null. */
    public abstract void decodeQRCode(String picturePath);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
