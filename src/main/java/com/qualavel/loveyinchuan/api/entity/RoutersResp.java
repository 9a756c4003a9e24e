package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 社区平台的路由树
 */
public class RoutersResp {
    private int code;
    private String msg;
    private List<Router> data;

    public int getCode() {
        return code;
    }

    public List<Router> getData() {
        return data;
    }

    public static class Router {
        private String name;
        private String path;
        private String status;
        private String msg;
        /**
         * Reuses TestResp.Meta for the title and image.
         */
        private TestResp.Meta meta;
        /**
         * The same type nests inside itself, so the tree can be any depth. A node without the key
         * has null children, and a walk must handle that.
         */
        private List<Router> children;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public TestResp.Meta getMeta() {
            return meta;
        }

        public List<Router> getChildren() {
            return children;
        }
    }
}
