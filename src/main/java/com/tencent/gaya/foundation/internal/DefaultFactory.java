package com.tencent.gaya.foundation.internal;

public class DefaultFactory {
}
