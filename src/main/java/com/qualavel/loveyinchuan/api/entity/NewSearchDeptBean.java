package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 按事项分类查询的部门列表
 */
public class NewSearchDeptBean {
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Snake-case names mirror the JSON keys dept_name and file_id. Renaming the fields or
         * getters breaks parsing.
         */
        private String id;
        private String dept_name;
        private String file_id;

        public String getId() {
            return id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getFile_id() {
            return file_id;
        }
    }
}
