package com.tencent.pangu.mapbase;

/**
 * 步行、骑行规划结果中的一条路线（由本地库实现）。
 */
public class GreenTravelRouteVisitor extends NativeClassBase {
}
