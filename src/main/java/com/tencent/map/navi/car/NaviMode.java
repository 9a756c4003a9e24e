package com.tencent.map.navi.car;

/**
 * 导航视角模式。
 */
public enum NaviMode {
    /** 3D 车头朝上 */
    MODE_3DCAR_TOWARDS_UP,
    /** 2D 正北朝上 */
    MODE_2DMAP_TOWARDS_NORTH,
    /** 全览 */
    MODE_OVERVIEW,
    /** 剩余全览 */
    MODE_REMAINING_OVERVIEW,
    /** 拖动地图后的回弹模式 */
    MODE_BOUNCE
}
