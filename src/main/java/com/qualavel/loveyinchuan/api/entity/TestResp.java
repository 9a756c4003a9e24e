package com.qualavel.loveyinchuan.api.entity;

/**
 * 社区平台路由的 meta
 */
public class TestResp {

    /**
     * Used as the meta of RoutersResp.Router; the outer class holds nothing else.
     */
    public static class Meta {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
