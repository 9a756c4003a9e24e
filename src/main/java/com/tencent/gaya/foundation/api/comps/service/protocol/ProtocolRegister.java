/*
 * Describes the service classes and JCE data classes that one protocol setup registers. A Builder
 * from newBuilder collects pairs of protocol name and service class, plus JceStruct classes. The
 * built ProtocolRegister exposes these as a map and a list, and is handed to
 * Protocol.Options.protocolRegister.
 */
package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.service.ProtocolService;

import java.util.List;
import java.util.Map;

public interface ProtocolRegister {

    static Builder newBuilder() {
        return OpenSDK.newBuilder(0, SDKProtocol.class, Builder.class);
    }

    interface Builder extends IBuilder<ProtocolRegister> {

        /**
         * @param protocol 协议名称.
         * @param clz  其对应的服务类.
         */
        Builder serviceClz(String protocol, Class<? extends ProtocolService<?>> clz);

        /**
         * A generic varargs parameter, so callers may get an unchecked generic array warning.
         */
        Builder jceDataClz(Class<? extends JceStruct>... jceDataClz);
    }


    /**
     * Keyed by the protocol names given to serviceClz.
     */
    Map<String, Class<? extends ProtocolService<?>>> getServiceClz();

    List<Class<? extends JceStruct>> getJceDataClz();

}
