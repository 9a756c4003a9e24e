package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.tencent.gaya.framework.service.ProtocolService;

/**
 * 鉴权服务：框架以 "authorization" 为名登记。
 */
public interface AuthorizationService extends ProtocolService<Object> {
}
