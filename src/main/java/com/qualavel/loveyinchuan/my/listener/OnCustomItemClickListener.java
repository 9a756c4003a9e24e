/*
 * Single callback reporting the clicked item's position.
 */
package com.qualavel.loveyinchuan.my.listener;

public interface OnCustomItemClickListener {

    void onItemClick(int position);
}
