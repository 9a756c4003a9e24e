/*
 * Holds fixed addresses: a server root, from which the web, yard and community page roots are
 * concatenated, plus login and password pages on another host; the two getters return the root and
 * the web root.
 */
package com.qualavel.loveyinchuan.api;

/**
 * 请求接口管理
 */
public class RInterface {
    //env
    public static final String BASE_URL                    = "https://iyc.yinchuan.gov.cn/";

    //web
    public static final String WEB_BASE_URL                = BASE_URL + "web/#/";
    public static  final String YARD_WEB        = BASE_URL+"yard-mobile/#";

    //社区
    public static  final String  CMM_WEB       = BASE_URL+"community-mobile/#";
    // 账号相关
    public static  final String LOGIN_PAGE = "https://app.zwfw.nx.gov.cn/uias/#/login?channel=iyc&from=app";
    // 修改密码页面
    public static final String MODIFY_PWD = "https://app.zwfw.nx.gov.cn/uias/#/changePassword?";

    /**
     * Private so the class is used only through its static members.
     */
    private RInterface() {
    }

    public static String getApiBase() {
        return BASE_URL;
    }

    public static String getPageBase() {
        return WEB_BASE_URL;
    }
}
