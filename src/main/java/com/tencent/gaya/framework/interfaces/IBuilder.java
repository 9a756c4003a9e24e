package com.tencent.gaya.framework.interfaces;

public interface IBuilder<T> {
}
