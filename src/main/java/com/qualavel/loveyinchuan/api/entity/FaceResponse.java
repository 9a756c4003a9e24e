package com.qualavel.loveyinchuan.api.entity;

/**
 * 人脸核身结果提交的返回
 */
public class FaceResponse {
    private int code;
    private String msg;
    /**
     * Null when data is absent.
     */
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

    public static class DataBean {
        private String id;
        /**
         * endResult is a string, not a boolean, so compare it as text.
         */
        private String endResult;

        public String getId() {
            return id;
        }

        public String getEndResult() {
            return endResult;
        }
    }
}
