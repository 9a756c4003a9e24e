package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 本地菜单配置（assets/front_set.json）
 */
public class MenuBean {

    /**
     * Holds the child array of front_set.json, and is null if that key is missing.
     */
    private List<Child> child;

    public List<Child> getChild() {
        return child;
    }
}
