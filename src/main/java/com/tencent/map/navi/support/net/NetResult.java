package com.tencent.map.navi.support.net;

/**
 * 一次请求的结果：HTTP 状态码、文本内容或字节内容、错误信息。
 */
public class NetResult {
    private int code;
    private String data;
    private byte[] byteData;
    private String errMessage;

    public boolean success() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
