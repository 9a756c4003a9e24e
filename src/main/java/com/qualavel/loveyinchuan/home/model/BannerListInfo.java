/*
 * Holds one banner entry as plain mutable data: a title, a module type code, a page path, an area
 * ID, a media path and three integer flags, each read and written through its own getter and
 * setter with no checks or conversion.
 */
package com.qualavel.loveyinchuan.home.model;

public class BannerListInfo {

    private String title;
    private String moduleTypeIDCode;
    private String pagePath;
    /**
     * The three flags are ints, so a flag that is never set reads as 0; the class gives no meaning
     * to particular values.
     */
    private int loginFlag;
    private int linkFlag;
    private int clickFlag;
    private String areaID;
    private String mediaPath;

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public int getLinkFlag() {
        return linkFlag;
    }

    public void setLinkFlag(int linkFlag) {
        this.linkFlag = linkFlag;
    }

    public int getClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(int clickFlag) {
        this.clickFlag = clickFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModuleTypeIDCode() {
        return moduleTypeIDCode;
    }

    public void setModuleTypeIDCode(String moduleTypeIDCode) {
        this.moduleTypeIDCode = moduleTypeIDCode;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }
}
