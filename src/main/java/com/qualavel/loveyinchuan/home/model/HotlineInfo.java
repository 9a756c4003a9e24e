package com.qualavel.loveyinchuan.home.model;

/**
 * 市民热线一条：名称、电话；type 1 政务热线，2 企业热线
 */
public class HotlineInfo {
    public String id;
    public String name;
    public String phone;
    /**
     * type is a string, so compare it with "1" or "2", not with numbers.
     */
    public String type;
}
