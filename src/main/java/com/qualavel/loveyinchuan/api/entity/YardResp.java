package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 小区（预约登记）路由：data 为一级路由，children 为可打开的页面
 */
public class YardResp {
    private int code;
    private String msg;
    /**
     * code and msg have no getters; only data is exposed.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String name;
        private String path;
        /**
         * Only children are pages to open; the first-level name and path group them.
         */
        private List<ChildrenDTO> children;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public static class ChildrenDTO {
            private String path;
            private String status;
            private MetaDTO meta;

            public String getPath() {
                return path;
            }

            public String getStatus() {
                return status;
            }

            public MetaDTO getMeta() {
                return meta;
            }

            /**
             * Same title and img as TestResp.Meta, but a separate class.
             */
            public static class MetaDTO {
                private String title;
                private String img;

                public String getTitle() {
                    return title;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
