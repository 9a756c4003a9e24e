package com.qualavel.loveyinchuan.home.model;

/**
 * 按车牌号查到的车主（queryUserByPlateNumber）：车主的用户 id 与车牌号，用于挪车联系
 */
public class PlateOwnerInfo {
    /**
     * Public fields with no accessors; whatever fills them writes the fields directly.
     */
    public String userId;
    public String plateNumber;
}
