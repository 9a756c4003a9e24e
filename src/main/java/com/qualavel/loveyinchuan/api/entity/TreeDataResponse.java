/*
 * Holds a response whose data is a list of DataBean entries. Each entry carries string and Integer
 * fields plus its own list of ChildrenBean entries, giving a two-level list. Members are private
 * fields with straight getter and setter pairs, and nothing is computed, checked or copied.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class TreeDataResponse {

    /**
     * A boxed Integer, so it is null when unset, and unboxing it for an int comparison throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Null until setData is called; getData then returns this same list object.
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

    public static class DataBean {
        private String slogo;
        private String stitles;
        private String sremark;
        private String surl;
        /**
         * smoduleNeedParam, saction and ssort are boxed Integers, so each may be null, and
         * unboxing one into an int, as a switch on saction does, throws NullPointerException when
         * it was never set.
         */
        private Integer smoduleNeedParam;
        private String smoduleAlipayUrl;
        private String smoduleAppletId;
        private String stitle;
        private Integer saction;
        /**
         * Unlike the String sort fields, this is numeric, so comparing values orders 9 before 10.
         */
        private Integer ssort;
        private String smodelsIco;
        private String smsg;
        private String sshort;
        private String stop;

        /**
         * Null until setChildren is called, so code walking the tree has to check for null as well
         * as for an empty list.
         */
        private List<ChildrenBean> children;

        public String getStitle() {
            return stitle;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public String getSshort() {
            return sshort;
        }

        public void setSshort(String sshort) {
            this.sshort = sshort;
        }

        public Integer getSaction() {
            return saction;
        }

        public void setSaction(Integer saction) {
            this.saction = saction;
        }

        public Integer getSsort() {
            return ssort;
        }

        public void setSsort(Integer ssort) {
            this.ssort = ssort;
        }

        public String getSmodelsIco() {
            return smodelsIco;
        }

        public void setSmodelsIco(String smodelsIco) {
            this.smodelsIco = smodelsIco;
        }

        public String getSmsg() {
            return smsg;
        }

        public void setSmsg(String smsg) {
            this.smsg = smsg;
        }

        public String getSlogo() {
            return slogo;
        }

        public void setSlogo(String slogo) {
            this.slogo = slogo;
        }

        public String getStitles() {
            return stitles;
        }

        public void setStitles(String stitles) {
            this.stitles = stitles;
        }

        public String getSremark() {
            return sremark;
        }

        public void setSremark(String sremark) {
            this.sremark = sremark;
        }

        public String getSurl() {
            return surl;
        }

        public void setSurl(String surl) {
            this.surl = surl;
        }

        public Integer getSmoduleNeedParam() {
            return smoduleNeedParam;
        }

        public void setSmoduleNeedParam(Integer smoduleNeedParam) {
            this.smoduleNeedParam = smoduleNeedParam;
        }

        public String getSmoduleAlipayUrl() {
            return smoduleAlipayUrl;
        }

        public void setSmoduleAlipayUrl(String smoduleAlipayUrl) {
            this.smoduleAlipayUrl = smoduleAlipayUrl;
        }

        public String getSmoduleAppletId() {
            return smoduleAppletId;
        }

        public void setSmoduleAppletId(String smoduleAppletId) {
            this.smoduleAppletId = smoduleAppletId;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this
         * entry.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getStop() {
            return stop;
        }

        public void setStop(String stop) {
            this.stop = stop;
        }
    }
}
