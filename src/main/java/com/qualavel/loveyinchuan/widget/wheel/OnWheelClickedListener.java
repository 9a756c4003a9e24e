package com.qualavel.loveyinchuan.widget.wheel;

/**
 * 滚轮中某一行被点击时回调
 */
public interface OnWheelClickedListener {
    /**
     * @param wheel     被点击的滚轮
     * @param itemIndex 被点击行的数据下标
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
