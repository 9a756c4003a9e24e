package com.qualavel.loveyinchuan.home.model;

/**
 * 挪车码校验结果：扫到的车牌号与车主用户 id
 */
public class CodeResultInfo {
    /**
     * Same fields as QRCodeStrInfo; this class holds the check result rather than the scanned
     * code.
     */
    private String plateNumber;
    private String userId;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
