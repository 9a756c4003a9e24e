package com.tencent.map.navi.data;

/**
 * 进入无需播报的路段（空闲区间）时的信息：区间类型与长度（米）。
 */
public class IdleRangeInfo {
    public int idleSectionType;
    public int distance;
}
