package com.qualavel.loveyinchuan.api.entity;

import java.io.Serializable;

/**
 * 网页页面信息，以 "entity" 传给 NativeWebActivity / DocWebActivity
 */
public class WebInfoEntity implements Serializable {
    /**
     * Serializable so it can travel as the "entity" Intent extra. Every field added must also be
     * serializable.
     */
    private String title;
    private String openUrl;
    private String htmlContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }
}
