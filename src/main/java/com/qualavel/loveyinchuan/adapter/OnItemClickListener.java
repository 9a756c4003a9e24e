/*
 * Callback a list adapter invokes when a whole row is clicked.
 */
package com.qualavel.loveyinchuan.adapter;

public interface OnItemClickListener<T> {
    /**
     * 点击列表item事件
     */
    void onItemClick(ViewHolder holder, T data, int position);
}
