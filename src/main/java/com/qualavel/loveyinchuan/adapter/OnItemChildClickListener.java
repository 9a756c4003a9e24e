/*
 * Callback for a click on a child view within a list row.
 */
package com.qualavel.loveyinchuan.adapter;

public interface OnItemChildClickListener<T> {

    /**
     * 点击列表单独某个item事件
     */
    void onItemChildClick(ViewHolder holder, T data, int position);
}
