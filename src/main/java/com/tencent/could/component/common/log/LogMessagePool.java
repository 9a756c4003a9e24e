package com.tencent.could.component.common.log;

import androidx.core.util.Pools;

/**
 * 日志消息对象池，FileLogger取出、LogWriteHandler写完后放回（两者都锁LogMessagePool.class）
 */
public class LogMessagePool {

    /**
     * Holds at most 50 spare messages. SimplePool is not synchronized, so every caller locks
     * LogMessagePool.class.
     */
    public final Pools.SimplePool<LogMessage> messages = new Pools.SimplePool<>(50);

    public static class Holder {
        public static final LogMessagePool INSTANCE = new LogMessagePool();
    }
}
