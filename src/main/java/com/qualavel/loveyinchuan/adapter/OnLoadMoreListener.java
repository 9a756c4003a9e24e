/*
 * Single-method callback for requesting more list data, given a boolean flag.
 */
package com.qualavel.loveyinchuan.adapter;

public interface OnLoadMoreListener {
    void onLoadMore(boolean enable);

}
