package com.tencent.gaya.framework.interfaces;

/**
 * 构建器。
 */
public interface IBuilder<T> {
    /**
     * Component.newBuilder hands out subtypes of this; build yields the configured T.
     */
    T build();
}
