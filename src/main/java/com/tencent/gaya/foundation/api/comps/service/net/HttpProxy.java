/*
 * Supplies a proxy URL and a java.net.Proxy for forwarding HTTP requests.
 */
package com.tencent.gaya.foundation.api.comps.service.net;

import java.net.Proxy;
import java.net.URL;

public interface HttpProxy {
    URL getProxyURL();
    Proxy getForwardProxy();
}
