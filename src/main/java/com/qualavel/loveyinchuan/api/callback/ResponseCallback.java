package com.qualavel.loveyinchuan.api.callback;

/**
 * 必须处理返回数据的请求回调
 */
public abstract class ResponseCallback<T> extends CommonResponseCallback<T> {

    @Override
    public abstract void onResponse(T response, int id);
}
