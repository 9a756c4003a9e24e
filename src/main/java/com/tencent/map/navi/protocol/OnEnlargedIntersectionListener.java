package com.tencent.map.navi.protocol;

/**
 * 路口放大图显示/隐藏监听。
 */
public interface OnEnlargedIntersectionListener {
    void onShowEnlargedIntersection();

    void onHideEnlargedIntersection();
}
