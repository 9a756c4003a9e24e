package com.qualavel.loveyinchuan.home.model;

/**
 * 联系车主的虚拟号码：code 为0表示成功，1002 表示没有查到车主号码；data 为虚拟号码及其有效分钟数
 */
public class VirtualPhoneInfo {
    /**
     * This is a primitive int, so it stays 0 unless the response sets it, and 0 reads as success.
     */
    private int code;
    private String msg;
    /**
     * This can be null, for example when code is 1002 and no number was found.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String virtualMobile;
        /**
         * This stays 0 when the response omits it.
         */
        private int bindTime;

        public String getVirtualMobile() {
            return virtualMobile;
        }

        public void setVirtualMobile(String virtualMobile) {
            this.virtualMobile = virtualMobile;
        }

        public int getBindTime() {
            return bindTime;
        }

        public void setBindTime(int bindTime) {
            this.bindTime = bindTime;
        }
    }
}
