/*
 * Installs one service, AuthorizationService, under the name "authorization". installJceData adds
 * nothing, so this refer contributes no JCE data.
 */
package com.tencent.gaya.foundation;

import com.tencent.gaya.foundation.api.comps.service.protocol.AuthorizationService;
import com.tencent.gaya.framework.service.BaseServiceRefer;

/**
 * 服务Refer。
 */
public final class ServiceReferImpl_framework extends BaseServiceRefer {

    @Override
    public final void installService() {
        addServiceInfo("authorization", AuthorizationService.class);
    }

    @Override
    public final void installJceData() {
    }
}
