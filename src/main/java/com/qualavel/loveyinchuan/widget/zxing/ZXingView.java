package com.qualavel.loveyinchuan.widget.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import cn.bingo.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 用 ZXing 识别二维码的扫码控件
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 识别图片文件中的二维码，结果（识别不出为 null）交给 Delegate.onScanQRCodeSuccess
     */
    @Override
    public void decodeQRCode(String picturePath) {
        String text = null;
        // decodeFile gives null for a missing or unreadable file; the delegate then gets null.
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Holds one ARGB int per pixel for the whole image. A 4000x3000 photo needs 48 MB
            // here.
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
            } catch (Exception e) {
                // 没有可识别的二维码
            }
        }
        // The delegate is called even when nothing was found, with null.
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(text);
        }
    }
}
