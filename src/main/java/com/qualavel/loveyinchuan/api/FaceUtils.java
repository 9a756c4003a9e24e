/*
 * Runs a face verification that a web page starts. The flow asks the server for an authorization
 * record and a channel. When the channel is "ZFBAPP", it starts a face scan through the service
 * object that HomeActivity holds statically, then posts the scan result back to the server and
 * passes the returned id or result to the page through WebUtils or evaluateJavascript. Every step
 * shares the instance fields: getAuthFields or checkAuth sets mContext and the authorization
 * fields, initZFB or updateCertificationToZFB sets bizCode, appVersion and ourCertifyId, and
 * signForFace, faceCallBack, forceFace and saveError read them. Each network step is asynchronous,
 * so the next step runs from the previous response callback on the same instance.
 */
package com.qualavel.loveyinchuan.api;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.qualavel.loveyinchuan.api.entity.FaceBean;
import com.qualavel.loveyinchuan.api.entity.FaceResponse;
import com.qualavel.loveyinchuan.api.entity.GjjBean;
import com.qualavel.loveyinchuan.api.entity.StepOneBean;
import com.qualavel.loveyinchuan.ui.HomeActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.qualavel.loveyinchuan.utils.WebUtils;
import com.qualavel.loveyinchuan.widget.FaceErrorInfoDialog;
import com.qualavel.loveyinchuan.widget.LoadingApngDialog;
import com.qualavel.loveyinchuan.widget.MyInfoDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance holds the state of one verification at a time; each getAuthFields call clears
 * authFields, note and faceBean before its request, so two overlapping flows on the same instance
 * would overwrite each other's values.
 */
public class FaceUtils {

    //存放返回参数
    private String authFields, ywlsh, ourCertifyId, bizCode, appVersion, requestType, token, licenseEventId,
            licenseIds, expirationTime, expirationKey, faceChannel, note;

    /**
     * Set by getAuthFields or checkAuth; every other method uses it for dialogs, toasts,
     * preferences and the API client, so one of those two must run first.
     */
    private FragmentActivity mContext;
    /**
     * The page that receives results from faceCallBack and forceFace; only getAuthFields sets it,
     * because checkAuth works with its own parameter instead.
     */
    private WebView webView;

    // 人脸新增业务信息
    private FaceBean faceBean;//sign

