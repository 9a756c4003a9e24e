package com.tencent.gaya.framework;

/**
 * 业务工厂：创建一个业务的组件。
 */
public interface BizFactory {
}
