/*
 * A retryable HTTP request that is also a DelayQueue element. Running it executes the wrapped
 * HttpRequest. If that throws, the task keeps the exception message, sets itself one second ahead
 * and offers itself to RequestDispatcher's delayed queue. retryLoop then either runs it again or
 * reports lastError once attempts reaches the limit.
 */
package com.tencent.could.component.common.net;

import com.tencent.could.component.common.eventreport.entry.NetWorkParam;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Retry Task.
 */
public class RetryTask implements Runnable, Delayed {

    /**
     * @param callback ResponseCallback
     * @param param    参数
     */
    public RetryTask(ResponseCallback callback, NetWorkParam param) {
        // The request is always an HttpRequest, which run and RequestDispatcher depend on when
        // they cast it.
        this.request = new HttpRequest();
        ((HttpRequest) this.request).setCallback(callback);
        ((HttpRequest) this.request).setParam(param);
    }

    /**
     * Wall-clock time in milliseconds after which the delay queue releases this task.
     */
    public long nextRetryTime;
    public String lastError = "";
    /**
     * Counts how many times retryLoop has resubmitted this task; it starts at 0.
     */
    public int attempts;
    public NetworkTask request;

    @Override
    public long getDelay(TimeUnit unit) {
        // For example, a nextRetryTime 1000 ms ahead of now gives 1 in TimeUnit.SECONDS; zero or a
        // negative value means the task is ready.
        long millis = nextRetryTime - System.currentTimeMillis();
        return unit.convert(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        return 0;
    }

    @Override
    public void run() {
        HttpRequest httpRequest = (HttpRequest) request;
        try {
            httpRequest.execute();
        } catch (Exception e) {
            lastError = e.getMessage();
            // schedule a retry one second later
            RequestDispatcher dispatcher = RequestDispatcher.instance;
            // Fixed one-second delay between attempts.
            nextRetryTime = System.currentTimeMillis() + 1000L;
            dispatcher.delayedQueue.offer(this);
        }
    }
}
