/*
 * Holds one response made of an int status code, a message string and a list of DataDTO records.
 * Each record is a flat set of string fields plus two int counts, subpacket and totpacket. Every
 * member is a private field behind a plain getter and setter pair with no checks, conversion or
 * copying, so values come back exactly as they were set. No method depends on another or on call
 * order. Unset object fields stay null and unset int fields stay 0.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class TaskResp {
    /**
     * A primitive int, so a response that never sets it reads as 0 rather than null, and callers
     * cannot tell a missing code from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called, so callers reading records have to handle both a null list and
     * an empty one.
     */
    private List<DataDTO> data;
    private String msg;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this response.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; being a static nested class, it can be created without any
     * TaskResp instance.
     */
    public static class DataDTO {
        private String aae011;
        private String abz999;
        private String aac002;
        private String aae036;
        private String aae013;
        /**
         * subpacket and totpacket are the only int fields in the record, so both read 0 when unset
         * while every other field reads null.
         */
        private int subpacket;
        private String aae540;
        private String serviceurl;
        private String bad020;
        private String aab004;
        private String aac003;
        private String aae006;
        private String aae017;
        private String aae127;
        private String afw002;
        private int totpacket;
        private String aab003;
        private String aac147;
        private String ajj001;
        private String islook;
        private String expirestime;

        public String getAae011() {
            return aae011;
        }

        public void setAae011(String aae011) {
            this.aae011 = aae011;
        }

        public String getAbz999() {
            return abz999;
        }

        public void setAbz999(String abz999) {
            this.abz999 = abz999;
        }

        public String getAac002() {
            return aac002;
        }

        public void setAac002(String aac002) {
            this.aac002 = aac002;
        }

        public String getAae036() {
            return aae036;
        }

        public void setAae036(String aae036) {
            this.aae036 = aae036;
        }

        public String getAae013() {
            return aae013;
        }

        public void setAae013(String aae013) {
            this.aae013 = aae013;
        }

        public int getSubpacket() {
            return subpacket;
        }

        /**
         * Stores the value as given; nothing here ties it to totpacket, so a caller can set
         * subpacket above totpacket without any error.
         */
        public void setSubpacket(int subpacket) {
            this.subpacket = subpacket;
        }

        public String getAae540() {
            return aae540;
        }

        public void setAae540(String aae540) {
            this.aae540 = aae540;
        }

        public String getServiceurl() {
            return serviceurl;
        }

        public void setServiceurl(String serviceurl) {
            this.serviceurl = serviceurl;
        }

        public String getBad020() {
            return bad020;
        }

        public void setBad020(String bad020) {
            this.bad020 = bad020;
        }

        public String getAab004() {
            return aab004;
        }

        public void setAab004(String aab004) {
            this.aab004 = aab004;
        }

        public String getAac003() {
            return aac003;
        }

        public void setAac003(String aac003) {
            this.aac003 = aac003;
        }

        public String getAae006() {
            return aae006;
        }

        public void setAae006(String aae006) {
            this.aae006 = aae006;
        }

        public String getAae017() {
            return aae017;
        }

        public void setAae017(String aae017) {
            this.aae017 = aae017;
        }

        public String getAae127() {
            return aae127;
        }

        public void setAae127(String aae127) {
            this.aae127 = aae127;
        }

        public String getAfw002() {
            return afw002;
        }

        public void setAfw002(String afw002) {
            this.afw002 = afw002;
        }

        public int getTotpacket() {
            return totpacket;
        }

        public void setTotpacket(int totpacket) {
            this.totpacket = totpacket;
        }

        public String getAab003() {
            return aab003;
        }

        public void setAab003(String aab003) {
            this.aab003 = aab003;
        }

        public String getAac147() {
            return aac147;
        }

        public void setAac147(String aac147) {
            this.aac147 = aac147;
        }

        public String getAjj001() {
            return ajj001;
        }

        public void setAjj001(String ajj001) {
            this.ajj001 = ajj001;
        }

        public String getIslook() {
            return islook;
        }

        public void setIslook(String islook) {
            this.islook = islook;
        }

        public String getExpirestime() {
            return expirestime;
        }

        public void setExpirestime(String expirestime) {
            this.expirestime = expirestime;
        }
    }
}
