/*
 * Callbacks for item, delete and edit clicks, each given the item's position.
 */
package com.qualavel.loveyinchuan.my.listener;

public interface CarListListener {

    void onItemClick(int position);//条目点击

    void onDeleteClick(int position);//删除点击

    void onEditClick(int position);//编辑点击
}
