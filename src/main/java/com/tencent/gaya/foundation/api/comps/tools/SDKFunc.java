package com.tencent.gaya.foundation.api.comps.tools;

public interface SDKFunc extends com.tencent.gaya.framework.Component {
}
