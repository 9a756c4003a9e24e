package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 医院列表
 */
public class HospitalBean {
    private int code;
    private String msg;
    /**
     * The list key is rsp, not data.
     */
    private List<RspBean> rsp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RspBean> getRsp() {
        return rsp;
    }

    /**
     * One hospital. Field names double as JSON keys, so renaming one breaks parsing.
     */
    public static class RspBean {
        private String hospitalName;
        private String address;
        private String imageUrl;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getAddress() {
            return address;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
