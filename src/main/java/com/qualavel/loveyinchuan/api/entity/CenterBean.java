package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 服务中心的一个分区：标题、分区类型和其下的功能项
 */
public class CenterBean {
    private String label;
    /**
     * Integer rather than int, so a missing type stays null instead of 0.
     */
    private Integer type;
    private List<ChildrenBean> beans;

    public String getLabel() {
        return label;
    }

    public Integer getType() {
        return type;
    }

    public List<ChildrenBean> getBeans() {
        return beans;
    }
}
