package com.tencent.map.navi.beacon;

import com.tencent.map.navi.support.logutil.TLog;

/**
 * 一次网络请求的统计：结果、重试次数、错误码、HTTP 状态、耗时。只写入日志。
 */
public class NetEventReport {
    private final String text;

    /**
     * The text is fixed at creation, so every report call logs the same line.
     */
    private NetEventReport(String text) {
        this.text = text;
    }

    public static NetEventReport create(int status, int retryCount, int errorCode, int statusCode, long time,
            String extra) {
        return new NetEventReport("status:" + status + " retry:" + retryCount + " err:" + errorCode + " http:"
                + statusCode + " time:" + time + " " + extra);
    }

    /**
     * The line can be written more than once; nothing prevents repeated reports.
     */
    public void report() {
        TLog.i("[NetEvent]", 1, text);
    }
}
