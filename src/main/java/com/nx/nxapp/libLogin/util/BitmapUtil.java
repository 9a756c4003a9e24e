package com.nx.nxapp.libLogin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Pictures as Base64 (the platform's faceImg), and pictures loaded from a URL.
 */
public class BitmapUtil {

    public interface LoadBitmapCallback {
        void onSuccess(Bitmap bitmap);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        // Null in, null out: a caller must check before sending it as faceImg.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 is smaller than PNG but drops transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Loads the picture on a thread of its own and hands it over on the main thread (not when it fails). */
    public static void urlToBitMap(final String url, final LoadBitmapCallback callback) {
        // One thread per call, and nothing cancels it, so the callback may run after the caller's
        // screen has closed.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // The result is posted to the main thread so the callback can touch views. A
                    // failed or undecodable load never calls back, so callers must not wait for
                    // one.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(bitmap));
                }
            } catch (Exception e) {
                LogUtil.e("urlToBitMap " + e);
            }
        }).start();
    }
}
