package com.qualavel.loveyinchuan.api;

/**
 * 引擎认证登录的返回，成功时 data.token 为 engineToken
 */
public class LoginResp {
    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Boxed: null when the response leaves the field out, so check it before unboxing.
         */
        private Boolean success;
        private String token;

        public Boolean getSuccess() {
            return success;
        }

        public String getToken() {
            return token;
        }
    }
}
