/*
 * Holds a paged list response: a status code and message, a total count, and a list of RowsDTO
 * rows whose fields are plain values. The outer object and each row are filled through setters and
 * read through getters, with no validation and no links between fields. Nothing keeps total equal
 * to the size of rows, because the two are set independently.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class NewsEntity {
    /**
     * Set separately from rows, so it may differ from rows.size(); a caller that needs the number
     * of items actually held should count the list.
     */
    private int total;
    /**
     * Primitive int, so an instance whose code was never set reports 0 rather than null, and
     * nothing here checks code against msg.
     */
    private int code;
    private String msg;
    /**
     * Null until setRows is called; the list reference is stored as given, not copied, so later
     * edits to the caller's list show through getRows.
     */
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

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
     * Static nested class, so rows can be created without a NewsEntity instance; all fields are
     * String except ntop, and none is parsed or validated here.
     */
    public static class RowsDTO {
        /**
         * nUpdateTime and nupdateTime below are two independent fields that differ only in the
         * case of one letter, so setting one never changes the other.
         */
        private String nCreateTime;
        private String nUpdateTime;
        private String tid;
        private String nid;
        private String nsource;
        private String npublish;
        private String nupdateTime;
        /**
         * Only numeric field of the row; as a primitive it reads 0 when never set.
         */
        private int ntop;
        private String nbigimage;
        private String nimage3;
        private String nsort;
        private String nupdateBy;
        private String ncentent;
        private String ncreateBy;
        private String nhits;
        private String nimage1;
        private String ntitle;
        private String nimage2;
        private String nremark;
        private String nurl;

        /**
         * The accessor keeps the field's lowercase n after get, so getnUpdateTime reads
         * nUpdateTime while getNupdateTime reads nupdateTime, distinguished by letter case alone.
         */
        public String getnCreateTime() {
            return nCreateTime;
        }

        public void setnCreateTime(String nCreateTime) {
            this.nCreateTime = nCreateTime;
        }

        public String getnUpdateTime() {
            return nUpdateTime;
        }

        public void setnUpdateTime(String nUpdateTime) {
            this.nUpdateTime = nUpdateTime;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getNsource() {
            return nsource;
        }

        public void setNsource(String nsource) {
            this.nsource = nsource;
        }

        public String getNpublish() {
            return npublish;
        }

        public void setNpublish(String npublish) {
            this.npublish = npublish;
        }

        public String getNupdateTime() {
            return nupdateTime;
        }

        public void setNupdateTime(String nupdateTime) {
            this.nupdateTime = nupdateTime;
        }

        public int getNtop() {
            return ntop;
        }

        public void setNtop(int ntop) {
            this.ntop = ntop;
        }

        public String getNbigimage() {
            return nbigimage;
        }

        public void setNbigimage(String nbigimage) {
            this.nbigimage = nbigimage;
        }

        public String getNimage3() {
            return nimage3;
        }

        public void setNimage3(String nimage3) {
            this.nimage3 = nimage3;
        }

        public String getNsort() {
            return nsort;
        }

        public void setNsort(String nsort) {
            this.nsort = nsort;
        }

        public String getNupdateBy() {
            return nupdateBy;
        }

        public void setNupdateBy(String nupdateBy) {
            this.nupdateBy = nupdateBy;
        }

        public String getNcentent() {
            return ncentent;
        }

        public void setNcentent(String ncentent) {
            this.ncentent = ncentent;
        }

        public String getNcreateBy() {
            return ncreateBy;
        }

        public void setNcreateBy(String ncreateBy) {
            this.ncreateBy = ncreateBy;
        }

        public String getNhits() {
            return nhits;
        }

        public void setNhits(String nhits) {
            this.nhits = nhits;
        }

        public String getNimage1() {
            return nimage1;
        }

        public void setNimage1(String nimage1) {
            this.nimage1 = nimage1;
        }

        public String getNtitle() {
            return ntitle;
        }

        public void setNtitle(String ntitle) {
            this.ntitle = ntitle;
        }

        public String getNimage2() {
            return nimage2;
        }

        public void setNimage2(String nimage2) {
            this.nimage2 = nimage2;
        }

        public String getNremark() {
            return nremark;
        }

        public void setNremark(String nremark) {
            this.nremark = nremark;
        }

        public String getNurl() {
            return nurl;
        }

        public void setNurl(String nurl) {
            this.nurl = nurl;
        }
    }
}
