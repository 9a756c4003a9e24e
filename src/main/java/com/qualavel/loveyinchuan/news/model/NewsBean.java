package com.qualavel.loveyinchuan.news.model;

/**
 * 新闻列表的一条：pictureFlag 为 1 时带图片 img，点击打开 pagePath。
 */
public class NewsBean {
    public String title;
    public String img;
    public String pagePath;
    public String source;
    public String publishTime;
    public int pictureFlag;

    public NewsBean() {
    }

    public NewsBean(String title, String img, String pagePath, String source, String publishTime) {
        this.title = title;
        this.img = img;
        this.pagePath = pagePath;
        this.source = source;
        this.publishTime = publishTime;
        this.pictureFlag = img == null || img.isEmpty() ? 0 : 1;
    }
}
