/*
 * Reusable log record managed by RecyclablePool. Its setters fill in time, thread id, level, tag,
 * message and throwable. recycle resets every field to its initial value, so a pooled instance
 * carries nothing over to its next use.
 */
package com.tencent.map.navi.support.logutil;

public class LogItem extends RecyclablePool.Recyclable {

    /**
     * These level codes index LOG_LEVEL_STR, so INFO maps to "I", WARN to "W", ERROR to "E" and
     * DEBUG to "D".
     */
    static final int INFO = 0;
    static final int WARN = 1;
    static final int ERROR = 2;
    static final int DEBUG = 3;

    private long mLogTime = 0;
    private long mThreadId = 0;

    /**
     * Stored as given, with no clamping, and kept separate from the letter in mLogLevel.
     */
    private int mReportLevel = 0;
    private String mLogLevel = "";
    private String mTag = "";
    private String mMessage = "";
    private Throwable mTrace = null;

    private final static String[] LOG_LEVEL_STR = new String[]{"I", "W", "E", "D"};



    public long getLogTime() {
        return mLogTime;
    }

    public void setLogTime(long logTime) {
        mLogTime = logTime;
    }

    public long getThreadId() {
        return mThreadId;
    }

    public void setThreadId(long id) {
        mThreadId = id;
    }

    public int getReportLevel() {
        return mReportLevel;
    }

    public void setReportLevel(int level) {
        mReportLevel = level;
    }

    public String getLogLevel() {
        return mLogLevel;
    }

    /**
     * Out-of-range levels are clamped before indexing: -1 becomes "I", 7 becomes "D" and 1 stays
     * "W".
     */
    public void setLogLevel(int level) {
        if (level < 0) {
            level = 0;
        } else if (level > 3) {
            level = 3;
        }
        mLogLevel = LOG_LEVEL_STR[level];
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Throwable getTrace() {
        return mTrace;
    }

    public void setTrace(Throwable trace) {
        mTrace = trace;
    }

    @Override
    public void recycle() {
        // The pool's own recycle logic runs first, then every field returns to its declared
        // default.
        super.recycle();

        mLogTime = 0;
        mThreadId = 0;
        mReportLevel = 0;
        mLogLevel = "";
        mTag = "";
        mMessage = "";
        mTrace = null;
    }
}
