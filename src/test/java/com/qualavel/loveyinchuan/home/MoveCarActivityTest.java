package com.qualavel.loveyinchuan.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.CaptureActivity;
import com.qualavel.loveyinchuan.home.view.activity.MoveCarActivity;
import com.qualavel.loveyinchuan.home.view.activity.ScanResultActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoveCarActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        CaptureFragment.setCameraPicture(null);
        PreferenceUtils.getInstance().logout();
    }

    /** 扫一扫：相机前的挪车码解出车牌和车主，服务端确认挪车码存在后打开联系车主页 */
    @Test
    public void scanningACodeOpensTheOwnerContact() throws Exception {
        MoveCarActivity moveCar = Robolectric.buildActivity(MoveCarActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = scan(moveCar);
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        CaptureFragment.setCameraPicture(picture("{\"plateNumber\":\"宁A12345\",\"userId\":\"2\"}"));
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(moveCar).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        Intent next = waitForNext(moveCar);
        assertNotNull(next);
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("宁A12345", next.getStringExtra("plateNumber"));
        assertEquals("2", next.getStringExtra("userId"));
    }

    /** 出错：扫不出二维码、扫到的挪车码不存在、没有挪车码时查看我的挪车码 */
    @Test
    public void refusals() throws Exception {
        MoveCarActivity moveCar = Robolectric.buildActivity(MoveCarActivity.class).setup().get();
        idle(20);
        moveCar.findViewById(R.id.tv_my_qr).performClick();
        assertEquals("还没有挪车码，请申请挪车码", ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult scan = scan(moveCar);
        CaptureFragment.setCameraPicture(picture(null));
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(moveCar).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        scan = scan(moveCar);
        CaptureFragment.setCameraPicture(picture("{\"plateNumber\":\"宁A99999\",\"userId\":\"2\"}"));
        capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(moveCar).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        for (int i = 0; i < 100 && !"该挪车码不存在或已被删除".equals(ShadowToast.getTextOfLatestToast()); i++) idle(1);
        assertEquals("该挪车码不存在或已被删除", ShadowToast.getTextOfLatestToast());
    }

    private static ShadowActivity.IntentForResult scan(MoveCarActivity moveCar) {
        while (shadowOf(moveCar).getNextStartedActivityForResult() != null) ;
        shadowOf(Looper.getMainLooper()).idle();
        moveCar.findViewById(R.id.tv_scan).performClick();
        while (shadowOf(moveCar).getNextStartedActivity() != null) ;   // 已启动的页面（权限请求、扫码页）都取走，之后等的是扫码结果打开的页面
        return shadowOf(moveCar).getNextStartedActivityForResult();
    }

    /** A picture file of the QR code of text (a blank picture for null). */
    private static String picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text == null ? new BitMatrix(400) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static Intent waitForNext(Activity activity) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle(1);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
