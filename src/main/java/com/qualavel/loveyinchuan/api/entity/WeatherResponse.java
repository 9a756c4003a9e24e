/*
 * Holds a response with an int total, an int code, a message and a list of RowsDTO records. Each
 * record has string fields plus one int, icRelease. Every member is a plain private field with a
 * getter and setter. total is stored independently of rows, so nothing keeps it equal to the
 * list's size.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class WeatherResponse {

    /**
     * Kept separately from rows and never checked against it: total can be 25 while rows holds 10
     * entries.
     */
    private int total;
    /**
     * A primitive int, so it reads 0 when never set, and a missing code cannot be told apart from
     * an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setRows is called; getRows returns this same list object, not a copy.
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

    public static class RowsDTO {
        private String icId;
        private String icTitle;
        private String icTitlees;
        private String icUrl;
        private String icType;
        /**
         * icRelease is the only int field in RowsDTO, so it reads 0 when unset while every string
         * reads null.
         */
        private int icRelease;
        private String icContent;
        private String icImage;
        /**
         * Kept as a String, so sorting by it compares text and puts "10" before "9" unless parsed
         * first.
         */
        private String icSort;
        private String icCreateBy;
        private String icCreateTime;
        private String icRemark;

        public String getIcId() {
            return icId;
        }

        public void setIcId(String icId) {
            this.icId = icId;
        }

        public String getIcTitle() {
            return icTitle;
        }

        public void setIcTitle(String icTitle) {
            this.icTitle = icTitle;
        }

        public String getIcTitlees() {
            return icTitlees;
        }

        public void setIcTitlees(String icTitlees) {
            this.icTitlees = icTitlees;
        }

        public String getIcUrl() {
            return icUrl;
        }

        public void setIcUrl(String icUrl) {
            this.icUrl = icUrl;
        }

        public String getIcType() {
            return icType;
        }

        public void setIcType(String icType) {
            this.icType = icType;
        }

        public int getIcRelease() {
            return icRelease;
        }

        public void setIcRelease(int icRelease) {
            this.icRelease = icRelease;
        }

        public String getIcContent() {
            return icContent;
        }

        public void setIcContent(String icContent) {
            this.icContent = icContent;
        }

        public String getIcImage() {
            return icImage;
        }

        public void setIcImage(String icImage) {
            this.icImage = icImage;
        }

        public String getIcSort() {
            return icSort;
        }

        public void setIcSort(String icSort) {
            this.icSort = icSort;
        }

        public String getIcCreateBy() {
            return icCreateBy;
        }

        public void setIcCreateBy(String icCreateBy) {
            this.icCreateBy = icCreateBy;
        }

        public String getIcCreateTime() {
            return icCreateTime;
        }

        public void setIcCreateTime(String icCreateTime) {
            this.icCreateTime = icCreateTime;
        }

        public String getIcRemark() {
            return icRemark;
        }

        public void setIcRemark(String icRemark) {
            this.icRemark = icRemark;
        }
    }
}
