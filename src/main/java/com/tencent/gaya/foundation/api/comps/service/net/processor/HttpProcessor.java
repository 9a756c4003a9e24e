package com.tencent.gaya.foundation.api.comps.service.net.processor;

/**
 * 网络请求的处理器（由接入方配置）。
 */
public interface HttpProcessor {
}
