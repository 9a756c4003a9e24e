/*
 * Response shape with a code, a message and a DataBean that holds an Integer total and a list of
 * QueryResultBean records; the classes carry fields only.
 */
package com.qualavel.loveyinchuan.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturesResponse {

    private Integer code;
    private String msg;
    private DataBean data;

    public static class DataBean {

        /**
         * total is stored separately from queryResult's size, and nothing here ties the two values
         * together.
         */
        private Integer total;
        private List<QueryResultBean> queryResult;

        public static class QueryResultBean {

            @SerializedName("@timestamp")
            private String timestamp;
            private String s_models_ico;
            private String s_module_applet_id;
            private String s_parent_id;
            private String flag;
            private String s_type_client;
            /**
             * s_module_need_param, s_action and s_sort are declared Integer rather than int, so a
             * key that is absent from the JSON leaves null instead of zero.
             */
            private Integer s_module_need_param;
            private String type;
            private String s_titles;
            private String s_update_by;
            @SerializedName("@version")
            private String version;
            private String s_create_by;
            private String s_id;
            private String s_models;
            private String s_update_time;
            private String s_module_alipay_url;
            private String s_top;
            private String s_logo;
            private String s_release;
            private String s_remark;
            private Integer s_action;
            private String s_title;
            private String s_models_release;
            private String s_create_time;
            private String s_models_es;
            private String s_short;
            private String s_msg;
            private String s_url;
            private Integer s_sort;
            private String iv_id;
        }
    }
}
