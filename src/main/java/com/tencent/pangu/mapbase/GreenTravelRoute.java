package com.tencent.pangu.mapbase;

/**
 * 步行/骑行路线（由本地库的 GreenTravelRoutePlan 给出）。
 */
public class GreenTravelRoute {
}
