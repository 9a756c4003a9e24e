/*
 * Bridges JavaScript in a WebView to native Android features. Each @JavascriptInterface method
 * takes a string from the page, often JSON parsed with Gson, and then does one of three things:
 * starts an Intent itself, calls a helper such as NetUtils or RouterUtils, or forwards a named
 * action to the IycWebExchangeListener. Results return to the page through the listener's host,
 * or, for location, by evaluating getMessageAndroid on the same WebView. setListener must be
 * called before the page reaches any forwarding method, because listener is used without a null
 * check. The Activity must also be a FragmentActivity, since permission requests cast it.
 */
package com.qualavel.loveyinchuan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.ChildThree;
import com.qualavel.loveyinchuan.api.entity.ComResponse;
import com.qualavel.loveyinchuan.api.entity.MessageEvent;
import com.qualavel.loveyinchuan.api.entity.NxLoginResp;
import com.qualavel.loveyinchuan.api.entity.PayJson;
import com.qualavel.loveyinchuan.api.entity.PostJsonBean;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.bean.BackLocationBean;
import com.qualavel.loveyinchuan.bean.CallWxAppData;
import com.qualavel.loveyinchuan.ui.NativeWebActivity;
import com.qualavel.loveyinchuan.ui.NaviRealActivity;
import com.qualavel.loveyinchuan.wxapi.WXPayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.navi.car.TencentCarNaviManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * android和JS交互
 */
public class IycWebExchange {
    /**
     * Serves as Context for Toasts and Intents, is finished by closeAndOpenNew, and is cast to
     * FragmentActivity for RxPermissions.
     */
    private final Activity mContext;
    /**
     * Receives location results via evaluateJavascript. If it is null, only that callback is
     * skipped.
     */
    private final WebView webView;
    /**
     * Performs named actions such as loginSuccess, unionPay and openScanCode on behalf of this
     * bridge. It is assigned after construction, so it is not final.
     */
    private  IycWebExchangeListener listener;

