/*
 * Like SimpleNetCallback, but parse wraps the library response in a new
 * com.tencent.tencentmap.net.NetResponse, which onSuccess passes to handleResponse; the error and
 * cancel hooks are empty for subclasses to override.
 */
package com.tencent.map.net;

import com.tencent.tencentmap.net.NetResponse;

/**
 * 把返回的结果包装成 {@link NetResponse}
 */
public class WrappingNetCallback implements NetCallback<NetResponse> {

    @Override
    public void onSuccess(NetResponse result) {
        handleResponse(result);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public NetResponse parse(com.tencent.map.tools.net.NetResponse netResponse) {
        return new NetResponse(netResponse);
    }

    public void handleResponse(NetResponse result) {

    }

    @Override
    public void onCancel() {

    }

}
