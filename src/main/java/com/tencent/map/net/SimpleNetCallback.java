/*
 * A NetCallback whose parse returns the raw response unchanged, so any non-null response reaches
 * handleResponse on the UI thread; subclasses override handleResponse and the empty error and
 * cancel hooks.
 */
package com.tencent.map.net;

import com.tencent.map.tools.net.NetResponse;

/**
 * {@link NetCallback} 的默认实现,callback在UI线程上
 */
public class SimpleNetCallback implements NetCallback<NetResponse> {

    @Override
    public void onSuccess(NetResponse result) {
        handleResponse(result);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public NetResponse parse(NetResponse netResponse) {
        return netResponse ;
    }

    public void handleResponse(NetResponse result) {

    }

    @Override
    public void onCancel() {

    }
}
