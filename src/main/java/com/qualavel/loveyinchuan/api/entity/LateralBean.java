/*
 * Groups an icon value, title, description and type. The fields are package-private with no
 * getters, so only code in the same package reads them.
 */
package com.qualavel.loveyinchuan.api.entity;

public class LateralBean {
    Integer iconPath;   //图标
    String title;  //标题
    String description;   //描述
    Integer type;

    public LateralBean(Integer iconPath, String title, String description, Integer type) {
        this.iconPath = iconPath;
        this.title = title;
        this.description = description;
        this.type = type;
    }
}
