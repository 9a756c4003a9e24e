package com.qualavel.loveyinchuan.home.model;

/**
 * 学校列表的一组：分组名（小学、中学…）和组内学校
 */
public class SchoolListInfo {
    /**
     * Both fields stay null until set, so callers reading list must allow for null.
     */
    private String type;
    private java.util.List<SchoolBean> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public java.util.List<SchoolBean> getList() {
        return list;
    }

    public void setList(java.util.List<SchoolBean> list) {
        this.list = list;
    }
}
