package com.qualavel.loveyinchuan.matters.model;

/**
 * 事项提交后服务端返回的记录 id
 */
public class MenuId {

    /**
     * Kept as a String, so the value is passed on as the server sent it.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
