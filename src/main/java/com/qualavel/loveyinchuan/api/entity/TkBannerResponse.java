/*
 * Holds a response with an Integer status code, a message and a single DataBean record rather than
 * a list. The record has string fields and two int fields. Every member is a private field with a
 * direct getter and setter, with no validation and no state shared between instances.
 */
package com.qualavel.loveyinchuan.api.entity;

public class TkBannerResponse {

    /**
     * A boxed Integer, so it is null when unset, and comparing it with an int literal unboxes it
     * and throws NullPointerException in that case.
     */
    private Integer code;
    private String msg;
    /**
     * A single object, not a list, and null until setData runs, so getData can return null.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * bCreateTime and bcreateTime, and likewise bUpdateTime and bupdateTime, are separate
         * fields that differ only in letter case, each with its own accessor pair, so setting one
         * leaves the other unchanged.
         */
        private String bCreateTime;
        private String bUpdateTime;
        private String brelease;
        private String bcreateBy;
        private String burl;
        private String bupdateBy;
        private String bimage;
        private String bremark;
        private String btitle;
        private String btype;
        private String bupdateTime;
        /**
         * bsort is kept as a String, so ordering by it compares text: "10" sorts before "9" unless
         * the values are parsed to numbers first.
         */
        private String bsort;
        private String btitles;
        private String bcreateTime;
        private String bid;
        /**
         * baction and bmoduleNeedParam are the only int fields, so they read 0 when unset while
         * the string fields read null.
         */
        private int baction;
        private int bmoduleNeedParam;
        private String bshowType;

        /**
         * The accessor keeps a lowercase b after get and set (getbCreateTime), which is what keeps
         * it apart from getBcreateTime for the other, lowercase-named field.
         */
        public String getbCreateTime() {
            return bCreateTime;
        }

        public void setbCreateTime(String bCreateTime) {
            this.bCreateTime = bCreateTime;
        }

        public String getbUpdateTime() {
            return bUpdateTime;
        }

        public void setbUpdateTime(String bUpdateTime) {
            this.bUpdateTime = bUpdateTime;
        }

        public String getBrelease() {
            return brelease;
        }

        public void setBrelease(String brelease) {
            this.brelease = brelease;
        }

        public String getBcreateBy() {
            return bcreateBy;
        }

        public void setBcreateBy(String bcreateBy) {
            this.bcreateBy = bcreateBy;
        }

        public String getBurl() {
            return burl;
        }

        public void setBurl(String burl) {
            this.burl = burl;
        }

        public String getBupdateBy() {
            return bupdateBy;
        }

        public void setBupdateBy(String bupdateBy) {
            this.bupdateBy = bupdateBy;
        }

        public String getBimage() {
            return bimage;
        }

        public void setBimage(String bimage) {
            this.bimage = bimage;
        }

        public String getBremark() {
            return bremark;
        }

        public void setBremark(String bremark) {
            this.bremark = bremark;
        }

        public String getBtitle() {
            return btitle;
        }

        public void setBtitle(String btitle) {
            this.btitle = btitle;
        }

        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }

        public String getBupdateTime() {
            return bupdateTime;
        }

        public void setBupdateTime(String bupdateTime) {
            this.bupdateTime = bupdateTime;
        }

        public String getBsort() {
            return bsort;
        }

        public void setBsort(String bsort) {
            this.bsort = bsort;
        }

        public String getBtitles() {
            return btitles;
        }

        public void setBtitles(String btitles) {
            this.btitles = btitles;
        }

        /**
         * Reads bcreateTime, the lowercase field declared near the end of the field list, not
         * bCreateTime declared at the top.
         */
        public String getBcreateTime() {
            return bcreateTime;
        }

        public void setBcreateTime(String bcreateTime) {
            this.bcreateTime = bcreateTime;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public int getBaction() {
            return baction;
        }

        public void setBaction(int baction) {
            this.baction = baction;
        }

        public int getBmoduleNeedParam() {
            return bmoduleNeedParam;
        }

        public void setBmoduleNeedParam(int bmoduleNeedParam) {
            this.bmoduleNeedParam = bmoduleNeedParam;
        }

        public String getBshowType() {
            return bshowType;
        }

        public void setBshowType(String bshowType) {
            this.bshowType = bshowType;
        }
    }
}