    public void setListener(IycWebExchangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the Activity and WebView; the listener comes separately through setListener.
     */
    public IycWebExchange(Activity activity, WebView webView) {
        this.mContext = activity;
        this.webView = webView;
    }

    /**
     * Hands any URI string to the system via ACTION_VIEW, so whichever installed app handles that
     * scheme opens it. An empty string only shows a toast, and any failure, such as no matching
     * app, is logged rather than thrown back to JavaScript.
     */
    @JavascriptInterface
    public void callAlipayMiniApp(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mContext, "链接为空", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri alipayqr = Uri.parse(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(alipayqr);
            mContext.startActivity(intent);

        } catch (Exception e) {
            Log.e("ExceptionMsg", e.toString());
        }
    }

    /**
     * Handles the login message from the page. Its JSON names a type, and only two types are acted
     * on; any other type falls through the switch and nothing happens.
     */
    @JavascriptInterface
    public void sendH5Message(String body) {
        // Gson returns null for a null or empty body, and the check below turns that into the
        // failure toast. Malformed JSON throws instead of returning null.
        NxLoginResp nxLoginResp = new Gson().fromJson(body, NxLoginResp.class);
        if (nxLoginResp == null) {
            Toast.makeText(mContext, "我的宁夏登录失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cancel type only notifies the listener. The login type exchanges the token carried
        // in data for the app's own token.
        switch (nxLoginResp.getType()) {
            case "我的宁夏登录-取消":
                listener.jsCallFace("loginCancel",null,null);
                break;
            case "我的宁夏登录":
                if (TextUtils.isEmpty(body)) {
                    Toast.makeText(mContext, "我的宁夏登录失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The payload holds the page's token, the device description, fixed phone-type and
                // version strings, and the JPush registration id.
                PostJsonBean postJsonBean = new PostJsonBean();
                postJsonBean.setNxToken(nxLoginResp.getData());
                postJsonBean.setPphoneType("android");
                postJsonBean.setPlatformName(SystemUtil.getPhoneInfo());
                postJsonBean.setVersion("2030");
                postJsonBean.setjPushId(JPushInterface.getRegistrationID(mContext));
                String json = new Gson().toJson(postJsonBean);
                Log.i("登录信息", json);
                // Sent through the no-token API because no app token exists yet. enqueue sends
                // asynchronously, and one of the two callbacks below runs when it completes.
                Call<ComResponse> postUserInfo = NetUtils.getApiNoToken().postUserInfoV2(NetUtils.getRequestBody(json));
                postUserInfo.enqueue(new Callback<ComResponse>() {
                    @Override
                    public void onResponse(Call<ComResponse> call, Response<ComResponse> response) {
                        // Success needs an HTTP 200, a non-null body, a body code of 200 and a
                        // non-empty msg. In that case msg carries the new token rather than a
                        // message.
                        if (200 == response.code() && null != response.body()) {
                            ComResponse responseEntity = response.body();
                            if (200 == responseEntity.getCode() && !TextUtils.isEmpty(responseEntity.getMsg())) {
                                // The token is stored first. A sticky event of type 100511 is then
                                // posted, so EventBus subscribers that register later still
                                // receive it. Only after that is the listener told loginSuccess.
                                UserInfoLocalUtil.setOurToken(mContext, responseEntity.getMsg());
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setType(100511);
                                EventBus.getDefault().postSticky(messageEvent);
                                listener.jsCallFace("loginSuccess",null,null);
                            } else {
                                Toast.makeText(mContext, "iyc登录出错:" + responseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "iyc登录出错:" + response.code(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ComResponse> call, Throwable t) {
                        Log.e("ExceptionMsg", t.toString());
                        Toast.makeText(mContext, "iyc登录信息获取异常：", Toast.LENGTH_SHORT).show();

                    }
                });
                break;
        }
    }

    /**
     * 我的全部应用跳转至其他互相跳转
     *
     * @param json
     */
    @JavascriptInterface
    public void moreService(String json) {
        Log.i("更多：", json);
        // Empty input is ignored; otherwise RouterUtils decides the destination from the parsed
        // ChildThree.
        if (!TextUtils.isEmpty(json)) {
            ChildThree childThree = new Gson().fromJson(json, ChildThree.class);
            RouterUtils.intentToOthers(mContext, childThree);
        }
    }

    @JavascriptInterface
    public void callUpdateNoticeCount(String msgCount) {

    }

    /**
     * H5调用app定位、支付方法
     * @param json
     */
    @JavascriptInterface
    public void sendH5MessageAndroid(String json) {
        // Dispatches on the name field: pay (only the unionPay method), startLocation and goAMap.
        // Other names, or a null parse result, do nothing.
        Logger.i("前端页面传参:"+ json);
        PayJson payJson = new Gson().fromJson(json, PayJson.class);
        if(payJson != null){
            PayJson.ParamDTO dto = payJson.getParam();
            switch (payJson.getName()){
                case "pay":
                    // dto.getTn() becomes the listener's second argument under the action
                    // unionPay, with an empty third argument.
                    if("unionPay".equals(dto.getPayMethod())){
                        Logger.i("银联支付Tn:" + dto.getTn());
                        listener.jsCallFace("unionPay",dto.getTn(),"");
                    }
                    break;
                case "startLocation":
                    //线程
                    class MyThread implements Runnable {
                        @Override
                        public void run() {
                            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext); // where this is an Activity or Fragment instance
                            // RxPermissions emits true only if all three permissions are granted.
                            // If any is refused, nothing is sent to the page.
                            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            // 仅为初始化导航SDK而创建
                                            new TencentCarNaviManager(mContext);
                                            TencentLocationManager mLocationManager = TencentLocationManager.getInstance();
                                            // Asks for one fresh fix and delivers it to this
                                            // listener on the main looper passed below. That
                                            // looper is also the thread evaluateJavascript needs.
                                            mLocationManager.requestSingleLocationFresh(new TencentLocationListener() {

                                                @Override
                                                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                                                    double latitude = tencentLocation.getLatitude();
                                                    double longitude = tencentLocation.getLongitude();
                                                    Toast.makeText(mContext, "定位成功", Toast.LENGTH_SHORT).show();
                                                    //定位成功回调给h5
                                                    BackLocationBean backLocationBean = new BackLocationBean();
                                                    BackLocationBean.ParamBean paramBean = new BackLocationBean.ParamBean(tencentLocation.getName(), tencentLocation.getCityCode(),
                                                            tencentLocation.getProvince(), tencentLocation.getCity(), latitude, longitude);
                                                    backLocationBean.setParam(paramBean);
                                                    backLocationBean.setName("startLocation");
                                                    if(webView !=null){
                                                        // The bean's Gson JSON is wrapped in single quotes
                                                        // as the argument to the page's getMessageAndroid
                                                        // function, with name startLocation and a param
                                                        // object. The value the script returns is only
                                                        // logged.
                                                        webView.evaluateJavascript("javascript:getMessageAndroid('" + new Gson().toJson(backLocationBean) + "')", new ValueCallback<String>() {
                                                            @Override
                                                            public void onReceiveValue(String value) {
                                                                Logger.i(value);
                                                            }
                                                        });
                                                    }

                                                }

                                                @Override
                                                public void onStatusUpdate(String name, int status, String desc) {
                                                    Logger.i("定位onStatusUpdate:"+name);
                                                }

                                                @Override
                                                public void onGnssInfoChanged(Object gnssInfo) {
                                                    Logger.i("定位onGnssInfoChanged:"+gnssInfo);
                                                }

                                                @Override
                                                public void onNmeaMsgChanged(String nmea) {
                                                    Logger.i("定位onNmeaMsgChanged:"+nmea);
                                                }

                                            }, Looper.getMainLooper());
                                        }
                                    });
                        }
                    }
                    //线程开启
                    new Handler(Looper.getMainLooper()).post(new MyThread());
                    break;
                case "goAMap":
                    //打开导航页面
                    Intent intent = new Intent(mContext, NaviRealActivity.class);
                    // NaviRealActivity receives the text of ParamDTO.toString(), not Gson JSON.
                    intent.putExtra("params", dto.toString());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 通过外部App打开链接
     * @param url
     */
    @JavascriptInterface
    public void callAppSaveImageUrl(String url) {
        // Nothing is saved here: the URL is opened with ACTION_VIEW in the BROWSABLE category,
        // exactly like openInOutside. There is no try/catch, so a URL that no app handles throws
        // ActivityNotFoundException from startActivity.
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        action.addCategory("android.intent.category.BROWSABLE");
        Uri uri = Uri.parse(url);
        action.setData(uri);
        mContext.startActivity(action);
    }

    /**
     * 前端页面主动更改状态栏 icon 样式
     *
     * @param pageUrl
     */
    @JavascriptInterface
    public void callChangeNavBarColor(String pageUrl) {
        // Both bar-styling calls forward the page URL to getResult under their own method name;
        // the host decides the styling.
        listener.getResult("callChangeNavBarColor",pageUrl);
    }

    @JavascriptInterface
    public void callChangeStatusBarColor(String pageUrl) {
        listener.getResult("callChangeStatusBarColor",pageUrl);
    }

    /**
     * H5检查iyc授权
     * @param param
     */
    @JavascriptInterface
    public void callIycAuthFaceCheckExpired(String param) {
        // Forwards the full param string together with the string value of its type field.
        JsonObject j = new Gson().fromJson(param, JsonObject.class);
        if(j != null){
            JsonElement type = j.get("type");
            Logger.i("4-检查授权 发起");
            listener.jsCallFace("callIycAuthFaceCheckExpired",param,type.getAsString());
        }
    }

    /**
     * 检查需要跳转的目标及是否登录状态
     * @param json  目标json对象
     */
    @JavascriptInterface
    public void callCheckNxToken(String json) {
        JsonObject j = new Gson().fromJson(json, JsonObject.class);
        if(j != null){
            // Only nextMethod is read from the JSON and forwarded; every other field is dropped.
            String nextMethod = j.get("nextMethod").getAsString();
            Logger.i("1-检查 发起");
            listener.jsCallFace("callCheckNxToken",nextMethod,"");
        }
    }

    /**
     * H5调用微信支付
     *
     * @param orderInfo
     */
    @JavascriptInterface
    public void callOpenWxPay(String orderInfo) {
        // Creates a new WXPayUtil on each call and passes orderInfo through unparsed.
        WXPayUtil wxPayUtil = new WXPayUtil(mContext);
        wxPayUtil.wxPay(orderInfo);
    }

    /**
     * H5调用app自身原生身份证识别 orc
     * @param code  type值
     */
    @JavascriptInterface
    public void callOpenOcr(String code){
        Logger.i("身份证识别：" + code);
        JsonObject j = new Gson().fromJson(code, JsonObject.class);
        if(j != null){
            // The page's type value becomes the action name passed to getResult, so the page
            // chooses which branch the host runs.
            String type = j.get("type").getAsString();
            listener.getResult(type,"");
        }
    }

    /**
     * 打开公积金实名认证
     *
     * @param params 路由参数
     */
    @JavascriptInterface
    public void openRealFace(String params) {
        // params pass through as received; the third argument is a fixed label for this flow.
        listener.jsCallFace("openRealFace",params,"公积金实名认证");
    }

    /**
     * 调起人脸验证
     *
     * @param data 携带数据
     */
    @JavascriptInterface
    public void callIycAuthFace(String data) {
        JsonObject j = new Gson().fromJson(data, JsonObject.class);
        if(j != null){
            Logger.i("页面调起人脸验证"+j.toString());
            JsonElement type = j.get("type");
            // Stores data under otherParams. A missing value or {} stores an empty string;
            // otherwise the object's JSON text is stored, for example {"a":1} as {"a":1}. This
            // happens before jsCallFace, so a read of otherParams during that call sees the new
            // value.
            if (j.get("data") == null || "{}".equals(j.get("data").toString())) {
                SharedUtil.putString(mContext, "otherParams", "");
            } else {
                // The cast requires data to be a JSON object; a string or array value throws
                // ClassCastException.
                JsonObject o = (JsonObject) j.get("data");
                if(o != null){
                    String otherParams = o.toString();
                    SharedUtil.putString(mContext, "otherParams", otherParams);
                }else{
                    SharedUtil.putString(mContext, "otherParams", "");
                }
            }
            listener.jsCallFace("callIycAuthFace",data,type.getAsString());
        }
    }

    /**
     * webView返回
     */
    @JavascriptInterface
    public void webViewGoBack() {
        // Going back and closing the page are both done by the listener, called with empty
        // strings.
        listener.jsCallFace("webViewGoBack","","");
    }

    /**
     * 关闭当前web网页
     */
    @JavascriptInterface
    public void closeWebPage() {
        listener.jsCallFace("closeWebPage","","");
    }

    /**
     * 跳转登录
     */
    @JavascriptInterface
    public void goToLogin() {
        // NetUtils handles the login flow; the page gets no result from this call.
        NetUtils.goLogin(mContext);
    }

    /**
     * openInOutside
     * 跳转至外部 (系统浏览器)
     */
    @JavascriptInterface
    public void openInOutside(String url) {
        Logger.t("openInOutside 跳转:" + url);
        // Opens the URL in whichever app handles BROWSABLE ACTION_VIEW intents, such as a browser.
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        action.addCategory("android.intent.category.BROWSABLE");
        Uri uri = Uri.parse(url);
        action.setData(uri);
        mContext.startActivity(action);
    }

    /**
     * 前端控制外链
     */
    @JavascriptInterface
    public void openInOutsideBase(String body) {
        // Expects JSON with url, holding base64 file content, type, used as the extension, and
        // name, used as the file name. All three are read before switching threads, and a missing
        // key throws here.
        JsonObject object = new Gson().fromJson(body, JsonObject.class);
        String urlString = object.get("url").getAsString();
        String type = object.get("type").getAsString();
        String name = object.get("name").getAsString();
        // Switches to the UI thread because this call arrives on a WebView background thread and
        // RxPermissions is used on the main thread.
        mContext.runOnUiThread(() -> {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext); // where this is an Activity or Fragment instance
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (!granted) {
                            Toast.makeText(mContext, "下载文件需要开启存储权限", Toast.LENGTH_SHORT).show();
                        } else {
                            String fileName = "iyc";
                            // Files go into an iyc folder at the external storage root, created if
                            // it is missing.
                            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            Logger.i("文件dir：" + file.length());
                            // The path is folder/name.type; for example, name photo and type png
                            // give .../iyc/photo.png.
                            File newFile = new File(file + "/" + name + "." + type);
                            // Comparing canonical paths rejects a name such as ../x that would
                            // resolve outside the iyc folder. The trailing separator stops a
                            // sibling folder like iycX from passing the prefix test.
                            if (!newFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!newFile.exists()) {
                                newFile.createNewFile();
                            }
                            // base64ToFile decodes into the file just created, and the result is
                            // handed to CommonUtils for the gallery. The toast reports only that
                            // gallery step.
                            File imageFile = IycWebExchange.base64ToFile(urlString, file + "/" + name + "." + type);
                            Logger.i("文件大小：" + imageFile.length());
                            Logger.i("文件路径：" + imageFile.getPath());
                            //保存到相册
                            boolean saved = CommonUtils.saveImageToGallery(mContext, imageFile);
                            Logger.i("文件路径：" + imageFile.getPath());
                            if (saved) {
                                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });

    }


    /**
     * base64转为File
     *
     * @param base64Code
     * @param targetPath
     * @return
     */
    public static File base64ToFile(String base64Code, String targetPath) {

        // Base64.DEFAULT accepts the standard alphabet with line breaks. Badly padded input throws
        // IllegalArgumentException.
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        for (int i = 0; i < buffer.length; ++i) {
            if (buffer[i] < 0) {//调整异常数据
                buffer[i] += 256;
            }
        }
        FileOutputStream out = null;
        try {
            // An IOException is logged, not thrown, and a File for targetPath is returned either
            // way. Callers therefore cannot tell success from the return value.
            out = new FileOutputStream(targetPath);
            out.write(buffer);
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e("ExceptionMsg", e.toString());
        }
        return new File(targetPath);

    }


    /**
     * 关闭当前页面并打开新页面（url）
     */
    @JavascriptInterface
    public void closeAndOpenNew(String url) {
        Logger.t("closeAndOpenNew 跳转:" + url);
        // Opens the URL in a new NativeWebActivity, passing a WebInfoEntity under the key entity,
        // and then finishes the current Activity.
        Intent intent = new Intent(mContext, NativeWebActivity.class);
        WebInfoEntity model = new WebInfoEntity();
        model.setOpenUrl(url);
        Bundle b = new Bundle();
        b.putSerializable("entity", model);
        intent.putExtras(b);
        mContext.startActivity(intent);
        mContext.finish();
    }

    /**
     * 保留当前页面并打开新页面（url）
     */
    @JavascriptInterface
    public void holdAndOpenNew(String url) {
        // Works like closeAndOpenNew, but the current page stays on the back stack.
        Intent intent = new Intent(mContext, NativeWebActivity.class);
        WebInfoEntity model = new WebInfoEntity();
        model.setOpenUrl(url);
        Bundle b = new Bundle();
        b.putSerializable("entity", model);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }

    /**
     * 开启扫码界面
     */
    @JavascriptInterface
    public void openScanCode(String params) {
        Logger.i("扫码传参："+ params);
        // JavaScript can call openScanCode with or without an argument. Both overloads reach the
        // listener under the same action; the no-argument form passes an empty string.
        listener.jsCallFace("openScanCode",params,"");
    }

    /**
     * 开启扫码界面
     */
    @JavascriptInterface
    public void openScanCode() {
        listener.jsCallFace("openScanCode","","");
    }

    /**
     * 拨打电话
     *
     * @param phone 号码
     */
    @JavascriptInterface
    public void phoneCall(String phone) {
        // ACTION_DIAL only fills the dialer with tel:phone and the user places the call, so no
        // CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * 打开微信小程序
     *
     * @param para 小程序路由参数
     */
    @JavascriptInterface
    public void callOpenWxMiniApp(String para) {
        if (TextUtils.isEmpty(para)) {
            Toast.makeText(mContext, "缺少打开小程序参数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds the mini-program route from path and params. For example, path pages/a with
        // params {id:1,t:"x"} gives pages/a?id=1&t=x, with values URL-encoded. Each value must be
        // a primitive, because getAsString throws on objects and arrays.
        CallWxAppData data = new Gson().fromJson(para, CallWxAppData.class);
        Uri.Builder builder = Uri.parse(data.getPath() + "?").buildUpon();
        JsonObject o = data.getParams();
        if (o != null) {
            Set<Map.Entry<String, JsonElement>> set = o.entrySet();
            for (Map.Entry<String, JsonElement> entry : set) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue().getAsString());
            }
            RouterUtils.intentToApplets(mContext, data.getUserName(), builder.toString());

        } else {
            // Without params, the path is not used and an empty string is sent, so only the user
            // name selects the target.
            RouterUtils.intentToApplets(mContext, data.getUserName(), "");
        }
    }

}
