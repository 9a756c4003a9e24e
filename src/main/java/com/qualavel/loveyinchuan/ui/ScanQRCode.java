/*
 * Scans QR codes from the camera or from a picked photo and acts on the decoded text. The camera
 * opens in onStart and closes in onStop, and ZXingView reports results back through this class as
 * its delegate. When a jsonData extra is present the screen works as a picker: its "method"
 * selects the extra key, and the text is returned with result code 810. Otherwise the text is
 * routed by its shape: a portal link ending in a token parameter, any other web link, a JSON
 * command with data and method, or plain text shown in a dialog.
 */
package com.qualavel.loveyinchuan.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingo.qrcode.core.QRCodeView;

import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.RouterUtils;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.widget.MyInfoDialog;
import com.qualavel.loveyinchuan.widget.zxing.ZXingView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions3.RxPermissions;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.util.ArrayList;

public class ScanQRCode extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxing_view)
    ZXingView zXingView;
    @BindView(R.id.touch_light)
    TextView touchLightText;
    @BindView(R.id.flash_light)
    ImageView flashLight;
    /**
     * Ties the photo picker launch to its result in onActivityResult.
     */
    private static final int CUSTOM_REQUEST_CODE = 532;
    /**
     * Mirrors the lamp state so that a tap on either the text or the icon toggles it and keeps the
     * label and icon in step.
     */
    private boolean isFlashLightOpen = false;
    /**
     * Null when the caller passes no extra, which selects free-scan routing in
     * onScanQRCodeSuccess.
     */
    private String jsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_layout);
        ButterKnife.bind(this);
        jsonData = getIntent().getStringExtra("jsonData");
        // Registering the delegate sends camera and photo decode results, brightness changes and
        // camera errors to this activity.
        zXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }


    @Override
    protected void onStop() {
        zXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @OnClick({R.id.touch_light, R.id.flash_light, R.id.scan_back, R.id.scan_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.touch_light:
            case R.id.flash_light:
                // Both views share this branch and the flag decides the direction, e.g. false
                // opens the lamp and shows the close hint and the open icon.
                if (!isFlashLightOpen) {
                    zXingView.openFlashlight(); // 打开闪光灯
                    isFlashLightOpen = true;
                    touchLightText.setText("轻触关闭");
                    Glide.with(this).load(R.mipmap.flashlight_open).into(flashLight);
                } else {
                    zXingView.closeFlashlight();
                    isFlashLightOpen = false;
                    touchLightText.setText("轻触照亮");
                    Glide.with(this).load(R.mipmap.flashlight_close).into(flashLight);
                }
                break;
            case R.id.scan_back:
                finish();
                break;
            case R.id.scan_photo:
                RxPermissions rxPermissions = new RxPermissions(this);
                // Storage access is needed to read the picked photo; a refusal only shows a toast,
                // and the scanner keeps running.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (!granted) {//被拒绝了
                        Toast.makeText(this, "选择图片需要打开文件权限，请在设置中打开", Toast.LENGTH_SHORT).show();
                    } else {
                        // Allows one image, with videos and GIFs off and a camera tile; the chosen
                        // image comes back in onActivityResult under CUSTOM_REQUEST_CODE.
                        FilePickerBuilder.getInstance().setMaxCount(1)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .setActivityTitle("选择照片")
                                .setImageSizeLimit(5)
                                .setSpan(FilePickerConst.SPAN_TYPE.FOLDER_SPAN, 3)
                                .setSpan(FilePickerConst.SPAN_TYPE.DETAIL_SPAN, 4)
                                .enableVideoPicker(false)
                                .enableCameraSupport(true)
                                .showGifs(false)
                                .showFolderView(false)
                                .enableSelectAll(true)
                                .enableImagePicker(true)
                                .setCameraPlaceholder(R.drawable.custom_camera)
                                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .pickPhoto(this, CUSTOM_REQUEST_CODE);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts whatever the result, so a cancelled pick returns to live scanning.
        zXingView.startSpotAndShowRect();

        if (resultCode == RESULT_OK && requestCode == CUSTOM_REQUEST_CODE) {

            // Only the first selected Uri is used. It is turned into a file path because
            // decodeQRCode takes a path, and the decoded text arrives through onScanQRCodeSuccess
            // just like a camera scan.
            ArrayList<Uri> photoPaths = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
            if (photoPaths != null && photoPaths.size() > 0) {
                String path = CommonUtils.getPath(this, photoPaths.get(0));
                zXingView.decodeQRCode(path);
            }
        }
        zXingView.startSpotAndShowRect();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i("扫码结果：", result);
        // In picker mode the caller's "method" chooses the key: scanYardQrKey returns the text
        // under scanYardQrKey and scanYardQrCode under codeResult; any other method leaves the
        // screen open with no result set.
        if (!TextUtils.isEmpty(jsonData)) {
            JsonObject jsonObject = new Gson().fromJson(jsonData, JsonObject.class);
            String method = jsonObject.get("method").getAsString();
            switch (method) {
                case "scanYardQrKey":
                    Intent intent = new Intent();
                    intent.putExtra("scanYardQrKey", result);
                    setResult(810, intent);
                    finish();
                    break;
                case "scanYardQrCode":
                    Intent intent1 = new Intent();
                    intent1.putExtra("codeResult", result);
                    setResult(810, intent1);
                    finish();
                    break;
            }

        } else {
            if (result == null) {
                return;
            }
            // The vibration confirms a non-null scan before any routing happens.
            vibrate();
            // The second test means the text ends with "token=": a 40-character link whose last
            // "token=" starts at index 34 passes because 34 equals 40 − 6, so the stored token can
            // be appended as the parameter value.
            if (result.startsWith("https://city-portal.example/")
                    && result.lastIndexOf("token=") == (result.length() - 6)) {
                // Without a stored token the user is sent to login instead of opening a link with
                // an empty token.
                if (TextUtils.isEmpty(UserInfoLocalUtil.getOurToken(ScanQRCode.this))) {
                    Toast.makeText(ScanQRCode.this, "请先登录", Toast.LENGTH_SHORT).show();
                    NetUtils.goLogin(ScanQRCode.this);
                } else {
                    String url = result + UserInfoLocalUtil.getOurToken(ScanQRCode.this);
                    Log.i("扫码打开：", result);
                    openWebAc(url);
                }
            } else if (result.startsWith("http://") || result.startsWith("https://")) {
                openWebAc(result);
            } else {
                try {
                    // Text that is not JSON makes fromJson throw, and the catch below turns that
                    // into a dialog showing the raw text.
                    JsonObject json = new Gson().fromJson(result, JsonObject.class);
                    if (json != null) {
                        JsonElement data = json.get("data");
                        // Both data and method must be present as non-empty strings, otherwise the
                        // scan is ignored and the screen stays open; a non-string element makes
                        // getAsString throw and falls to the catch.
                        if (data == null) return;
                        if (TextUtils.isEmpty(data.getAsString())) return;
                        String dataStr = data.getAsString();
                        JsonElement method = json.get("method");
                        if (method == null) return;
                        if (TextUtils.isEmpty(method.getAsString())) return;
                        String methodStr = method.getAsString();
                        switch (methodStr) {
                            // This case checks the token from getToken, not the one withToken
                            // uses, and appends it only to links under one fixed prefix; other
                            // links open unchanged.
                            case "withNxToken":
                                if (TextUtils.isEmpty(UserInfoLocalUtil.getToken(ScanQRCode.this))) {
                                    Toast.makeText(ScanQRCode.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    NetUtils.goLogin(ScanQRCode.this);
                                    finish();
                                } else {
                                    if (dataStr.startsWith("https://app.zwfw.nx.gov.cn/")) dataStr += UserInfoLocalUtil.getToken(ScanQRCode.this);
                                    openWebAc(dataStr);
                                }
                                finish();
                                break;
                            case "withToken":
                                if (TextUtils.isEmpty(UserInfoLocalUtil.getOurToken(ScanQRCode.this))) {
                                    Toast.makeText(ScanQRCode.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    NetUtils.goLogin(ScanQRCode.this);
                                } else {
                                    // Same pattern with getOurToken, appended only for links under
                                    // the portal prefix tested above.
                                    if (dataStr.startsWith("https://city-portal.example/")) dataStr += UserInfoLocalUtil.getOurToken(ScanQRCode.this);
                                    openWebAc(dataStr);
                                }
                                finish();
                                break;
                            default:
                                // Any other method opens data as a link with no token added.
                                String url = dataStr;
                                openWebAc(url);
                                finish();
                                break;
                        }
                    } else {
                        // fromJson gives null for empty input, so such a scan is shown in a
                        // dialog, and dismissing it restarts spotting for the next code.
                        MyInfoDialog dialog = new MyInfoDialog();
                        dialog.showDialog(ScanQRCode.this, "扫码结果", result, "确定", true, () -> {
                            dialog.dismiss();
                            zXingView.startSpot();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyInfoDialog dialog = new MyInfoDialog();
                    dialog.showDialog(ScanQRCode.this, "扫码结果", result, "确定", true, () -> {
                        dialog.dismiss();
                    });
                }
            }
        }
    }

    public void openWebAc(String url) {
        // Every link this screen opens goes through this router with the same title.
        RouterUtils.caseToNativeWebPage(this, 0, "扫码结果", url);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A single 200 ms pulse.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = zXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The dark hint is appended at most once: "Scan the code" becomes "Scan the code" plus
            // the hint. When light returns, the text is cut at the hint's first index back to
            // "Scan the code", dropping anything after it.
            if (!tipText.contains(ambientBrightnessTip)) {
                zXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged, and the screen stays open with no preview.
        Log.e("扫码", "出错");
    }
}
