package com.qualavel.loveyinchuan.api.entity;

/**
 * 认证渠道/核身的返回：渠道 id、核身地址与 certifyId 等
 */
public class StepOneBean {
    /**
     * int, so a missing code reads as 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Shared by channel replies and verification replies, so any field a reply does not carry
     * stays null.
     */
    public static class DataBean {
        private String id;
        private String note;
        private String channel;
        private String eventType;
        private String certifyId;
        private String url;

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public String getChannel() {
            return channel;
        }

        public String getEventType() {
            return eventType;
        }

        public String getCertifyId() {
            return certifyId;
        }

        public String getUrl() {
            return url;
        }
    }
}
