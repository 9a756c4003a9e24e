package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.framework.Component;

/**
 * 框架基础组件（本 SDK 中没有登记实现，取到的是空实现）。
 */
public interface SDKLog extends Component {
}
