package com.tencent.gaya.framework;

public interface SDKDelegate {
}
