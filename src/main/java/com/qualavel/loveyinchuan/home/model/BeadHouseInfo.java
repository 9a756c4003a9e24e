package com.qualavel.loveyinchuan.home.model;

/**
 * 养老院列表中的一家：名称、床位数、收费、地址、电话和图片
 */
public class BeadHouseInfo {
    public int houseId;
    public String houseName;
    /**
     * Bed count and fees are text and are shown as received, not as numbers.
     */
    public String bedNum;
    public String rates;
    public String address;
    public String phone;
    public String beadHouseAppUrl;
}
