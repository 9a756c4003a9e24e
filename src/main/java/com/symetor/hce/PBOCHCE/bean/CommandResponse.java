package com.symetor.hce.PBOCHCE.bean;

/**
 * TSM应答的公共部分：状态码（0000成功）与说明
 */
public class CommandResponse {
    /**
     * Compared as text against 0000. Any other value, including null, counts as failure.
     */
    private String statusCode;
    private String statusInfo;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }
}
