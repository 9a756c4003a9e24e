/*
 * Holds a response with an Integer code, a message and one DataBean record of String and Object
 * fields. Each member is a private field with a direct getter and setter. Nothing is parsed,
 * validated or converted, so values come back in the exact form they were stored.
 */
package com.qualavel.loveyinchuan.api.entity;

public class UpdateBean {

    /**
     * A boxed Integer, so it is null when unset, and unboxing it for an int comparison throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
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
        private String ivId;
        private String ivTitle;
        private String ivRelease;
        private String ivContent;
        private String ivUpaddress;
        /**
         * ivSort, ivDimensional, ivVersonType and ivRemark are typed Object, so they accept any
         * value, and callers must test the runtime type with instanceof before casting or a
         * ClassCastException follows.
         */
        private Object ivSort;
        /**
         * Held as a String, so any test of it is a text comparison, and calling equals on it
         * directly throws NullPointerException when it was never set.
         */
        private String ivForceupdate;
        private String ivCreateBy;
        private Object ivDimensional;
        private String ivCreateTime;
        /**
         * A String, so comparing two such values as text orders "1.10" before "1.9"; a numeric
         * comparison needs each part parsed first.
         */
        private String ivVersonNumber;
        private Object ivVersonType;
        private Object ivRemark;

        public String getIvId() {
            return ivId;
        }

        public void setIvId(String ivId) {
            this.ivId = ivId;
        }

        public String getIvTitle() {
            return ivTitle;
        }

        public void setIvTitle(String ivTitle) {
            this.ivTitle = ivTitle;
        }

        public String getIvRelease() {
            return ivRelease;
        }

        public void setIvRelease(String ivRelease) {
            this.ivRelease = ivRelease;
        }

        public String getIvContent() {
            return ivContent;
        }

        public void setIvContent(String ivContent) {
            this.ivContent = ivContent;
        }

        public String getIvUpaddress() {
            return ivUpaddress;
        }

        public void setIvUpaddress(String ivUpaddress) {
            this.ivUpaddress = ivUpaddress;
        }

        /**
         * Returns the raw Object as stored, without any conversion to a number.
         */
        public Object getIvSort() {
            return ivSort;
        }

        public void setIvSort(Object ivSort) {
            this.ivSort = ivSort;
        }

        public String getIvForceupdate() {
            return ivForceupdate;
        }

        public void setIvForceupdate(String ivForceupdate) {
            this.ivForceupdate = ivForceupdate;
        }

        public String getIvCreateBy() {
            return ivCreateBy;
        }

        public void setIvCreateBy(String ivCreateBy) {
            this.ivCreateBy = ivCreateBy;
        }

        public Object getIvDimensional() {
            return ivDimensional;
        }

        public void setIvDimensional(Object ivDimensional) {
            this.ivDimensional = ivDimensional;
        }

        public String getIvCreateTime() {
            return ivCreateTime;
        }

        public void setIvCreateTime(String ivCreateTime) {
            this.ivCreateTime = ivCreateTime;
        }

        public String getIvVersonNumber() {
            return ivVersonNumber;
        }

        public void setIvVersonNumber(String ivVersonNumber) {
            this.ivVersonNumber = ivVersonNumber;
        }

        public Object getIvVersonType() {
            return ivVersonType;
        }

        public void setIvVersonType(Object ivVersonType) {
            this.ivVersonType = ivVersonType;
        }

        public Object getIvRemark() {
            return ivRemark;
        }

        public void setIvRemark(Object ivRemark) {
            this.ivRemark = ivRemark;
        }
    }
}
