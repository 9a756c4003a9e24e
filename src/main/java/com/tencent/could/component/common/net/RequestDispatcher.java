/*
 * Process-wide dispatcher for network tasks, built on one ThreadPoolExecutor with 3 to 10 threads
 * and a 4-slot bounded queue. When the pool rejects a task, it goes to the unbounded pendingTasks
 * queue, and taskLoop drains that queue back into the pool. Failed RetryTasks go to a DelayQueue
 * drained by retryLoop, which resubmits them or, once their retry budget is used up, posts an
 * error to the request's ResponseReader on the main thread. The constructor starts both loops, and
 * each loops forever on one of the pool's own threads.
 */
package com.tencent.could.component.common.net;

import com.tencent.could.component.common.eventreport.entry.NetWorkParam;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求管理分发类
 */
public class RequestDispatcher {

    public static RequestDispatcher instance = new RequestDispatcher();

    public LinkedBlockingQueue<Runnable> pendingTasks;
    public DelayQueue<RetryTask> delayedQueue;
    public ThreadPoolExecutor executor;

    public RequestDispatcher() {
        pendingTasks = new LinkedBlockingQueue<>();
        delayedQueue = new DelayQueue<>();
        // The two loops take two core threads, so the next task gets the third core thread. Later
        // tasks fill the 4-slot queue, then extra threads are started up to 10, idle extras are
        // reclaimed after 15 s, and only after that does the rejection handler run.
        executor = new ThreadPoolExecutor(3,
                10,
                15L,
                TimeUnit.SECONDS,
                // 任务阻塞队列
                new ArrayBlockingQueue<Runnable>(4),
                // 当任务队列满后，放入等待队列
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r,
                                                  ThreadPoolExecutor e) {
                        // Rejected tasks are parked instead of failing; taskLoop hands them back
                        // to the pool later.
                        enqueue(r);

                    }
                });
        // Both loops are submitted in the constructor, so they start running as soon as the static
        // instance is created.
        executor.execute(taskLoop);
        executor.execute(retryLoop);
    }

    public void enqueue(Runnable r) {
        if (r == null) {
            return;
        }
        try {
            // put on an unbounded LinkedBlockingQueue does not block for lack of space.
            pendingTasks.put(r);
        } catch (InterruptedException e) {
            e.getMessage();
        }
    }

    /**
     * 重请求任务消息管理队列
     */
    public Runnable retryLoop = new Runnable() {
        @Override
        public void run() {
            while (true) {
                try {
                    // take blocks until some task's nextRetryTime has passed.
                    RetryTask retryTask = delayedQueue.take();
                    int retried = retryTask.attempts;

                    int maxRetry;
                    NetWorkParam param = ((HttpRequest) retryTask.request).param;
                    if (param == null) {
                        // Without a param, three retries are allowed. A task whose attempts count
                        // is 0, 1 or 2 is resubmitted, so one at 3 is reported as failed: one
                        // first try plus three retries.
                        maxRetry = 3;
                    } else {
                        maxRetry = param.getRetryTimes();
                    }

                    if (retried < maxRetry) {
                        retryTask.attempts++;
                        // This resubmission can itself be rejected, in which case it goes through
                        // enqueue into pendingTasks.
                        executor.execute(retryTask);
                        continue;
                    }

                    ResponseCallback callback = ((HttpRequest) retryTask.request).callback;
                    String err = retryTask.lastError;
                    ResponseReader reader = (ResponseReader) callback;
                    // The error is delivered on the main looper through the reader's handler; the
                    // cast requires the request's callback to be a ResponseReader.
                    reader.mainHandler.post(new ErrorNotifier(reader, err));
                } catch (InterruptedException e) {
                    e.getMessage();
                }
            }
        }
    };

    /**
     * 发送请求
     */
    public Runnable taskLoop = new Runnable() {
        @Override
        public void run() {
            // pick up local task and send to server.
            while (true) {
                try {
                    Runnable task = pendingTasks.take();
                    // If the pool is still saturated, this execute is rejected again and the
                    // rejection handler puts the task straight back into pendingTasks.
                    executor.execute(task);
                } catch (InterruptedException e) {
                    e.getMessage();
                }
            }
        }
    };
}
