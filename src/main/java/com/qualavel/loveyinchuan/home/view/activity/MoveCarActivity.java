/*
 * Runs the move-car screen: it shows the signed-in user's name and avatar, scans another car's
 * code, and gates applying for or viewing the user's own code. Opening the screen records a
 * statistics hit, requests any missing permissions and loads the user's code list. loadData runs
 * again on every resume, so isHaveQR and list follow the server each time the screen returns. A
 * scan goes from cameraTask to CaptureActivity, then to onActivityResult, which parses the JSON
 * payload. getNumberValid then asks the server to confirm the code before ScanResultActivity
 * opens. The apply and my-code buttons read the same isHaveQR flag, so at most one of them acts at
 * any time.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.home.model.CodeResultInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.QRinfo;
import com.qualavel.loveyinchuan.utils.CheckPermissionUtils;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/home/moveCar", extras = 1)
public class MoveCarActivity extends BaseActivity {

    /**
     * Request code for the scanner launch; onActivityResult only parses results that carry this
     * code.
     */
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_CAMERA_PERM = 101;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Only loadData sets this flag, and only when the server returns code 0. It starts false, so
     * both gated buttons treat the user as having no code until the first load succeeds.
     */
    private boolean isHaveQR = false;
    /**
     * Holds the data from the last successful load; intoMyQR reads only its first entry.
     */
    private List<QRinfo.DataBean> list;

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    protected void initView() {
        // The key is built from the same label that is used as the title below.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("扫码挪车"));
        tvTitle.setText("扫码挪车");
        // Permissions are requested before the data load starts; the load does not wait for the
        // user's answer.
        initPermission();
        loadData();
        // The observer is tied to this activity's lifecycle. A null UserInfo is treated as signed
        // out, which shows a placeholder name and the default avatar.
        UserInfoLiveData.get().observe(this, (UserInfo userInfo) -> {
            if (userInfo != null) {
                tvName.setText(userInfo.nickName);
                GlideUtils.getInstance().loadUserHead(MoveCarActivity.this, ivHead, userInfo.userAvatar);
            } else {
                tvName.setText("未登录");
                GlideUtils.getInstance().loadImage(MoveCarActivity.this, ivHead, R.mipmap.ic_default_user_avatar_false);
            }
        });
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        // The user id is sent as a string, whatever numeric type CommonUtils returns.
        params.put("userId", String.valueOf(CommonUtils.getUserId()));
        OkHttpUtils.postString().url("https://app-server.example:5000/loveyc-web/app/queryUserCarQRCodestr").content(params).build().execute(new ResponseCallback<QRinfo>() {
            @Override
            public void onResponse(QRinfo response, int request) {
                // Code 0 means success. Any other code shows the server's message and leaves list
                // and isHaveQR as they were from the previous load.
                if (response.getCode() == 0){

                    list = response.getData();
                    // Null and empty data both clear the flag, so intoMyQR never indexes an empty
                    // list.
                    if (list ==null || list.isEmpty()){
                        isHaveQR = false;
                    }else {
                        isHaveQR = true;
                    }
                }else {
                    ToastUtils.showToast(MoveCarActivity.this,response.getMsg());
                }
            }
        });
    }

    /**
     * checkPermission returns only the permissions still missing; when nothing is missing the
     * array is empty and no dialog appears.
     */
    private void initPermission() {
        String[] perms = CheckPermissionUtils.checkPermission(this);
        if (perms.length != 0) {
            ActivityCompat.requestPermissions(this, perms, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call @AfterPermissionGranted methods. A camera
        // grant under REQUEST_CAMERA_PERM therefore opens the scanner without a second tap.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MoveCarActivity.this);
    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // Without the camera permission it asks with a rationale instead of launching. The
        // annotation above brings control back here once the user grants it.
        if (EasyPermissions.hasPermissions(MoveCarActivity.this, Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Intent intent = new Intent(getApplication(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(MoveCarActivity.this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }

    }

    /**
     * The plate number and user id come from the scanned code, not from the signed-in user.
     * ScanResultActivity opens only after the server reports success.
     */
    private void getNumberValid(String plateNumber, String userId) {
        OkHttpUtils.postString().url("https://app-server.example:5000/loveyc-web/app/checkCarQRCodeExists")
                .addParams("userId", userId)
                .addParams("plateNumber", plateNumber)
                .build()
                .execute(new CommonResponseCallback<Result<CodeResultInfo>>() {
                    @Override
                    public void onResponse(Result result, int requestId) {
                        // The base callback runs first, and only then does this method branch on
                        // success().
                        super.onResponse(result, requestId);
                        if (result.success()) {
                            ScanResultActivity.startActivity(MoveCarActivity.this,plateNumber,userId);
                        }else {
                            ToastUtils.showToast(MoveCarActivity.this, result.msg);
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results are parsed; the camera-permission code only gets a toast below.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Result types other than success and failure are ignored without feedback.
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    try {
                        // The scanned text must be a JSON object with the keys plateNumber and
                        // userId. Any key that is absent reaches getNumberValid as null.
                        JSONObject jsonObject = JSON.parseObject(result);
                        String plateNumber = jsonObject.getString("plateNumber");
                        String userId = jsonObject.getString("userId");
                        getNumberValid(plateNumber, userId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("请扫描正确的二维码");
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("请扫描正确的二维码");
                    }

                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    Toast.makeText(MoveCarActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PERM) {
            Toast.makeText(this, "从设置页面返回...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A single handler serves three buttons and switches on the clicked view id.
     */
    @OnClick({R.id.tv_scan, R.id.tv_apply_for, R.id.tv_my_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                cameraTask();
                break;
            case R.id.tv_apply_for:
                intoApplyFor();
                break;
            case R.id.tv_my_qr:
                intoMyQR();
                break;
        }
    }

    private void intoMyQR() {
        // With no code on record, this shows a toast asking the user to apply for one instead of
        // navigating.
        if (!isHaveQR) {
            ToastUtils.showToast("还没有挪车码，请申请挪车码");
            return;
        }
        // Only the first code is shown, even when the server returns more than one.
        Navigator.instance().intoMyQR(list.get(0).getQrCodeStr(),list.get(0).getId(),list.get(0).getPhone());
    }

    private void intoApplyFor() {
        // This is the reverse of intoMyQR's check: users who already have a code are sent to view
        // it rather than apply again.
        if (isHaveQR) {
            ToastUtils.showToast("已有挪车码,请查看-我的挪车码");
            return;
        }
        Navigator.instance().intoApplyFor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_car;
    }

    /**
     * The back arrow uses the same path as the system back button.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tv_search)
    void licensePlate(){
        Navigator.instance().intoLicensePlate();
    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes isHaveQR after the user returns from applying for or
        // deleting a code.
        super.onResume();
        loadData();
    }
}
