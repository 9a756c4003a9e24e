package com.tencent.gaya.framework;

/**
 * 组件接口与实现的登记表。
 */
public interface ComponentRefer {
}
