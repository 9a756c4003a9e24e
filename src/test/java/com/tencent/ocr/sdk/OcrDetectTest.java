package com.tencent.ocr.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;
import com.tencent.ocr.sdk.activity.OcrLandDetectActivity;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.fragment.BaseFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 识别页：竖屏/横屏打开；检测到证件图片后识别出字段；识别失败、检测超时与取消的错误 */
@RunWith(RobolectricTestRunner.class)
public class OcrDetectTest {
    /** 识别服务替身的密钥（stubs/backend/data/store/ocrSecrets.json，占位值） */
    private static final String SECRET_ID = "AKIDocrStandIn0001";
    private static final String SECRET_KEY = "ocr-stand-in-placeholder-key";

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private Activity host;

    private final ISDKKitResultListener listener = new ISDKKitResultListener() {
        @Override
        public void onProcessSucceed(String response, String srcBase64Image, String requestId) {
            results.add("ok " + response);
        }

        @Override
        public void onProcessFailed(String errorCode, String message, String requestId) {
            results.add("fail " + errorCode + " " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        OcrSDKKit.getInstance().initWithConfig(app, new OcrSDKConfig().setSecretId(SECRET_ID).setSecretKey(SECRET_KEY)
                .setAutoTimeoutMs(1500));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("youtu.picture");
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    /** 打开识别页：竖屏标题“身份证识别”与框内提示；横屏另一页面，其返回键取消识别 */
    @Test
    public void opensPortraitAndLandscapeScreens() {
        OcrSDKKit.getInstance().startProcessOcr(host, OcrType.IDCardOCR_FRONT, new CustomConfigUi(), listener);
        OcrDetectActivity portrait = start(OcrDetectActivity.class);
        assertEquals("身份证识别", portrait.titleView.getText().toString());
        assertEquals("", text(portrait, R.id.ocr_tips_tv));
        assertTrue(portrait.findViewById(R.id.camera_surface_view).isShown());

        CustomConfigUi land = new CustomConfigUi();
        land.setLandscape(true);
        land.setShowTipsText("请把银行卡放平");
        OcrSDKKit.getInstance().startProcessOcr(host, OcrType.BankCardOCR, land, listener);
        OcrLandDetectActivity landscape = start(OcrLandDetectActivity.class);
        assertEquals("请把银行卡放平", text(landscape, R.id.ocr_tips_tv_land));
        landscape.findViewById(R.id.txy_land_back_action_btn).performClick();
        assertTrue(landscape.isFinishing());
        assertEquals("[fail OcrSdk.UserCancelOcr 用户取消识别]", results.toString());
    }

    /** 相机预览起来后，检测框架拿到证件图片（PNG 文字块带字段），签名请求识别服务，回调得到字段并关闭页面 */
    @Test
    public void recognizesTheFieldsOfAPicture() throws Exception {
        System.setProperty("youtu.picture", picture("Name", "张三", "IdNum", "640102199001011234").getPath());
        OcrSDKKit.getInstance().startProcessOcr(host, OcrType.IDCardOCR_FRONT, new CustomConfigUi(), listener);
        OcrDetectActivity activity = start(OcrDetectActivity.class);
        surfaceCreated(activity);
        waitForResult();
        assertTrue(results.get(0), results.get(0).startsWith("ok "));
        JSONObject response = new JSONObject(results.get(0).substring(3));
        assertEquals("张三", response.getString("Name"));
        assertEquals("640102199001011234", response.getString("IdNum"));
        assertTrue(activity.isFinishing());
    }

    /** 图片上没有字段：识别服务的错误交给回调；没有图片：检测超时后提示切换手动拍摄 */
    @Test
    public void reportsFailedRecognitionAndTimeout() throws Exception {
        System.setProperty("youtu.picture", picture().getPath());
        OcrSDKKit.getInstance().startProcessOcr(host, OcrType.IDCardOCR_FRONT, new CustomConfigUi(), listener);
        OcrDetectActivity failed = start(OcrDetectActivity.class);
        surfaceCreated(failed);
        waitForResult();
        assertEquals("[fail FailedOperation.OcrFailed OCR识别失败]", results.toString());
        assertTrue(failed.isFinishing());
        controllers.remove(0).pause().stop().destroy();

        System.clearProperty("youtu.picture");
        OcrSDKKit.getInstance().startProcessOcr(host, OcrType.IDCardOCR_FRONT, new CustomConfigUi(), listener);
        OcrDetectActivity timeout = start(OcrDetectActivity.class);
        surfaceCreated(timeout);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("未能识别证件，是否切换模式拍照上传?", ((TextView) dialog.findViewById(R.id.txy_dialog_text)).getText().toString());
        dialog.findViewById(R.id.txy_dialog_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(timeout.findViewById(R.id.take_picture_button).isShown());
    }

    private <T extends BaseActivity> T start(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.add(controller);
        return controller.get();
    }

    /** 预览 Surface 建好（设备上由系统回调） */
    private static void surfaceCreated(BaseActivity activity) {
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.txy_ocr_container);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(fragment.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    private void waitForResult() {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            SplashActivityTest.idleReal();
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(results.toString(), 1, results.size());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 1x1 的 PNG，字段写在 iTXt 文字块（关键字为字段名） */
    private static File picture(String... fields) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).put((byte) 0).array());
        for (int i = 0; i < fields.length; i += 2) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            text.write(fields[i].getBytes(StandardCharsets.ISO_8859_1));
            text.write(new byte[]{0, 0, 0, 0, 0});
            text.write(fields[i + 1].getBytes(StandardCharsets.UTF_8));
            chunk(png, "iTXt", text.toByteArray());
        }
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[]{0, (byte) 0x80});
        deflater.finish();
        byte[] idat = new byte[64];
        chunk(png, "IDAT", java.util.Arrays.copyOf(idat, deflater.deflate(idat)));
        chunk(png, "IEND", new byte[0]);
        File file = File.createTempFile("card", ".png");
        Files.write(file.toPath(), png.toByteArray());
        return file;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
