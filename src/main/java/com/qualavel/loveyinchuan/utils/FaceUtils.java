/*
 * Runs online identity verification through IdentityVerifyController and reports the outcome to
 * the backend. identityVerify first checks two runtime permissions. If both are granted, it starts
 * verification with appKey and ocrKey. If not, it only requests them and returns, so verification
 * must be started again after the user grants them. The result listener sends a passed check to
 * uploadingSuccess, which posts the ID card fields, and sends every other outcome to
 * uploadingError, which posts a failure report.
 */
package com.qualavel.loveyinchuan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;

import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.identityverify.controller.IdentityVerifyController;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

public class FaceUtils {

    /**
     * Created when the class is first used, so the constructor's statistics call runs at that
     * point; because the constructor is public, every other new FaceUtils also records one.
     */
    private final static FaceUtils instance = new FaceUtils();

    public static FaceUtils instance(){
        return  instance;
    }

    public FaceUtils(){
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey(""));
    }

    private String appKey = "";
    private String ocrKey = "";

    /**
     * The same two permissions that identityVerify checks; this array is what gets requested when
     * either is missing.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    public void identityVerify(final Activity mContext) {
        int checkWriteStoragePermission =
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkReadPhoneStatePermission =
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE);
        // Verification starts only if both permissions are granted; missing either one leads to
        // the request branch.
        if (checkWriteStoragePermission == PackageManager.PERMISSION_GRANTED
                && checkReadPhoneStatePermission == PackageManager.PERMISSION_GRANTED) {
            // 已经获得权限 可以执行需要权限的操作
            IdentityVerifyController.getInstance(mContext
                            .getApplication(), appKey)
                    .startIdentityVerify(mContext,
                            "在线身份核查",
                            "12313",
                            "", ocrKey, 3,
                            new CcbUploadIDcardHelper.ISignContractResultListener() {
                                @Override
                                public void openFinish(boolean b, SignContractSJPX03Model signContractSJPX03Model) {
                                    LogUtils.e("TAG", "boolean==" + b);
                                    if (b) {
                                        LogUtils.e("TAG", signContractSJPX03Model.getCmp_Rslt_Ind() + "");
                                        // The comparison is written on the literal, so a null
                                        // result indicator counts as failure too; any value other
                                        // than exactly "SUCCESS" reports a failure and shows a
                                        // toast.
                                        if (!"SUCCESS".equals(signContractSJPX03Model.getCmp_Rslt_Ind())) {
                                            uploadingError();
                                            ToastUtils.showToast("");
                                        } else {
                                            uploadingSuccess(signContractSJPX03Model);
                                        }

                                    } else {
                                        // The flow did not finish successfully, so only the
                                        // failure report is sent, with no toast.
                                        uploadingError();
                                    }
                                }
                            });


        } else {//申请权限
            // The request is asynchronous and its answer goes to the Activity with request code
            // 100; nothing here restarts verification afterwards.
            ActivityCompat.requestPermissions(mContext, permissions, 100);
        }
    }

    /**
     * 上传身份验证信息
     * @param signContractSJPX03Model
     */
    private void uploadingSuccess(SignContractSJPX03Model signContractSJPX03Model) {
        OkHttpUtils.postString().url("https://backend.example:5000/loveyc-web/app/ccbFaceAuth")
                .addParams("userID",String.valueOf(CommonUtils.getUserId()))
                .addParams("race", signContractSJPX03Model.getIDCardNation())
                .addParams("name", signContractSJPX03Model.getCst_Nm())
                .addParams("gender", signContractSJPX03Model.getIDCardSex())
                .addParams("idCard", signContractSJPX03Model.getCrdt_No())
                .addParams("address", signContractSJPX03Model.getIDCardAddress())
                .addParams("signingOrg", signContractSJPX03Model.getIDCardAuthority())
                .addParams("startDateLabel", signContractSJPX03Model.getIDCardValidBegin())
                .addParams("endDateLabel", signContractSJPX03Model.getIDCardValidEnd())
                .addParams("birth", CommonUtils.StringOrDate(signContractSJPX03Model.getIDCardBirthday()))
                .build().execute(new CommonResponseCallback<Result<Void>>() {
            @Override
            public void onResponse(Result<Void> response, int id) {
                super.onResponse(response, id);
                // On a failed server result it shows the server's msg, or an empty toast if msg is
                // empty, and skips the refresh below.
                if (!response.success()) {
                    ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "" : response.msg);
                    return;
                }
                // Observers of the user info are told to refresh only after the server accepts the
                // identity data.
                UserInfoLiveData.get().notifyUserInfoChanged();
                ToastUtils.showToast("身份认证成功");

            }
        });
    }

    /**
     * 验证失败上传失败原因
     */
    private void uploadingError(){
        OkHttpUtils.postString().url("https://backend.example:5000/loveyc-web/app/faceAuthFail")
                .addParams("userId",String.valueOf(CommonUtils.getUserId()))
                .addParams("failReason","")
                .build().execute(new CommonResponseCallback<Result<Void>>() {
            @Override
            public void onResponse(Result<Void> response, int id) {
                super.onResponse(response, id);
                // The failure report's response is only logged; nothing is shown to the user.
                LogUtils.e("TAG","uploadingError:  "+response.msg);
            }
        });

    }

}
