package com.qualavel.loveyinchuan.my.model;

/**
 * 车辆品牌：名称、首字母（"#" 表示非字母开头）、assets 中的标志图片文件名
 */
public class CarInfo {

    /**
     * There are no setters: values come from the three-argument constructor, or stay null with the
     * empty one.
     */
    private String name;
    private String initial;
    private String logo;

    public CarInfo() {
    }

    public CarInfo(String name, String initial, String logo) {
        this.name = name;
        this.initial = initial;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getInitial() {
        return initial;
    }

    public String getLogo() {
        return logo;
    }
}
