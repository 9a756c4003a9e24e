/*
 * Callback that receives the adapter index of the tapped row; PictureAdapter and TravelAdapter
 * both use it.
 */
package com.qualavel.loveyinchuan.travel.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
