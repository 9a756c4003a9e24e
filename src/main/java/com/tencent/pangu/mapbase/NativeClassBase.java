package com.tencent.pangu.mapbase;

/**
 * 由本地库实现的对象的基类：构造时建立本地对象，release 时释放。
 */
public abstract class NativeClassBase {
    protected long nativePtr;

    protected NativeClassBase() {
        nativeNew();
    }

    protected void nativeNew() {
    }

    protected void nativeDelete() {
    }

    public void release() {
        nativeDelete();
        nativePtr = 0;
    }
}