    /**
     * 添加其他参数
     *
     * @return
     */
    public List<MultipartBody.Part> addOtherParams() {
        // The builder is used only to turn the stored otherParams JSON into parts; each key of the
        // object becomes one part holding its string value, e.g. {"a":"1","b":"2"} gives the parts
        // a=1 and b=2.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // otherParams is a JSON object string kept in shared preferences; faceCallBack reads the
        // same key.
        String keys = SharedUtil.getString(mContext, "otherParams");
        if (!TextUtils.isEmpty(keys)) {
            try {
                JSONObject jsonObject = new JSONObject(keys);
                Iterator<String> keyIter = jsonObject.keys();
                while (keyIter.hasNext()) {
                    String key = keyIter.next();
                    builder.addFormDataPart(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                Log.e("exception", e.toString());
                // After a parse error, one part with an empty name and value is still added, so a
                // body is built and the request goes out without the extra parameters.
                builder.addFormDataPart("", "");
            }
        } else {
            // With nothing stored, the same empty part stands in, because OkHttp's multipart
            // builder refuses a body with no parts.
            builder.addFormDataPart("", "");
        }

        return builder.build().parts();
    }

    /**
     * 信息授权
     *
     * @param context  WebView所在活动的上下文
     * @param method   WebView调用的方法名
     * @param params   WebView方法携带的参数
     * @param employee 网站的ServiceID
     * @param faceChannelLast 上一次的渠道
     */
    public void getAuthFields(FragmentActivity context, final String method, final String params, String employee, WebView myWebView, String faceChannelLast) {
        // Unlike the five-argument overload, this one takes the channel from the caller instead of
        // the server reply, copies no license fields and never checks for an upgrade event.
        mContext = context;
        webView = myWebView;

        // The loading dialog is dismissed in both callbacks, so it stays up only while this
        // request runs.
        LoadingApngDialog loadingApngDialog = new LoadingApngDialog(context);
        loadingApngDialog.show();

        // Clearing authFields, note and faceBean first means a failed or non-200 reply leaves none
        // of a previous flow's values for later steps.
        authFields = null;
        faceChannel = faceChannelLast;
        note = null;
        if (faceBean != null) {
            faceBean = null;
        }

        // employee and the fixed code "2030" go to the channel lookup together with the
        // otherParams parts; the reply carries the authorization id and the note.
        NetUtils.getApiWithIycToken(context).CertificationChannel(employee, "2030", addOtherParams()).enqueue(new Callback<StepOneBean>() {
            @Override
            public void onResponse(Call<StepOneBean> call, Response<StepOneBean> response) {
                loadingApngDialog.dismiss();
                // Goes on only when both the HTTP status and the body's own code are 200; any
                // other reply ends silently once the dialog is closed.
                if (200 == response.code() && response.body() != null && 200 == response.body().getCode()) {
                    StepOneBean.DataBean dataBean = response.body().getData();
                    // This authorization id is what initZFB, signForFace and saveError send back
                    // later.
                    authFields = dataBean.getId();
                    Logger.t("FaceUtils").i("渠道参数:" + dataBean.toString());
                    note = dataBean.getNote();

                    // faceChannel here is the caller's value, not the server's; when it is empty,
                    // nothing further happens and the page gets no callback.
                    if (!TextUtils.isEmpty(faceChannel)) {
                        switch (method) {
                            case "callIycAuthFace":
                                if (!TextUtils.isEmpty(params)) {
                                    // params is the page's JSON; its type field picks the branch
                                    // here and again in signForFace.
                                    faceBean = new Gson().fromJson(params, FaceBean.class);
                                    requestType = faceBean.getType();

                                    // 实名认证【未过期】，返回ID
                                    if ("实名认证".equals(requestType) && !TextUtils.isEmpty(note)) {
                                        WebUtils.setIycRealFaceId(myWebView, note);
                                        return;
                                    }
                                    // 其他认证方式，调用人脸扫脸
                                    else {
                                        // Any channel other than "ZFBAPP" parses the params but
                                        // starts nothing.
                                        if ("ZFBAPP".equals(faceChannel)) {
                                            initZFB();
                                        }
                                    }
                                }
                                break;
                            case "openRealFace":
                                // Clearing faceBean makes signForFace take the 公积金实名认证 branch for
                                // this flow.
                                faceBean = null;
                                // 公积金认证参数
                                GjjBean gjjBean = new Gson().fromJson(params, GjjBean.class);
                                // When params yield no object, ywlsh, token and the scan are all
                                // skipped.
                                if (gjjBean != null) {
                                    ywlsh = gjjBean.getYwlsh();
                                    // token prefers the token field and falls back to userToken
                                    // when token is empty; signForFace sends the result as
                                    // userToken.
                                    if (!TextUtils.isEmpty(gjjBean.getToken())) {
                                        token = gjjBean.getToken();
                                    } else {
                                        token = gjjBean.getUserToken();
                                    }
                                    if ("ZFBAPP".equals(faceChannel)) {
                                        initZFB();
                                    }
                                }
                                break;
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<StepOneBean> call, Throwable t) {
                // A transport failure shows only a toast; the page receives no callback.
                loadingApngDialog.dismiss();
                Log.e("exception", t.toString());
                Toast.makeText(context, "网络请求异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 检查授权时效
     *
     * 成功，返回note
     * 失败，通知授权失效
     */
    public void checkAuth(WebView webView, String certificationId) {
        // The request works with the screen the web view belongs to.
        mContext = (FragmentActivity) webView.getContext();
        // Every outcome other than a non-empty note ends in faceExpired, so the page gets one of
        // its two callbacks.
        NetUtils.getApiWithIycToken(mContext).CertificationChannel("true", certificationId, "2030", addOtherParams()).enqueue(new Callback<StepOneBean>() {
            @Override
            public void onResponse(Call<StepOneBean> call, Response<StepOneBean> response) {
                if (200 == response.code() && response.body() != null && 200 == response.body().getCode()) {
                    StepOneBean.DataBean dataBean = response.body().getData();
                    // note is stored even when it is empty, which overwrites any value left by
                    // getAuthFields.
                    note = dataBean.getNote();

                    // 返回成功
                    if (!TextUtils.isEmpty(dataBean.getNote())) {
                        Logger.i("5-检查授有效 note:" + dataBean.getNote());
                        // JSONObject.quote wraps the note in quotes and escapes it, so the page
                        // receives it as one string argument; the empty lambda ignores the
                        // script's return value.
                        webView.evaluateJavascript("javascript:setIycRealFaceId(" + JSONObject.quote(dataBean.getNote()) + ")", value -> {});
                    }
                    // 返回失败
                    else {
                        Logger.i("note值空");
                        faceExpired(webView);
                    }
                }
                else {
                    faceExpired(webView);
                }
            }
            @Override
            public void onFailure(Call<StepOneBean> call, Throwable t) {
                Log.e("exception", t.toString());
                faceExpired(webView);
            }
        });
    }

    /**
     * 授权失效
     */
    public void faceExpired(WebView webView) {
        Logger.i("5-检查授权无效");
        // The page function takes no arguments, so the page cannot tell an empty note from a
        // failed request.
        webView.evaluateJavascript("javascript:setIycRealFaceExpired()", value -> {});
    }


    /**
     * 信息授权
     *
     * @param context  WebView所在活动的上下文
     * @param method   WebView调用的方法名
     * @param params   WebView方法携带的参数
     * @param employee 网站的ServiceID
     */
    public void getAuthFields(FragmentActivity context, final String method, final String params, String employee, WebView myWebView) {
        // This overload reads the channel from the server reply and, for callIycAuthFace, also
        // copies the license fields that forceFace later sends.
        mContext = context;
        webView = myWebView;

        LoadingApngDialog loadingApngDialog = new LoadingApngDialog(context);
        loadingApngDialog.show();

        authFields = null;
        // Cleared here because the channel is filled from the server reply below.
        faceChannel = null;
        note = null;
        if (faceBean != null) {
            faceBean = null;
        }

        NetUtils.getApiWithIycToken(context).CertificationChannel(employee, "2030", addOtherParams()).enqueue(new Callback<StepOneBean>() {
            @Override
            public void onResponse(Call<StepOneBean> call, Response<StepOneBean> response) {
                loadingApngDialog.dismiss();
                if (200 == response.code() && response.body() != null && 200 == response.body().getCode()) {
                    StepOneBean.DataBean dataBean = response.body().getData();
                    authFields = dataBean.getId();
                    // The server picks the channel; faceCallBack sends the same value back
                    // together with the scan result.
                    faceChannel = dataBean.getChannel();
                    note = dataBean.getNote();

                    // With an empty channel, the authorization id and note are kept, but no scan
                    // starts and the page gets no callback.
                    if (TextUtils.isEmpty(faceChannel)) {
                        return;
                    }

                    switch (method) {
                        case "callIycAuthFace":
                            if (!TextUtils.isEmpty(params)) {
                                faceBean = new Gson().fromJson(params, FaceBean.class);
                                requestType = faceBean.getType();

                                // Only forceFace reads these four license fields; this branch
                                // expects params to carry a data object.
                                licenseEventId = faceBean.getData().getLicenseEventId();
                                licenseIds = faceBean.getData().getLicenseIds();
                                expirationTime = faceBean.getData().getExpirationTime();
                                expirationKey = faceBean.getData().getExpirationKey();

                                // 实名认证【未过期】，返回ID
                                if ("实名认证".equals(requestType) && !TextUtils.isEmpty(note)) {
                                    WebUtils.setIycRealFaceId(myWebView, note);
                                    return;
                                } else {
                                    if ("ZFBAPP".equals(faceChannel)) {
                                        // 根据事件类型，进行升级 或 正常刷脸认证
                                        if ("认证升级".equals(faceBean.getData().getEventType())) {
                                            updateCertificationToZFB(faceBean.getData().getEncryptData(), faceBean.getData().getEventType());
                                        } else {
                                            initZFB();
                                        }
                                    }
                                }
                            }
                            break;
                        case "openRealFace":
                            faceBean = null;
                            // 公积金认证参数
                            GjjBean gjjBean = new Gson().fromJson(params, GjjBean.class);
                            if (gjjBean != null) {
                                ywlsh = gjjBean.getYwlsh();
                                if (!TextUtils.isEmpty(gjjBean.getToken())) {
                                    token = gjjBean.getToken();
                                } else {
                                    token = gjjBean.getUserToken();
                                }
                                if ("ZFBAPP".equals(faceChannel)) {
                                    initZFB();
                                }
                            }
                            break;
                    }
                }
            }
            @Override
            public void onFailure(Call<StepOneBean> call, Throwable t) {
                loadingApngDialog.dismiss();
                Log.e("exception", t.toString());
                Toast.makeText(context, "网络请求异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 提交认证结果
     */
    public void signForFace(String type) {
        // Runs after a successful scan; cardId and cardName come from the locally stored user
        // profile, with cardId sent only for 签章实名认证 and cardName only for 公积金实名认证.
        String cardId = UserInfoLocalUtil.getCertNo(mContext);
        String cardName = UserInfoLocalUtil.getCustName(mContext);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // authId and certifyId are sent for every type; certifyId is the value saved when the scan
        // started.
        builder.addFormDataPart("authId", authFields);
        builder.addFormDataPart("certifyId", ourCertifyId);

        // requestType is recomputed from faceBean here, so a null faceBean (the openRealFace path)
        // always selects 公积金实名认证.
        if (faceBean == null) {
            requestType = "公积金实名认证";
        } else {
            requestType = faceBean.getType();
        }

        // Any type other than the three cases adds nothing and sends no request, so the page gets
        // no answer.
        switch (requestType) {
            // 纯人脸
            case "实名认证":
                faceCallBack(builder);
                break;
            // 公积金
            case "公积金实名认证":
                // This branch adds token, ywlsh and name, so authId, certifyId, userToken, ywlsh
                // and name make five parts before faceCallBack appends otherParams.
                builder.addFormDataPart("userToken", token);
                builder.addFormDataPart("ywlsh", ywlsh);
                builder.addFormDataPart("name", cardName);
                faceCallBack(builder);
                break;
            // 带电子签章
            case "签章实名认证":
                builder.addFormDataPart("idCard", cardId);
                FaceBean.DataBean dataBean = faceBean.getData();
                // esId, ossId and position are each added only when non-empty, so this branch
                // holds between three and six parts before otherParams: authId, certifyId and
                // idCard plus up to three more.
                if (!TextUtils.isEmpty(dataBean.getEsId())) {
                    builder.addFormDataPart("esId", dataBean.getEsId());
                }
                if (!TextUtils.isEmpty(dataBean.getOssId())) {
                    builder.addFormDataPart("ossId", dataBean.getOssId());
                }
                if (!TextUtils.isEmpty(dataBean.getPosition())) {
                    builder.addFormDataPart("position", dataBean.getPosition());
                }
                faceCallBack(builder);
                break;
        }
    }


    /**
     * 强制工作人员确认
     */
    public void forceFace() {
        // Sends the license fields saved by the five-argument getAuthFields, with eventType fixed
        // to 证照授权; the six-argument overload never sets these fields.
        Map<String, String> map = new HashMap<>();
        map.put("licenseEventId", licenseEventId);
        map.put("licenseIds", licenseIds);
        map.put("eventType", "证照授权");
        map.put("expirationTime", expirationTime);
        map.put("expirationKey", expirationKey);

        String data = new JSONObject(map).toString();
        // The body is raw JSON rather than a multipart form, unlike the other requests in this
        // class.
        MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");
        Log.i("假的json", data);
        RequestBody requestBody = RequestBody.create(data, MEDIA_TYPE);

        NetUtils.getApiWithIycToken(mContext).forceSuccess(requestBody).enqueue(new Callback<FaceResponse>() {
            @Override
            public void onResponse(Call<FaceResponse> call, Response<FaceResponse> response) {
                Log.i("返回", response.toString());

                if (response.code() == 200 && response.body() != null) {
                    FaceResponse data = response.body();
                    // A body code of 200 shows the server message, then returns endResult for
                    // 公积金实名认证 or the id for other types, each only when data is present.
                    if (200 == data.getCode()) {
                        //弹出提示
                        Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                        if ("公积金实名认证".equals(requestType)) {
                            if (data.getData() != null) {
                                WebUtils.returnWebBack(webView, data.getData().getEndResult());
                            }
                        } else {
                            if (data.getData() != null) {
                                WebUtils.setIycRealFaceId(webView, data.getData().getId());
                            }
                        }
                    } else {
                        // The failure toast joins the body code and message with no separator,
                        // e.g. code 500 with message X shows 验证失败;Code：500X.
                        Toast.makeText(mContext, "验证失败;Code：" + data.getCode() + data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请求失败，请联系管理员", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<FaceResponse> call, Throwable t) {
                // A transport failure is only logged; neither the page nor the user is told.
                Log.e("exception", t.toString());
            }
        });
    }


    /**
     * 联网回调
     *
     * @param builder 请求参数
     */
    public void faceCallBack(MultipartBody.Builder builder) {
        // Shown before the request and dismissed in both callbacks.
        LoadingApngDialog callbackDialog = new LoadingApngDialog(mContext);
        callbackDialog.show();
        // otherParams keys are appended to the caller's builder; there is no empty fallback part
        // as in addOtherParams, because the builder already holds authId and certifyId.
        String keys = SharedUtil.getString(mContext, "otherParams");
        if (!TextUtils.isEmpty(keys)) {
            try {
                JSONObject jsonObject = new JSONObject(keys);
                Iterator<String> keyIter = jsonObject.keys();
                while (keyIter.hasNext()) {
                    String key = keyIter.next();
                    builder.addFormDataPart(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                // A parse error drops only the extra parameters; the request still goes out with
                // the parts already added.
                Log.e("exception", e.toString());
            }
        }

        List<MultipartBody.Part> parts = builder.build().parts();


        // faceChannel, requestType and appVersion travel as separate arguments beside the parts;
        // only initZFB and updateCertificationToZFB set appVersion, so one of them must have run
        // first.
        NetUtils.getApiWithIycToken(mContext).signForFace(faceChannel, requestType, appVersion, parts).enqueue(new Callback<FaceResponse>() {
            @Override
            public void onResponse(Call<FaceResponse> call, Response<FaceResponse> response) {
                callbackDialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    FaceResponse data = response.body();
                    if (200 == data.getCode()) {
                        // requestType picks the page callback: returnWebBack with endResult for
                        // 公积金实名认证, setIycRealFaceId with the id otherwise.
                        if ("公积金实名认证".equals(requestType)) {
                            WebUtils.returnWebBack(webView, data.getData().getEndResult());
                        } else {
                            WebUtils.setIycRealFaceId(webView, data.getData().getId());
                        }
                    } else {
                        Toast.makeText(mContext, "验证失败;Code：" + data.getCode() + data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请求失败，请联系管理员", Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<FaceResponse> call, Throwable t) {
                callbackDialog.dismiss();
                Log.e("exception", t.toString());
                Toast.makeText(mContext, "接口异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //*****支付宝刷脸****


    /**
     * 更改授权，支付宝刷脸
     */
    public void updateCertificationToZFB(String encryptData, String eventType) {
        // bizCode is kept in the field and sent, together with authFields, appVersion and the
        // page's encryptData and eventType, to the upgrade endpoint.
        bizCode = "DATA_DIGITAL_BIZ_CODE_FACE_VERIFICATION";
        // Stored in the field because faceCallBack sends it later with the result.
        appVersion = CommonUtils.getVersionCode(mContext);
        NetUtils.getApiWithIycToken(mContext).updateCertificationToZFB(bizCode, authFields, appVersion, encryptData, eventType).enqueue(new Callback<StepOneBean>() {
            @Override
            public void onResponse(Call<StepOneBean> call, Response<StepOneBean> response) {
                // Only the HTTP status is checked here; a reply without data ends the flow with no
                // message.
                if (response.code() == 200 && response.body() != null) {
                    StepOneBean.DataBean data = response.body().getData();
                    if (data != null) {
                        com.alibaba.fastjson.JSONObject initObject = new com.alibaba.fastjson.JSONObject();
                        initObject.put("certifyId", data.getCertifyId());
                        initObject.put("bizCode", bizCode);
                        RxPermissions mRxPermissions = new RxPermissions(mContext);
                        //请求获取权限
                        mRxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(aBoolean -> {
                                    if (!aBoolean) { // 授权失败
                                        Toast.makeText(mContext, "人脸认证需要读取手机状态权限，请在设置中打开", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // 支付宝接口
                                        Map<String, Object> params = new HashMap<>();
                                        // The scan is started with the certifyId and url from the
                                        // server reply and the fixed FACE_SDK code.
                                        params.put("bizCode", "FACE_SDK");
                                        params.put("certifyId", data.getCertifyId());
                                        params.put("url", data.getUrl());
                                        // ourCertifyId is set before the scan so that signForFace
                                        // and saveError can send it from the callback.
                                        ourCertifyId = data.getCertifyId();
                                        HomeActivity.mService.startService(params, true, new ICallback() {
                                            @Override
                                            public void onResponse(Map<String, String> result) {
                                                // A missing or empty resultStatus ends the callback
                                                // with no dialog and no error report.
                                                String resultStatus = result.get("resultStatus");
                                                Log.i("支付宝", new Gson().toJson(result));
                                                if (!TextUtils.isEmpty(resultStatus)) {
                                                    switch (resultStatus) {
                                                        // These four statuses show the failure dialog with
                                                        // the status in its text, e.g. 人脸识别未成功(6001), and
                                                        // report the error.
                                                        case "6001":
                                                        case "4000":
                                                        case "6003":
                                                        case "6002":
                                                            //【人脸识别未成功】
                                                            FaceErrorInfoDialog faceErrorInfoDialog = new FaceErrorInfoDialog();
                                                            faceErrorInfoDialog.showDialog(mContext, "提示", "人脸识别未成功(" + resultStatus + ")", "确定", true, new FaceErrorInfoDialog.IDialogCallBack() {
                                                                @Override
                                                                public void btnOk() {
                                                                    faceErrorInfoDialog.dismiss();
                                                                }
                                                            });

                                                            // The report string joins the status, the SDK
                                                            // message and the stored phone number and name with
                                                            // colons, e.g. 6001:msg:phone:P:name:N.
                                                            String errInfo = resultStatus + ":" + result.get("errorMessage")
                                                                    + ":phone:" + UserInfoLocalUtil.getPhoneNo(mContext)
                                                                    + ":name:" + UserInfoLocalUtil.getCustName(mContext);

                                                            saveError(errInfo);
                                                            break;
                                                        // 9000 is the only status that submits the result
                                                        // through signForFace.
                                                        case "9000":
                                                            //【正常】刷脸成功
                                                            signForFace("");
                                                            break;
                                                        // Any other status shows the SDK's own message in a
                                                        // plain info dialog and is reported the same way.
                                                        default:
                                                            MyInfoDialog myInfoDialog = new MyInfoDialog();
                                                            myInfoDialog.showDialog(mContext, "提示", resultStatus + "：" + result.get("errorMessage"), "确定", true, new MyInfoDialog.IDialogCallBack() {
                                                                @Override
                                                                public void btnOk() {
                                                                    myInfoDialog.dismiss();
                                                                }
                                                            });

                                                            String err = resultStatus + ":" + result.get("errorMessage")
                                                                    + ":phone:" + UserInfoLocalUtil.getPhoneNo(mContext)
                                                                    + ":name:" + UserInfoLocalUtil.getCustName(mContext);
                                                            saveError(err);
                                                            break;
                                                    }
                                                }
                                            }
                                        });
                                    }

                                });

                    }
                } else {
                    // A non-200 reply is only logged.
                    Log.i("TAG", "onResponse: 请求失败" + response);
                }
            }
            @Override
            public void onFailure(Call<StepOneBean> call, Throwable t) {
                Log.e("exception", t.toString());
            }
        });
    }

    /**
     * Starts a plain scan: it fetches a certifyId and url for authFields from the channel
     * endpoint, then follows the same permission and scan steps as updateCertificationToZFB.
     */
    public void initZFB() {
        bizCode = "DATA_DIGITAL_BIZ_CODE_FACE_VERIFICATION";
        appVersion = CommonUtils.getVersionCode(mContext);
        // Relies on authFields from getAuthFields, and on mContext from the same call.
        NetUtils.getApiWithIycToken(mContext).CertificationChannelToZFB(bizCode, authFields, appVersion).enqueue(new Callback<StepOneBean>() {
            @Override
            public void onResponse(Call<StepOneBean> call, Response<StepOneBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    StepOneBean.DataBean data = response.body().getData();
                    if (data != null) {
                        RxPermissions mRxPermissions = new RxPermissions(mContext);
                        //请求获取权限
                        mRxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(aBoolean -> {
                                    if (!aBoolean) { // 授权失败
                                        Toast.makeText(mContext, "人脸认证需要读取手机状态权限，请再设置中打开", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // 支付宝接口
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("bizCode", "FACE_SDK");
                                        params.put("certifyId", data.getCertifyId());
                                        params.put("url", data.getUrl());
                                        ourCertifyId = data.getCertifyId();
                                        HomeActivity.mService.startService(params, true, new ICallback() {
                                            @Override
                                            public void onResponse(Map<String, String> result) {
                                                String resultStatus = result.get("resultStatus");
                                                Log.i("支付宝", new Gson().toJson(result));
                                                if (!TextUtils.isEmpty(resultStatus)) {
                                                    switch (resultStatus) {
                                                        // Here only 4000 uses the failure dialog, and its
                                                        // text carries no status; statuses such as 6001 fall
                                                        // to the default info dialog, unlike in
                                                        // updateCertificationToZFB.
                                                        case "4000":
                                                            //【人脸识别未成功】
                                                            FaceErrorInfoDialog faceErrorInfoDialog = new FaceErrorInfoDialog();
                                                            faceErrorInfoDialog.showDialog(mContext, "提示", "人脸识别未成功", "确定", true, new FaceErrorInfoDialog.IDialogCallBack() {
                                                                @Override
                                                                public void btnOk() {
                                                                    faceErrorInfoDialog.dismiss();
                                                                }
                                                            });
                                                            String errInfo = resultStatus + ":" + result.get("errorMessage")
                                                                    + ":phone:" + UserInfoLocalUtil.getPhoneNo(mContext)
                                                                    + ":name:" + UserInfoLocalUtil.getCustName(mContext);
                                                            saveError(errInfo);
                                                            break;
                                                        // As in the upgrade path, this status hands over to
                                                        // signForFace.
                                                        case "9000":
                                                            //【正常】刷脸成功
                                                            signForFace("");
                                                            break;
                                                        default:
                                                            MyInfoDialog myInfoDialog = new MyInfoDialog();
                                                            myInfoDialog.showDialog(mContext, "提示", resultStatus + "：" + result.get("errorMessage"), "确定", true, new MyInfoDialog.IDialogCallBack() {
                                                                @Override
                                                                public void btnOk() {
                                                                    myInfoDialog.dismiss();
                                                                }
                                                            });
                                                            String err = resultStatus + ":" + result.get("errorMessage")
                                                                    + ":phone:" + UserInfoLocalUtil.getPhoneNo(mContext)
                                                                    + ":name:" + UserInfoLocalUtil.getCustName(mContext);
                                                            // Every non-9000 status with a value is reported,
                                                            // whichever dialog it showed.
                                                            saveError(err);
                                                            break;
                                                    }
                                                }
                                            }
                                        });
                                    }

                                });

                    }
                } else {
                    Log.i("TAG", "onResponse: 请求失败" + response);
                }
            }
            @Override
            public void onFailure(Call<StepOneBean> call, Throwable t) {
                Log.e("exception", t.toString());
            }
        });
    }

    /***********刷脸结束*************/


    /**
     * 保存错误信息
     *
     * @param errInfo 错误信息
     */
    public void saveError(String errInfo) {
        // An empty ywlsh is replaced by the literal "ywlsh" before sending, and the field keeps
        // that value for later calls on this instance.
        if (TextUtils.isEmpty(ywlsh)) {
            ywlsh = "ywlsh";
        }
        // Sends authFields, ywlsh, the error text and ourCertifyId; both the reply and any failure
        // are only logged, so the user sees nothing from this call.
        NetUtils.getApiWithIycToken(mContext).saveErrorInfo(authFields, ywlsh, errInfo, ourCertifyId).enqueue(new Callback<FaceResponse>() {
            @Override
            public void onResponse(Call<FaceResponse> call, Response<FaceResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    FaceResponse data = response.body();
                    Log.i("返回", data.getMsg());
                }
            }
            @Override
            public void onFailure(Call<FaceResponse> call, Throwable t) {
                Log.e("exception", t.toString());
            }
        });
    }

}
