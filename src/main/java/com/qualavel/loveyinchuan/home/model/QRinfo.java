package com.qualavel.loveyinchuan.home.model;

import java.util.List;

/**
 * 当前用户的挪车码列表：code 为0表示成功，data 为该用户申请过的挪车码
 */
public class QRinfo {
    private int code;
    private String msg;
    /**
     * data stays null if the response omits it; an empty list means the user has no move-car
     * codes.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个挪车码：id、二维码内容（含车牌号和车主 id 的 JSON）、车主手机号和车牌号
     */
    public static class DataBean {
        /**
         * id is an int, so it is 0 until it is set.
         */
        private int id;
        /**
         * This is JSON text itself. Parse it into QRCodeStrInfo to get the plate number and the
         * owner's user id.
         */
        private String qrCodeStr;
        private String phone;
        private String plateNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQrCodeStr() {
            return qrCodeStr;
        }

        public void setQrCodeStr(String qrCodeStr) {
            this.qrCodeStr = qrCodeStr;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }
}
