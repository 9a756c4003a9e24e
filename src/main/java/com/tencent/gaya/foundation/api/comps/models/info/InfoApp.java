package com.tencent.gaya.foundation.api.comps.models.info;

/**
 * SDK 信息组件的一部分（由 SDKInfo 合并）。
 */
public interface InfoApp {
}
