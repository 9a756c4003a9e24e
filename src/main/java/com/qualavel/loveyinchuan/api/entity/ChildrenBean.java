/*
 * Holds one read-only module entry: titles, a short description, an action value, logos, an
 * address and module parameters. There are getters but no setters or constructor arguments, so
 * these private fields can only be filled by code that writes them directly, such as
 * reflection-based mapping. Otherwise they stay null.
 */
package com.qualavel.loveyinchuan.api.entity;

public class ChildrenBean {

    /**
     * sfocus : 首页焦点图
     * stitle : 电子政务服务门户
     * sshort : 宁夏回族自治区电子政务服务门户提供投诉、询价、预约、咨询、举报、认证、意见征集、满意度调查等公共服务。
     * saction : 120
     * smsg :
     * slogo :
     * stitles :
     * surl :
     * smoduleNeedParam : 0
     * smoduleAlipayUrl :
     * smoduleAppletId :
     * smoreLogo :
     */

    private String sfocus;
    private String stitle;
    private String sshort;
    /**
     * saction and smoduleNeedParam are boxed Integers and are null when absent. Unboxing either
     * into an int throws NullPointerException.
     */
    private Integer saction;
    private String smsg;
    private String slogo;
    private String stitles;
    private String surl;
    private Integer smoduleNeedParam;
    private String smoduleAlipayUrl;
    private String smoduleAppletId;
    private String smoreLogo;

    public String getSfocus() {
        return sfocus;
    }

    public String getStitle() {
        return stitle;
    }

    public String getSshort() {
        return sshort;
    }

    public Integer getSaction() {
        return saction;
    }

    public String getSmsg() {
        return smsg;
    }

    public String getSlogo() {
        return slogo;
    }

    public String getStitles() {
        return stitles;
    }

    public String getSurl() {
        return surl;
    }

    public Integer getSmoduleNeedParam() {
        return smoduleNeedParam;
    }

    public String getSmoduleAlipayUrl() {
        return smoduleAlipayUrl;
    }

    public String getSmoduleAppletId() {
        return smoduleAppletId;
    }

    public String getSmoreLogo() {
        return smoreLogo;
    }
}
