/*
 * Turns a scanned code into a chain of asynchronous Retrofit calls for face verification.
 * dealResult reads method and applyId from the scan JSON, takes a machine key from the raw QR
 * content, and sends them with the stored yard token; a non-null result's id and event type are
 * handed to initZFB. initZFB requests the FACE_SDK channel for that id, then asks for the
 * phone-state permission. stepTwo separately posts authId, certifyId and eventType as form parts
 * and passes the returned id to the WebView through WebUtils. Failed calls are only logged or
 * printed, never retried.
 */
package com.qualavel.loveyinchuan.api;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.qualavel.loveyinchuan.api.entity.FaceResponse;
import com.qualavel.loveyinchuan.api.entity.StepOneBean;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.utils.WebUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanCodeUtils {

    /**
     *
     * @param scanResult  含 method 与 applyId 的 JSON
     * @param scanQrCode  扫描到的二维码内容
     * @param view
     */
    public void dealResult(FragmentActivity context, String scanResult , String scanQrCode,  WebView view){
        // scanResult must hold string members method and applyId; a missing member makes get
        // return null before getAsString is called.
        JsonObject jsonObject = new Gson().fromJson(scanResult, JsonObject.class);
        String methodCode = jsonObject.get("method").getAsString();
        String yardToken = UserInfoLocalUtil.getString(context, "yard_token");
        String machineKey;
        // Two QR formats are accepted: JSON text containing "method", whose key member is the
        // machine key, or a URL carrying a machineKey query parameter.
        if(scanQrCode.contains("method")){
            JsonObject keyObj = new Gson().fromJson(scanQrCode, JsonObject.class);
            machineKey = keyObj.get("key").getAsString();
        }else{
            // Uri treats everything after # as fragment, so the query would be hidden; removing
            // "#/" turns x/#/p?machineKey=k into x/p?machineKey=k and getQueryParameter then
            // returns k, or null if the parameter is absent.
            scanQrCode=scanQrCode.replaceAll("#/","");
            Uri uri = Uri.parse(scanQrCode);
            machineKey = uri.getQueryParameter("machineKey");

        }

        String applyId = jsonObject.get("applyId").getAsString();
        // The channel is fixed; it is not read from the scan.
        String channel = "ZFBAPP";

        // The yard token from local storage authorizes this call; enqueue returns at once and the
        // callback runs later.
        Call<StepOneBean> call = NetUtils.yardServiceWithTowToken(context,yardToken).qrCode(machineKey,channel,applyId);
        call.enqueue(new Callback<StepOneBean>() {
            @Override
            public void onResponse(Call<StepOneBean> call, Response<StepOneBean> response) {
                // Only a 200 with a body and non-null data continues the chain; other outcomes
                // stop silently.
                if(response.code() == 200 && response.body() != null){
                    StepOneBean.DataBean result = response.body().getData();
                    if(result != null){

                        initZFB(context,result.getId(),result.getEventType(),view);
                    }
                }
            }
            @Override
            public void onFailure(Call<StepOneBean> call, Throwable t) {
               t.printStackTrace();
            }
        });
    }

    /**
     * 采取的通道    FACE_ALIPAY  统一身份认证    FACE_SDK  自建人脸识别
     */
    public void initZFB(FragmentActivity context,String certifyId, String eventType, WebView view){
        // The channel is always FACE_SDK here, and certifyId is the id returned by dealResult's
        // call.
        Call<StepOneBean> call = NetUtils.getApiWithIycToken(context).CertificationChannelToZFB("FACE_SDK",certifyId);
        call.enqueue(new Callback<StepOneBean>() {
            @Override
            public void onResponse(Call<StepOneBean> call, Response<StepOneBean> response) {
              if(response.code() == 200 && response.body() != null){
                    StepOneBean.DataBean result = response.body().getData();
                    if(result != null){
                        Logger.i("支付宝url："+result.getUrl());
                        Logger.i("支付宝certifyId："+result.getCertifyId());
                        JSONObject bundle = new JSONObject();
                        bundle.put("url", result.getUrl());
                        bundle.put("certifyId", result.getCertifyId());
                        bundle.put("bizCode","FACE_SDK");
                        // RxPermissions needs a FragmentActivity, which is why this method takes
                        // one; a denial only shows a toast, and a grant triggers nothing further
                        // here.
                        RxPermissions rxPermissions= new RxPermissions(context);
                        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted->{
                            if (!granted){
                                Toast.makeText(context, "人脸认证需要读取手机状态权限，请在设置中打开", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }else{
                  Log.i("TAG", "onResponse: 请求失败"+response);

                }
            }
            @Override
            public void onFailure(Call<StepOneBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds a multipart form from the three values and sends its parts with a fixed channel and
     * title; on success the returned id is written into the page shown in view.
     */
    public void stepTwo(Context context,String certifyId, String authId, String eventType, WebView view){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("authId",authId);
        builder.addFormDataPart("certifyId",certifyId);
        builder.addFormDataPart("eventType",eventType);
        MultipartBody multipartBody = builder.build();
        // The service method takes a list of parts, so the built body is split back into its
        // parts.
        List<MultipartBody.Part> part = multipartBody.parts();
        Call<FaceResponse> call = NetUtils.getApiWithIycToken(context).signForFace("ZFBAPP","实名认证",part);
        call.enqueue(new Callback<FaceResponse>() {
            @Override
            public void onResponse(Call<FaceResponse> call, Response<FaceResponse> response) {
                if(response.code() == 200 && response.body() != null){
                    FaceResponse.DataBean result = response.body().getData();
                    if(result != null){
                        Logger.d("第二步结果："+result);
                        // Only a 200 with non-null data reaches the page; errors leave the WebView
                        // untouched.
                        WebUtils.setIycRealFaceId(view,result.getId());
                    }
                }
            }
            @Override
            public void onFailure(Call<FaceResponse> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

}
