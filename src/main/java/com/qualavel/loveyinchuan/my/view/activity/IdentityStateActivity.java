/*
 * Shows the user's identity-verification level and lets them start the two verification steps.
 * initView observes UserInfoLiveData and redraws the level, the progress bar and the second and
 * third tiers each time a non-null user info arrives. Tapping the third tier checks the camera
 * permission through EasyPermissions, then opens face recording for a result. onActivityResult
 * uploads the cropped image and a Base64 form of the face bytes. On success it updates the shared
 * UserInfo object in place and switches the same views to the LV3 state.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.Base64Utils;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/my/icon_identity", extras = 1)
public class IdentityStateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for face recording; onActivityResult acts only on this code.
     */
    private static final int CODE_FACE_RECORD = 1024;
    public static final int REQUEST_CAMERA_PERM = 110;


    @BindView(R.id.iv_state3)
    ImageView ivState3;
    @BindView(R.id.tv_authentication3)
    TextView tvAuthentication3;
    @BindView(R.id.ll_authentication3)
    LinearLayout llAuthentication3;
    @BindView(R.id.iv_back_grey3)
    ImageView ivBackGrey3;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication2;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication2;
    @BindView(R.id.iv_back_grey)
    ImageView ivBackGrey2;
    @BindView(R.id.iv_state)
    ImageView ivState2;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_state;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    protected void initView() {

        tvTitle.setText("身份认证");
        // The anonymous listeners below capture this, because inside them `this` would mean the
        // listener.
        IdentityStateActivity activity = this;

        // The activity is the lifecycle owner, so redraws happen only while it is active. A null
        // value leaves the previous rendering in place.
        UserInfoLiveData.get().observe(this, info -> {
            if (info == null) {
                return;
            }
            tvName.setText(info.nickName);
            String lv = info.roleIDCode;
            tvGrade.setText(lv);
            // Full certification needs both authorized and a role code equal to "LV3". Example:
            // not authorized gives 33, authorized with LV2 gives 67, authorized with LV3 gives
            // 100.
            boolean ratedCertifying = info.authorized && "LV3".equals(lv);
            int percentOfGrade = info.authorized ? (ratedCertifying ? 100 : 67) : 33;
            progressBar.setProgress(percentOfGrade);
            ivState2.setImageResource(info.authorized ? R.mipmap.crown_selected : R.mipmap.crown_un_selected);
            tvAuthentication2.setText(info.authorized ? "已认证" : "去认证");
            tvAuthentication2.setTextColor(info.authorized ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_FF5252));
            // Passing null when authorized removes any handler that an earlier, unauthorized
            // emission set.
            llAuthentication2.setOnClickListener(info.authorized ? null : new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Navigator.instance().intoAuthentication();
                }
            });
            ivBackGrey2.setVisibility(info.authorized ? View.GONE : View.VISIBLE);

            if (ratedCertifying) {
                ivState3.setImageResource(R.mipmap.crown_selected);
                tvAuthentication3.setText("已认证");
                tvAuthentication3.setTextColor(getResources().getColor(R.color.color_999999));
                ivBackGrey3.setVisibility(View.GONE);
            } else {
                // Each non-certified emission replaces this listener, so a tap checks the info
                // captured by the latest render.
                llAuthentication3.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Face verification requires the real-name step first; until then a tap
                        // only shows a toast.
                        if (!info.authorized) {
                            ToastUtils.showToast("请先进行实名认证");
                            return;
                        }
                        // With camera access the recorder opens at once; otherwise the request is
                        // made, and a later grant runs cameraGrant.
                        if(EasyPermissions.hasPermissions(activity,Manifest.permission.CAMERA)){
                            Navigator.instance().intoFaceRecord(activity, CODE_FACE_RECORD);
                        }else {
                            EasyPermissions.requestPermissions(activity,"需要摄像机权限",REQUEST_CAMERA_PERM,Manifest.permission.CAMERA);
                        }
                    }

                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied and
        // calls the method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    /**
     * EasyPermissions calls this once every permission for REQUEST_CAMERA_PERM is granted. The
     * check repeats the launch-or-request logic, so a direct call behaves the same.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraGrant(){
        if(EasyPermissions.hasPermissions(this,Manifest.permission.CAMERA)){
            Navigator.instance().intoFaceRecord(this, CODE_FACE_RECORD);
        }else {
            EasyPermissions.requestPermissions(this,"需要请求camera权限",REQUEST_CAMERA_PERM,Manifest.permission.CAMERA);
        }
    }

    /**
     * Left empty because cameraGrant already opens the recorder after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the dialog that leads to app settings. After a plain
        // denial nothing happens, and the next tap asks again.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            new AppSettingsDialog.Builder(this,"当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消",null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    /**
     * The binding class attaches this to iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, such as a return from the settings dialog, do nothing here beyond
        // super.
        if (requestCode == CODE_FACE_RECORD) {
            // A cancelled or failed recording shows a toast and skips the upload.
            if (resultCode != Activity.RESULT_OK) {
                ToastUtils.showToast("人脸识别认证失败");
                return;
            }
            // Reads the "face" byte array and the "file" path that the recording screen returns.
            final byte[] face = data.getByteArrayExtra("face");
            String cropPath = data.getStringExtra("file");
            File cropFile = new File(cropPath);
            // The same encoded string is sent as faceFeature and stored on UserInfo on success.
            final String faceFeature = Base64Utils.encode(face);
            // Multipart form holding the cropped image file, the user id and the face feature
            // string.
            OkHttpUtils.postForm()
                    .url("https://api.server.example:5000/loveyc-web/app/faceIdAuth")
                    .addFile("file", cropFile.getName(), cropFile)
                    .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                    .addParams("faceFeature", faceFeature)
                    .build()
                    .execute(new ResponseCallback<BaseInfo>() {
                        @Override
                        public void onResponse(BaseInfo response, int id) {
                            // Code 0 means success. Any other code shows a toast and leaves the
                            // user info and views unchanged.
                            if (response.getCode() == 0) {
                                ToastUtils.showToast("认证成功");
                                // Fields are set on the object the live data already holds, and no
                                // new value is set, so observers are not called. The views below
                                // are updated by hand to match what initView draws for LV3.
                                UserInfo info = UserInfoLiveData.get().getValue();
                                info.face = face;
                                info.roleIDCode = "LV3";
                                info.faceAuthorized = true;
                                info.faceFeature = faceFeature;

                                tvGrade.setText("LV3");
                                ivState3.setImageResource(R.mipmap.crown_selected);
                                tvAuthentication3.setText("已认证");
                                tvAuthentication3.setTextColor(getResources().getColor(R.color.color_999999));
                                ivBackGrey3.setVisibility(View.GONE);
                                // Removing the handler stops a verified user from starting face
                                // recording again.
                                llAuthentication3.setOnClickListener(null);
                                progressBar.setProgress(100);
                            } else {
                                ToastUtils.showToast("认证失败");
                            }
                        }
                    });
        }
    }
}
