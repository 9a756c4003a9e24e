/*
 * Response shape with an integer code, a message and a list of DataDTO entries; the nested classes
 * declare fields only, with no accessors or logic.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class BannerEntity {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public static class DataDTO {

        /**
         * bCreateTime and bcreateTime are separate fields that differ only in letter case, as are
         * bUpdateTime and bupdateTime, so a binder that matches names by exact case fills them
         * independently.
         */
        private String bCreateTime;
        private String bUpdateTime;
        private String bid;
        private int baction;
        private String bcreateTime;
        private String bimage;
        private String burl;
        private String bremark;
        private String brelease;
        private int bsort;
        private String bcreateBy;
        private String bupdateBy;
        private String bupdateTime;
        private String btitle;
        private int bmoduleNeedParam;
        private String btitles;
        private String btype;
        private ParamsDTO params;

        public static class ParamsDTO {
        }
    }
}
