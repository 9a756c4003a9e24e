/*
 * Holds one process-wide cached thread pool. Its threads are named navi-io-1, navi-io-2 and so on,
 * and are forced to be non-daemon with normal priority.
 */
package com.tencent.map.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NaviThreadPool {
    /**
     * Cached pool: idle threads are reused, new ones are created on demand with no upper bound,
     * and threads idle for 60 seconds end.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new NaviThreadFactory());

    private static class NaviThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NaviThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            // Threads join the security manager's group when one is installed, or else the group
            // of the thread whose access first initialised NaviThreadPool.
            this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = "navi-io-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0L);
            // A new Thread inherits daemon status and priority from the thread that creates it, so
            // both are reset here.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
