package com.tencent.gaya.foundation.api.comps.service;

public interface SDKNetwork extends com.tencent.gaya.framework.Component {
}
