package com.tencent.gaya.foundation.api.comps.service;

public interface SDKProtocol extends com.tencent.gaya.framework.Component {
}
