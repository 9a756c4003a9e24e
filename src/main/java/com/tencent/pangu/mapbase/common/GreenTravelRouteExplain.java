package com.tencent.pangu.mapbase.common;

/**
 * 步行、骑行规划结果的路线说明（由本地库给出）。
 */
public class GreenTravelRouteExplain {
}
