/*
 * Response shape with a code, a message, a token and a DataBean that holds a single url string.
 */
package com.qualavel.loveyinchuan.api.entity;

public class JsonResponse {

    private Integer code;
    private String msg;
    private DataBean data;
    private String token;

    public static class DataBean {

        private String url;
    }
}
