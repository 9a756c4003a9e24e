/*
 * Holds one module entry for the "my" section: a title, a url, an icon, a short name, a flag for
 * whether the module needs parameters, a message, a show scope and an action type. Each field is
 * set and read through plain accessors.
 */
package com.qualavel.loveyinchuan.api.entity;

/**
 * 我的（模块实体）
 */
public class MyChildrenBean {

    /**
     * 模块名称
     */
    private String myTitle;

    /**
     * 模块url
     */
    private String myUrl;

    /**
     * 图标（长）
     */
    private String myIco;

    /**
     * 模块简称
     */
    private String myShort;

    /**
     * 模块需要参数（1需要，0不需要）
     */
    private Integer myModuleNeedParam;

    /**
     * 消息
     */
    private String myMsg;

    /**
     * 应用单位（按应用区分，全0所有应用都有此模块）
     */
    private String myIsShow;

    /**
     * 模块类型(0 h5,101 到app本地模块,5 打包app本地,6 程序内 跳转ui模块图标 7 原生跳转home模块 页面小图标 8 动态加载的页面 9 小程序模块)
     */
    private Integer myAction;

    public String getMyTitle() {
        return myTitle;
    }

    public void setMyTitle(String myTitle) {
        this.myTitle = myTitle;
    }

    public String getMyUrl() {
        return myUrl;
    }

    public void setMyUrl(String myUrl) {
        this.myUrl = myUrl;
    }

    public String getMyIco() {
        return myIco;
    }

    public void setMyIco(String myIco) {
        this.myIco = myIco;
    }

    public String getMyShort() {
        return myShort;
    }

    public void setMyShort(String myShort) {
        this.myShort = myShort;
    }

    /**
     * myModuleNeedParam is an Integer wrapper and stays null when unset, so unboxing it, as in
     * getMyModuleNeedParam() == 1, throws NullPointerException in that case.
     */
    public Integer getMyModuleNeedParam() {
        return myModuleNeedParam;
    }

    public void setMyModuleNeedParam(Integer myModuleNeedParam) {
        this.myModuleNeedParam = myModuleNeedParam;
    }

    public String getMyMsg() {
        return myMsg;
    }

    public void setMyMsg(String myMsg) {
        this.myMsg = myMsg;
    }

    public String getMyIsShow() {
        return myIsShow;
    }

    public void setMyIsShow(String myIsShow) {
        this.myIsShow = myIsShow;
    }

    /**
     * myAction is also an Integer that may be null, so comparing it to an int literal such as 9
     * unboxes it first and fails on null.
     */
    public Integer getMyAction() {
        return myAction;
    }

    public void setMyAction(Integer myAction) {
        this.myAction = myAction;
    }
}
