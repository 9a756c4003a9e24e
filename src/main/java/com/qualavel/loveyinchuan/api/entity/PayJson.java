package com.qualavel.loveyinchuan.api.entity;

import com.google.gson.Gson;

/**
 * H5 通过 sendH5MessageAndroid 传来的调用：name 为 pay / startLocation / goAMap，param 为参数
 */
public class PayJson {
    private String name;
    /**
     * Null for calls that pass no param.
     */
    private ParamDTO param;

    public String getName() {
        return name;
    }

    public ParamDTO getParam() {
        return param;
    }

    public static class ParamDTO {
        /**
         * payMethod and tn serve the pay call; latitude and longitude serve goAMap.
         */
        private String payMethod;
        private String tn;
        // goAMap 的终点
        private String latitude;
        private String longitude;

        public String getPayMethod() {
            return payMethod;
        }

        public String getTn() {
            return tn;
        }

        /**
         * 以 JSON 交给导航页（NaviRealActivity 用 Gson 读出终点）
         */
        @Override
        public String toString() {
            // Gson leaves out null fields by default, so only keys the call set appear, e.g. just
            // latitude and longitude for goAMap.
            return new Gson().toJson(this);
        }
    }
}
