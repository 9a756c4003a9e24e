package com.symetor.hce.PBOCHCE.bean;

/**
 * 应用申请(ICMP02)应答：分配的设备卡号DPAN与申请流水号
 */
public class Response1002 extends CommandResponse {
    /**
     * Becomes the card number for every local row of the new card.
     */
    private String dpan;
    private String processId;

    public String getDpan() {
        return dpan;
    }

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
