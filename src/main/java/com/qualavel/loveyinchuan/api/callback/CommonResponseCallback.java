package com.qualavel.loveyinchuan.api.callback;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调：返回的 JSON 按子类声明的类型 T 解析；网络错误、非 2xx 状态、无法解析的数据都进入 onError
 */
public abstract class CommonResponseCallback<T> {
    private final Type type;

    /**
     * Takes the first type argument of the nearest parameterized superclass as T. Subclasses must
     * name a concrete type, e.g. new ResponseCallback2<ComResponse>() {}.
     */
    public CommonResponseCallback() {
        Type superType = getClass().getGenericSuperclass();
        while (!(superType instanceof ParameterizedType)) {
            superType = ((Class<?>) superType).getGenericSuperclass();
        }
        type = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** 默认提示网络请求失败（回调在主线程） */
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showNetError();
    }

    public void onResponse(T response, int id) {
    }

    /**
     * Runs on the OkHttp thread before the response is closed; a parse failure goes to onError.
     */
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return JSON.parseObject(response.body().string(), type);
    }
}
