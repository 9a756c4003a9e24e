package com.lanvitia.airimos.result;

/**
 * 异步任务的结果：错误码（0 为成功）、错误描述和查询得到的对象。
 */
public class TaskResult {

    /**
     * Starts at 0, so a result whose error is never set reads as success.
     */
    private long mError = 0;

    private String mErrorDesc;

    private Object mResultObj;

    public long getError() {
        return mError;
    }

    public void setError(long error) {
        this.mError = error;
    }

    public String getErrorDesc() {
        return mErrorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.mErrorDesc = errorDesc;
    }

    public Object getResultObj() {
        return mResultObj;
    }

    public void setResultObj(Object resultObj) {
        this.mResultObj = resultObj;
    }
}
