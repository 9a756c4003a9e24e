/*
 * Response shape made of an Integer code, a message and a list of DataBean items, each holding
 * string fields and an empty ParamsBean; it declares no accessors or behaviour.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class CardTopResponse {

    private Integer code;
    private String msg;
    private List<DataBean> data;

    public static class DataBean {

        /**
         * screateTime and sCreateTime are distinct fields that differ only in letter case, as are
         * supdateTime and sUpdateTime.
         */
        private String screateTime;
        /**
         * ssort is held as a String rather than a number, unlike bsort in BannerEntity and s_sort
         * in FeaturesResponse; ssort and sshort are also separate fields.
         */
        private String ssort;
        private String surl;
        private String stitles;
        private ParamsBean params;
        private String sid;
        private String slogo;
        private String sparentId;
        private String sremark;
        private String srelease;
        private String sCreateTime;
        private String screateBy;
        private String supdateBy;
        private String smodelsIco;
        private String saction;
        private String sshort;
        private String smsg;
        private String stitle;
        private String smodelsRelease;
        private String supdateTime;
        private String smodels;
        private String ivId;
        private String smodelsEs;
        private String sUpdateTime;
        private String stypeClient;

        public static class ParamsBean {
        }
    }
}
