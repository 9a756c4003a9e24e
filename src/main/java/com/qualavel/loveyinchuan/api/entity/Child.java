package com.qualavel.loveyinchuan.api.entity;

/**
 * 菜单子项（front_set.json 的 child），存于 greenDAO 表 CHILD
 */
public class Child {

    //名称
    private String name;
    //功能标识
    private String key;
    //跳转地址
    private String url;

    public Child(String name, String key, String url) {
        this.name = name;
        this.key = key;
        this.url = url;
    }

    /**
     * The no-argument constructor allows reflective creation. The three-argument constructor sets
     * name, key and url in that order.
     */
    public Child() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
