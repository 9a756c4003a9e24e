package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 事项搜索结果（matterName 带高亮的 HTML）
 */
public class NewSearchBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * int, so a missing count reads as 0.
         */
        private int totalElements;
        private List<ContentDTO> content;

        public int getTotalElements() {
            return totalElements;
        }

        public List<ContentDTO> getContent() {
            return content;
        }

        public static class ContentDTO {
            private String id;
            /**
             * Contains HTML highlight markup, so render it as HTML or strip the tags before using
             * it as plain text.
             */
            private String matterName;

            public String getId() {
                return id;
            }

            public String getMatterName() {
                return matterName;
            }
        }
    }
}
