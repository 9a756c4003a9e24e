package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 事项搜索的区域（模块）列表
 */
public class NewSearchAreaBean {
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One area: name for display and modelId as its identifier, both strings.
     */
    public static class DataDTO {
        private String name;
        private String modelId;

        public String getName() {
            return name;
        }

        public String getModelId() {
            return modelId;
        }
    }
}
