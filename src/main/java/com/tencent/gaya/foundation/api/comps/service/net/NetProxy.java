/*
 * Pairs an original domain with its proxy domain. The builder, obtained from OpenSDK under
 * SDKNetwork, sets both values before build.
 */
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;

/** 网络代理: 原域名与代理域名 */
public interface NetProxy {
    String getDomain();
    String getProxyDomain();

    interface Builder extends IBuilder<NetProxy> {
        Builder domain(String domain);
        Builder proxyDomain(String proxyDomain);
    }

    static Builder newBuilder() {
        return OpenSDK.newBuilder(0, SDKNetwork.class, Builder.class);
    }
}
