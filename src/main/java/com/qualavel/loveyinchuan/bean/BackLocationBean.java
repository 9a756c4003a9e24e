package com.qualavel.loveyinchuan.bean;

/**
 * 定位结果，以 getMessageAndroid(json) 回给 H5
 */
public class BackLocationBean {
    private String name;
    /**
     * There are no getters, so these values leave the class only by serializing the whole object.
     */
    private ParamBean param;

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {
        private final String name;
        private final String cityCode;
        private final String province;
        private final String city;
        private final double latitude;
        private final double longitude;

        /**
         * Every value is set here, and the fields are final after construction.
         */
        public ParamBean(String name, String cityCode, String province, String city, double latitude, double longitude) {
            this.name = name;
            this.cityCode = cityCode;
            this.province = province;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
