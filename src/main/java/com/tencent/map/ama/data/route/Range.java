package com.tencent.map.ama.data.route;

/**
 * 路线上的一段范围；SegmentLayer 在其上加名称、出口名和长度。
 */
public class Range {
}
