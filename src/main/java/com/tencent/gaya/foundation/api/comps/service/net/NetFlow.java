/*
 * Rule table that maps one string key to another. It is filled through addRule on a builder
 * obtained from OpenSDK under SDKNetwork and read back as a Map.
 */
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;

import java.util.Map;

/** 网络流转规则表 */
public interface NetFlow {

    interface Builder extends IBuilder<NetFlow> {
        /** 增加一条规则映射 */
        Builder addRule(String cKey, String gKey);
    }

    Map<String, String> getNetFlowRuleMap();

    static Builder newBuilder() {
        return OpenSDK.newBuilder(0, SDKNetwork.class, Builder.class);
    }
}
