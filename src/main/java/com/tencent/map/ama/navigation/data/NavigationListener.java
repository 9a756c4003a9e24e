package com.tencent.map.ama.navigation.data;

/**
 * 驾车诱导引擎的事件回调（事件号与 JSON 数据）；返回值交回引擎。
 */
public interface NavigationListener {
    /**
     * len is the length of the payload to read from data.
     */
    boolean onEvent(int what, byte[] data, int len);
}
