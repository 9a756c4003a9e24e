/*
 * Builds a HEAD request from url, params and headers, without GetBuilder's signing headers, URL
 * query or encryption.
 */
package com.qualavel.loveyinchuan.api.builder;

import com.qualavel.loveyinchuan.api.request.OtherRequest;
import com.qualavel.loveyinchuan.api.request.RequestCall;

public class HeadBuilder extends GetBuilder {
    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }


}
