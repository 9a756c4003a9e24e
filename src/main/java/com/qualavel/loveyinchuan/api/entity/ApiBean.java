/*
 * Holds two base address strings and two home-page tab identifiers as plain mutable values. The
 * four-argument constructor sets all of them at once, while the no-argument one leaves every field
 * null until its setter is called.
 */
package com.qualavel.loveyinchuan.api.entity;

public class ApiBean {

    //api
    private String api_base;
    //网上办事
    private String gov_base;

    /**
     * 首页当前的选项卡
     */
    private String currentTag;
    //跟url有关系的首页选项卡
    private String govTag;

    /**
     * All four arguments are Strings and positional, so swapping two of them still compiles but
     * stores each value in the wrong field.
     */
    public ApiBean(String api_base, String gov_base, String currentTag, String govTag) {
        this.api_base = api_base;
        this.gov_base = gov_base;
        this.currentTag = currentTag;
        this.govTag = govTag;
    }

    public ApiBean() {
    }

    public String getApi_base() {
        return api_base;
    }

    public void setApi_base(String api_base) {
        this.api_base = api_base;
    }

    public String getGov_base() {
        return gov_base;
    }

    public void setGov_base(String gov_base) {
        this.gov_base = gov_base;
    }

    public String getCurrentTag() {
        return currentTag;
    }

    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }

    public String getGovTag() {
        return govTag;
    }

    public void setGovTag(String govTag) {
        this.govTag = govTag;
    }
}
