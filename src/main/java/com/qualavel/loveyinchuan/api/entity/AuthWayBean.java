package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 可选的认证方式
 */
public class AuthWayBean {
    private int code;
    private String msg;
    /**
     * Only data has a getter; code and msg are not exposed to callers.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    /**
     * One selectable way. Field names double as JSON keys, so renaming one breaks parsing.
     */
    public static class Bean {
        private String name;
        private String dic;
        private String mark;

        public String getName() {
            return name;
        }

        public String getDic() {
            return dic;
        }

        public String getMark() {
            return mark;
        }
    }
}
