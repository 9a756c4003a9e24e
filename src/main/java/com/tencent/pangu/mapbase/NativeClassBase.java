package com.tencent.pangu.mapbase;

public abstract class NativeClassBase {
}
