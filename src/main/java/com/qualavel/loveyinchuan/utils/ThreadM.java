package com.qualavel.loveyinchuan.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：io() 读写数据库/文件，request() 网络请求
 */
public class ThreadM {
    /**
     * A single thread, so io tasks run one at a time in submission order.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    /**
     * Creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService REQUEST = Executors.newCachedThreadPool();

    public static ExecutorService io() {
        return IO;
    }

    public static ExecutorService request() {
        return REQUEST;
    }
}
