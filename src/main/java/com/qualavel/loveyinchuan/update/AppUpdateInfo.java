package com.qualavel.loveyinchuan.update;

/**
 * 服务器上较新版本的信息：下载地址、版本号、版本名、是否强制更新、更新内容
 */
public class AppUpdateInfo {
    private String url;
    /**
     * 0 when unset.
     */
    private int vercode;
    private String vername;
    /**
     * Kept as a string. Nothing in this class turns it into a yes or no.
     */
    private String forceUpp;
    private String uppcontent;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVercode() {
        return vercode;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getForceUpp() {
        return forceUpp;
    }

    public void setForceUpp(String forceUpp) {
        this.forceUpp = forceUpp;
    }

    public String getUppcontent() {
        return uppcontent;
    }

    public void setUppcontent(String uppcontent) {
        this.uppcontent = uppcontent;
    }
}
