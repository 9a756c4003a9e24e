/*
 * Extends Poi with a public alias name and four board-type constants numbered 1 to 4; VERSION is
 * private to this class.
 */
package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.poi.Poi;

/**
 * 目标地点、途径地点
 */
public class KeyPlace extends Poi {
    private static final int VERSION = 1;
    public String aliasName;
    public static final int TYPE_BOARD_DIRECTION = 1;
    public static final int TYPE_BOARD_EXIT = 2;
    public static final int TYPE_BOARD_ENTRANCE = 3;
    public static final int TYPE_BOARD_FACILITY = 4;


}
