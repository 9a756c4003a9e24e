package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

/**
 * 按关键字搜索资讯的结果（分页）
 */
public class SearchNewsResponse {
    private int code;
    private String msg;
    /**
     * total counts every match, while rows holds only the requested page; rows reuse
     * NewsEntity.RowsDTO.
     */
    private int total;
    private List<NewsEntity.RowsDTO> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<NewsEntity.RowsDTO> getRows() {
        return rows;
    }
}
