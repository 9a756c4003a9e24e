package com.qualavel.loveyinchuan.api.entity;

/**
 * 社区平台登录 / token 校验的返回
 */
public class CommunityLogin {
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
         * Null when data is absent, so check getData() before calling getToken().
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
