package com.tencent.gaya.foundation.api.comps.tools;

public interface SDKLog extends com.tencent.gaya.framework.Component {
}
