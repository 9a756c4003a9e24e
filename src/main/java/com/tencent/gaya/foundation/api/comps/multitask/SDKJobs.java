package com.tencent.gaya.foundation.api.comps.multitask;

public interface SDKJobs extends com.tencent.gaya.framework.Component {
}
