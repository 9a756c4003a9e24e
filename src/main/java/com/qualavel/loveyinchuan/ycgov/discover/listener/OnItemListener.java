/*
 * Callback that passes the position of a clicked item to whoever implements it.
 */
package com.qualavel.loveyinchuan.ycgov.discover.listener;

public interface OnItemListener {
    void onItemClick(int position);
}
