package com.tencent.gaya.framework.service;

public interface ProtocolService<T> {
}
