/*
 * Declares the entry point for protocol-driven services. A caller builds Options through
 * newOptions, naming a protocol key, the source of the protocol text, extra query pairs for
 * requests and an optional ProtocolRegister. It then looks up typed services by protocol name and
 * reads configuration values by key and type. newOptions asks OpenSDK for an Options
 * implementation bound to the SDKProtocol component.
 */
package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.gaya.framework.tools.KVMap;

public interface Protocol {

    static Options newOptions() {
        return OpenSDK.newKVOptions(0, SDKProtocol.class, Options.class);
    }

    /**
     * Kinds of source for protocol text, passed to resourceFrom together with the matching data
     * object.
     */
    enum Resource {
        Json,
        Asset,
        Raw,
    }

    /**
     * Each setter returns Options, so calls can be chained.
     */
    interface Options extends IKVOptions {
        /**
         * All five keys are derived through KVMap.onlyKey from Protocol.class.
         */
        String KEY_PROTOCOL_KEY = KVMap.onlyKey(Protocol.class);
        String KEY_PROTOCOL_RESOURCE = KVMap.onlyKey(Protocol.class);
        String KEY_PROTOCOL_RESOURCE_DATA = KVMap.onlyKey(Protocol.class);
        String KEY_PROTOCOL_REGISTER_CLASS = KVMap.onlyKey(Protocol.class);
        String KEY_PROTOCOL_EXTRA_QUERY = KVMap.onlyKey(Protocol.class);
        /**
         *协议代码唯一key
         */
        Options protocolKey(String code);
        /**
         *协议文本来源
         */
        Options resourceFrom(Resource resourceType, Object data);

        /**
         * 向请求参数上增加额外的参数.
         */
        Options extraQuery(String key, String value);

        /**
         * 单独注册某一些数据模型和服务.
         */
        Options protocolRegister(ProtocolRegister protocolRegister);


    }


    <S extends ProtocolService<?>> S getService(String protocol);

    <T> T getConfValue(String key, Class<T> objValueType);

}
