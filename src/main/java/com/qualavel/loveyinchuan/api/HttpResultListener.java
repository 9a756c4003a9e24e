package com.qualavel.loveyinchuan.api;

import java.util.List;

/**
 * HomeNetUtils 的请求结果回调，id 为请求码（TOP_LIST、BANNER_REQUEST…）
 */
public interface HttpResultListener {
    /**
     * The element type of list depends on id; the receiver casts it according to the request.
     */
    void httpResult(List<?> list, int id);
}
