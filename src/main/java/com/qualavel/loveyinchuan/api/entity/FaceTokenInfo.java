package com.qualavel.loveyinchuan.api.entity;

import com.qualavel.loveyinchuan.base.BaseInfo;

/**
 * 人脸认证令牌（ApiConfig.FACE_TOKEN 的返回）：data 为拼在 ApiConfig.AUTHENCATION 之后的 token
 */
public class FaceTokenInfo extends BaseInfo {
    /**
     * Response fields other than data are inherited from BaseInfo.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
