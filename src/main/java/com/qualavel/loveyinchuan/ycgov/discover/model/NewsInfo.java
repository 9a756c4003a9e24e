package com.qualavel.loveyinchuan.ycgov.discover.model;

import java.util.List;

/**
 * 市民大厅新闻列表：一页新闻资讯
 */
public class NewsInfo {

    /**
     * No default: getNewsConsultList returns null until a list is set.
     */
    private List<NewsConsultListBean> newsConsultList;

    public List<NewsConsultListBean> getNewsConsultList() {
        return newsConsultList;
    }

    public void setNewsConsultList(List<NewsConsultListBean> newsConsultList) {
        this.newsConsultList = newsConsultList;
    }

    public static class NewsConsultListBean {
        private String title;
        /**
         * Kept with the title, although the list adapter shows only the title.
         */
        private String targetUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }
}
