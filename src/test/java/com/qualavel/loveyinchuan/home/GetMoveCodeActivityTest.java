package com.qualavel.loveyinchuan.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.GetMoveCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GetMoveCodeActivityTest {

    /** 申请到的挪车码：显示可扫出挪车码内容的二维码 */
    @Test
    public void showsTheNewCode() throws Exception {
        // Passed as the extra unchanged; the scanned code must give back exactly this string.
        String code = "{\"plateNumber\":\"宁A12345\",\"userId\":\"1\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetMoveCodeActivity.class);
        intent.putExtra("qrCodeStr", code);
        GetMoveCodeActivity page = Robolectric.buildActivity(GetMoveCodeActivity.class, intent).setup().get();
        // The cast assumes iv_QR holds a BitmapDrawable; any other drawable fails here.
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_QR)).getDrawable()).getBitmap();
        // getPixels fills width × height ARGB ints, with the row stride equal to the width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decoding what is shown proves the image really encodes the string, not just that an
        // image exists.
        assertEquals(code, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }
}
