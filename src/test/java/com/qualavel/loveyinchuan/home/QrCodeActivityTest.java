package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.QrCodeActivity;
import com.qualavel.loveyinchuan.widget.SelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {
    /**
     * The page's QR image must decode back to exactly this string.
     */
    private static final String CODE = "{\"plateNumber\":\"宁A12345\",\"userId\":\"1\"}";

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 扫码挪车：显示可扫出内容的二维码；长按后在选择框里点“保存到相册”，二维码存进相册 */
    @Test
    public void showsTheCodeAndSavesItFromTheSelectDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class);
        intent.putExtra("qrCodeStr", CODE);
        // Made visible, unlike the other screens, so its views are attached and laid out before
        // the long click.
        QrCodeActivity page = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().visible().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_QR)).getDrawable()).getBitmap();
        assertEquals(CODE, decode(qr));

        // A long click on the code's background opens the SelectDialog.
        page.findViewById(R.id.ll_qr_bg).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectDialog);
        ListView options = dialog.findViewById(R.id.dialog_list);
        // "Save to album" must be the first option, because the click below targets position 0.
        assertEquals("保存到相册", options.getAdapter().getItem(0));
        // Clicks row 0 with its own row view, as a real tap would, so the dialog's item listener
        // runs.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        // Runs the posted work so the chooser closes and the result dialog appears.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!dialog.isShowing());
        // The choice reaches the screen's listener, which saves the code's background to the
        // gallery (the tests' JVM opens java.io to Robolectric for MediaStore's write).
        Dialog shown = ShadowDialog.getLatestDialog();
        // Success is judged only by the title of the latest dialog being 保存成功.
        boolean savedDialog = shown instanceof AlertDialog && "保存成功".equals(shadowOf((AlertDialog) shown).getTitle().toString());
        assertTrue(savedDialog);
        // Saving must not close the screen.
        assertTrue(!page.isFinishing());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
