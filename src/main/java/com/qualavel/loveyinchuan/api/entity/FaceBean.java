package com.qualavel.loveyinchuan.api.entity;

/**
 * 页面发起人脸核身时带来的业务参数
 */
public class FaceBean {
    private String type;
    /**
     * Null when the page sends no data object, so check it before reading fields.
     */
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every value is a string, including times and ids. Field names double as JSON keys, so
     * renaming one breaks parsing.
     */
    public static class DataBean {
        private String licenseEventId;
        private String licenseIds;
        private String expirationTime;
        private String expirationKey;
        private String eventType;
        private String encryptData;
        private String esId;
        private String ossId;
        private String position;

        public String getLicenseEventId() {
            return licenseEventId;
        }

        public String getLicenseIds() {
            return licenseIds;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public String getExpirationKey() {
            return expirationKey;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEncryptData() {
            return encryptData;
        }

        public String getEsId() {
            return esId;
        }

        public String getOssId() {
            return ossId;
        }

        public String getPosition() {
            return position;
        }
    }
}
