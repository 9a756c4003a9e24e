// Stand-in for the uuzuche zxing-library's CaptureFragment (not served by Maven Central): the camera scanner. This
// host has no camera: the picture in front of it is a file set with setCameraPicture(path); when the fragment
// resumes it reads that picture (PNG, JPEG) and decodes it with ZXing and reports the text, or a failure. Without a picture nothing is seen.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureFragment extends Fragment {
    private static String cameraPicture;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** Puts the picture file at path in front of the camera (null: nothing in view). */
    public static void setCameraPicture(String path) {
        cameraPicture = path;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Decodes once per resume from the set file, unlike the library, which decodes camera frames
     * continuously.
     */
    @Override
    public void onResume() {
        super.onResume();
        String path = cameraPicture;
        if (path == null || analyzeCallback == null) return;
        // the picture is read with the JVM's image decoder, as this host's camera would see it
        Bitmap bitmap = null;
        String text = null;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.File(path));
            if (image != null) {
                int w = image.getWidth();
                int h = image.getHeight();
                int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
                bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
                try {
                    text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
                } catch (Exception e) {
                    text = null;
                }
            }
        } catch (java.io.IOException e) {
            bitmap = null;
        }
        if (text != null) analyzeCallback.onAnalyzeSuccess(bitmap, text);
        else analyzeCallback.onAnalyzeFailed();
    }
}
