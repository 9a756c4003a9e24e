/*
 * Declares the shape of a response with an Integer code, a message and a list of DataBean entries.
 * Each entry holds string fields, an Integer saction, an empty ParamsBean and a list of
 * ChildrenBean entries with the same field set. No class here declares a getter, setter or
 * explicit constructor, so the private fields can be reached only through reflection.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class TreeTopResponse {

    private Integer code;
    private String msg;
    private List<DataBean> data;

    public static class DataBean {
        private String ivId;
        private String screateTime;
        private String screateBy;
        private String supdateTime;
        private String supdateBy;
        private String sshort;
        private String smodels;
        private String smodelsEs;
        /**
         * ParamsBean declares no fields, so an instance of it carries no readable data.
         */
        private ParamsBean params;
        /**
         * sCreateTime and screateTime, and sUpdateTime and supdateTime, are distinct fields that
         * differ only in letter case.
         */
        private String sCreateTime;
        private String sUpdateTime;
        private String slogo;
        private String stitle;
        private String sid;
        private String surl;
        private String smodelsIco;
        private Integer saction;
        private String smsg;
        private String ssort;
        private String stypeClient;
        private String stitles;
        private String sparentId;
        private String sremark;
        private String smodelsRelease;
        private String srelease;
        private List<ChildrenBean> children;

        public static class ParamsBean {
        }

        public static class ChildrenBean {
            private String ivId;
            private String screateTime;
            private String screateBy;
            private String supdateTime;
            private String supdateBy;
            private String sshort;
            private String smodels;
            private String smodelsEs;
            /**
             * Inside ChildrenBean this name resolves to ChildrenBean.ParamsBean, the nested class
             * declared just below, not to DataBean.ParamsBean; the two are unrelated types.
             */
            private ParamsBean params;
            private String sCreateTime;
            private String sUpdateTime;
            private String slogo;
            private String stitle;
            private String sid;
            private String surl;
            private String smodelsIco;
            private Integer saction;
            private String smsg;
            private String ssort;
            private String stypeClient;
            private String stitles;
            private String sparentId;
            private String sremark;
            private String smodelsRelease;
            private String srelease;
            /**
             * The wildcard element type means elements read back only as Object, and nothing but
             * null can be added through this reference.
             */
            private List<?> children;

            public static class ParamsBean {
            }
        }
    }
}
