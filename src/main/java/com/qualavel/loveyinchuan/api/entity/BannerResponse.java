/*
 * Holds a banner list response: a message, a status code and a list of DataBean entries. Each
 * entry describes one banner's image, link, titles, type, ordering, action values and creation and
 * update fields. Within these files, bimage is the field read back, by BannerImgHolder and
 * BannerImgHolder2 when they load the banner image.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * Banner图
 */

public class BannerResponse {

    private String msg;
    /**
     * Boxed Integer, so it is null when never set. Comparing it with == 200 unboxes it and throws
     * NullPointerException on null.
     */
    private Integer code;
    /**
     * Null until setData is called, so a carousel fed from getData needs a null check first.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries are created without an enclosing BannerResponse.
     */
    public static class DataBean {

        /**
         * bCreateTime and bcreateTime are two distinct fields, as are bUpdateTime and bupdateTime.
         * Each member of a pair has its own getter and setter, so setting one never updates the
         * other.
         */
        private String bCreateTime;
        private String bUpdateTime;
        private String brelease;
        private String bcreateBy;
        private String burl;
        private String bupdateBy;
        /**
         * Image address passed straight to Glide by both banner holders. An empty or null value is
         * handed to Glide unchanged.
         */
        private String bimage;
        private String bremark;
        private String btitle;
        private String btype;
        private String bupdateTime;
        /**
         * Stored as a String, so ordering entries by it compares text, where "10" sorts before
         * "9". Parse it to an int for numeric order.
         */
        private String bsort;
        private String btitles;
        private String bcreateTime;
        private String bid;
        /**
         * baction and bmoduleNeedParam are primitive ints and read 0 when unset.
         */
        private int baction;
        private int bmoduleNeedParam;

        /**
         * The lower-case b after get matches the field bCreateTime and keeps this accessor apart
         * from getBcreateTime.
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
    }
}
