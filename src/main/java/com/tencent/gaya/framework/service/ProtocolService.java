package com.tencent.gaya.framework.service;

/**
 * 按协议名登记的服务。
 */
public interface ProtocolService<T> {
}
