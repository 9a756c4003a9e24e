/*
 * Callbacks that report, by list position, a click on an item or on its navigation control.
 */
package com.qualavel.loveyinchuan.listener;

public interface RouteClickListener {
    void onItemClick(int position);
    void onNaviClick(int position);
}
