package com.qualavel.loveyinchuan.api.entity;

/**
 * 登录后取得的用户信息，data 为 SM2 加密的密文
 */
public class PerformerBean {
    private int code;
    private String msg;
    /**
     * Ciphertext; it must be SM2-decrypted before use.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
