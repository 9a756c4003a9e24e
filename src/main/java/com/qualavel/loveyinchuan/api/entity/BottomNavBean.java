package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 底部导航接口的返回（getNavigation）
 */
public class BottomNavBean {

    private int code;
    /**
     * Null when the response has no data key.
     */
    private List<NavBarBean> data;

    public int getCode() {
        return code;
    }

    public List<NavBarBean> getData() {
        return data;
    }
}
