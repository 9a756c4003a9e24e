/*
 * Holds a response made of a code, a message and a list of DataBean nodes, where each node carries
 * string fields plus a list of MyChildrenBean children. All members are stored values with getters
 * and setters, and nothing here builds, walks or checks the tree.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class PersonTreeResponse {

    /**
     * Boxed Integer, so getCode returns null when never set, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer code;
    private String msg;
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
        /**
         * myId and myParentId are stored as plain strings; no code here matches a parent id to
         * another node or fills children from them.
         */
        private String myId;
        private String myParentId;
        private String myTitle;
        private String myTitles;
        private String myUrl;
        private String myIco;
        private String myCreateTime;
        private String myRemark;
        /**
         * Null until setChildren is called; the list reference is stored as given, not copied.
         */
        private List<MyChildrenBean> children;

        public String getMyId() {
            return myId;
        }

        public void setMyId(String myId) {
            this.myId = myId;
        }

        public String getMyParentId() {
            return myParentId;
        }

        public void setMyParentId(String myParentId) {
            this.myParentId = myParentId;
        }

        public String getMyTitle() {
            return myTitle;
        }

        public void setMyTitle(String myTitle) {
            this.myTitle = myTitle;
        }

        public String getMyTitles() {
            return myTitles;
        }

        public void setMyTitles(String myTitles) {
            this.myTitles = myTitles;
        }

        public String getMyUrl() {
            return myUrl;
        }

        public void setMyUrl(String myUrl) {
            this.myUrl = myUrl;
        }

        public String getMyIco() {
            return myIco;
        }

        public void setMyIco(String myIco) {
            this.myIco = myIco;
        }

        public String getMyCreateTime() {
            return myCreateTime;
        }

        public void setMyCreateTime(String myCreateTime) {
            this.myCreateTime = myCreateTime;
        }

        public String getMyRemark() {
            return myRemark;
        }

        public void setMyRemark(String myRemark) {
            this.myRemark = myRemark;
        }

        public List<MyChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<MyChildrenBean> children) {
            this.children = children;
        }

    }
}
