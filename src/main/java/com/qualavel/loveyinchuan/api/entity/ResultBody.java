/*
 * Pairs a list of TreeDataResponse.DataBean entries with an Integer sort key, and orders instances
 * by that key.
 */
package com.qualavel.loveyinchuan.api.entity;

import java.util.List;

public class ResultBody implements Comparable<ResultBody> {

    @Override
    public String toString() {
        return "ResultBody{" +
                "sort=" + sort +
                '}';
    }

    private List<TreeDataResponse.DataBean> data;
    private Integer sort;

    public List<TreeDataResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<TreeDataResponse.DataBean> data) {
        this.data = data;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public ResultBody(List<TreeDataResponse.DataBean> data, Integer sort) {
        this.data = data;
        this.sort = sort;
    }

    @Override
    public int compareTo(ResultBody resultBody) {
        // Subtracts the keys, so sort 3 against 5 gives -2 and the 3 comes first in an ascending
        // sort; a null sort on either side throws NullPointerException when unboxed.
        return this.sort - resultBody.getSort();
    }
}
