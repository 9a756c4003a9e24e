package com.qualavel.loveyinchuan.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.MoveCarActivity;
import com.qualavel.loveyinchuan.home.view.activity.MyQRActivity;
import com.qualavel.loveyinchuan.home.view.activity.ScanResultActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {
    /**
     * The QR image on the page must decode back to exactly this string: user 3's plate and id.
     */
    private static final String CODE = "{\"plateNumber\":\"宁B54321\",\"userId\":\"3\"}";

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        // Logs in as user 3, the owner named in CODE.
        PreferenceUtils.getInstance().login(3, "token-of-user-3");
    }

    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
    }

    /** 我的挪车码：显示车牌、打码的手机号和可扫出内容的二维码；确认删除后扫到它的人联系不到车主 */
    @Test
    public void showsAndDeletesTheCode() throws Exception {
        MoveCarActivity moveCar = Robolectric.buildActivity(MoveCarActivity.class).setup().get();
        // The click repeats inside waitFor because the answer depends on a load that may not be
        // done. The "already has a code" toast confirms that user 3 owns a code before it is
        // deleted.
        waitFor(() -> {
            moveCar.findViewById(R.id.tv_apply_for).performClick();
            return "已有挪车码,请查看-我的挪车码".equals(ShadowToast.getTextOfLatestToast());
        });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyQRActivity.class);
        intent.putExtra("qrCodeStr", CODE);
        intent.putExtra("id", 2);
        intent.putExtra("phone", "13800000003");
        MyQRActivity page = Robolectric.buildActivity(MyQRActivity.class, intent).setup().get();
        assertEquals("宁B54321", ((TextView) page.findViewById(R.id.tv_plate_number)).getText().toString());
        // The middle four digits are masked: 13800000003 shows as 138****0003.
        assertEquals("138****0003", ((TextView) page.findViewById(R.id.tv_phone_number)).getText().toString());
        // The delete icon must be visible on this page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_delete).getVisibility());
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_QR)).getDrawable()).getBitmap();
        // Decodes the rendered bitmap to prove the image encodes CODE itself, not just some QR
        // code.
        assertEquals(CODE, decode(qr));

        // Delete asks for confirmation; the positive button confirms it.
        page.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The page finishes only after the deletion answers, and the toast is checked after that.
        waitFor(page::isFinishing);
        assertEquals("已经删除挪车码", ShadowToast.getTextOfLatestToast());

        // 挪车码已删除：扫到它的人联系不到车主
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class);
        // Simulates someone who scanned the deleted code: the same plate and owner 3. Calling must
        // now report that no owner number exists.
        scanned.putExtra("plateNumber", "宁B54321");
        scanned.putExtra("userId", "3");
        ScanResultActivity contact = Robolectric.buildActivity(ScanResultActivity.class, scanned).setup().get();
        contact.findViewById(R.id.rl_phone).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "未查询到车主号码，挪车码可能已经被删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the bitmap into ARGB pixels, binarizes them and decodes with every format. ZXing
     * throws if it finds no code, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
