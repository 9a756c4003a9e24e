package com.qualavel.loveyinchuan.api.entity.digital;

import java.util.List;

/**
 * 数字社区当前登录用户：permissions 中含 "ENGINE_COMMUNITY" 时可用社区引擎服务
 */
public class DigitalCommunityUserInfo {
    private int code;
    private String msg;
    /**
     * Null when absent, so check it before calling contains("ENGINE_COMMUNITY").
     */
    private List<String> permissions;
    private List<String> roles;

    public int getCode() {
        return code;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public List<String> getRoles() {
        return roles;
    }
}
