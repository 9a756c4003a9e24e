package com.tencent.map.navi.support.logutil;

/**
 * 可复用对象池。
 */
public class RecyclablePool {

    /**
     * 池中的对象：回收时清空自己的字段，子类在 recycle 里清空各自的字段。
     */
    public static class Recyclable {
        public void recycle() {
        }
    }
}
