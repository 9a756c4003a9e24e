package com.tencent.could.component.common.log;

/**
 * 一条待写入文件的日志
 */
public class LogMessage {

    public long timestamp;
    public int level;
    public String tag;
    public String message;
    public String processThread = "";
    public String packageName = "";

    public LogMessage(int level, String tag, String message) {
        // Wall-clock time in milliseconds, taken when the message is built.
        this.timestamp = System.currentTimeMillis();
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
