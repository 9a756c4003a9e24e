package com.qualavel.loveyinchuan.api;

import android.os.Handler;
import android.os.Looper;

import com.qualavel.loveyinchuan.api.builder.GetBuilder;
import com.qualavel.loveyinchuan.api.builder.PostFormBuilder;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder2;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：get()/postString() 签名并加密参数，post() 不加密，postForm() 上传表单和文件
 */
public class OkHttpUtils {
    /**
     * volatile lets the double-checked creation below publish only a fully built instance.
     */
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so anything passed to post() runs on the UI thread.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /**
     * Only the first call's client is used; later arguments are ignored once the instance exists.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        // Without an earlier initClient call, a default OkHttpClient is created here and kept.
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** 在主线程执行回调 */
    public void post(Runnable runnable) {
        mDelivery.post(runnable);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostStringBuilder2 post() {
        return new PostStringBuilder2();
    }

    public static PostFormBuilder postForm() {
        return new PostFormBuilder();
    }
}
