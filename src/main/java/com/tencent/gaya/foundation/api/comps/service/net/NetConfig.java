/*
 * Network configuration contract made of six string keys for a KV store and an Options builder.
 * Its setters cover HTTPS enforcement, debugging, a secret key, a Bundle of arguments, HTTP
 * processors and a NetFlow rule table, and newOptions obtains the builder from OpenSDK under the
 * SDKNetwork component.
 */
package com.tencent.gaya.foundation.api.comps.service.net;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

public interface NetConfig {

    /* 默认网络请求超时时间 */
    int DEFAULT_TIME_OUT = 10_000;

    String KEY_NET_FORCE_HTTPS = KVMap.onlyKey(NetConfig.class);
    String KEY_NET_DEBUG_ENABLE = KVMap.onlyKey(NetConfig.class);
    String KEY_NET_SECRET_TOKEN = KVMap.onlyKey(NetConfig.class);
    String KEY_NET_ARGUMENTS = KVMap.onlyKey(NetConfig.class);
    String KEY_NET_PROCESSORS = KVMap.onlyKey(NetConfig.class);
    String KEY_NET_FLOW_RULES = KVMap.onlyKey(NetConfig.class);

    interface Options extends IKVOptions {
        /** 设置是否强制使用 Https 协议进行请求 */
        Options forceHttps(boolean flag);

        /** 是否开启网络调试 */
        Options debuggable(boolean debuggable);

        /** 网络请求密钥 */
        Options secretKey(String secretKey);

        /** 网络请求 bundle 参数 */
        Options arguments(Bundle bundle);

        /**
         * Takes varargs, so one call can pass zero, one or several processors.
         */
        Options processors(HttpProcessor... processor);

        /**
         * Takes the rule table built with NetFlow.newBuilder.
         */
        Options netFlowProtocol(NetFlow flow);
    }

    static Options newOptions() {
        return OpenSDK.newKVOptions(0, SDKNetwork.class, Options.class);
    }
}
