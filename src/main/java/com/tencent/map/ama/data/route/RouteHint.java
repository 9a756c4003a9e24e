/*
 * Holds one parsed segment hint: the raw hint text and its length, the numeric fields, the start
 * and end coordinates and a description; toString formats most of these fields into one line.
 */
package com.tencent.map.ama.data.route;

import java.util.ArrayList;

public class RouteHint {

	public int eventIndex; // 起始点的下标
	public String seghint; // "((1,97,92,2,"
	/**
	 * A list of integers kept beside the seghint string; the two names differ only in letter case.
	 */
	public ArrayList<Integer> segHint = new ArrayList<Integer>(); // (1,97,92,2
	public int segHintType; // 第3个字段
	public int endX; // 第4个字段 中间点X
	public int endY; // 第5个字段 中间点Y
	public String segDesc; // 第6个字段 线段名字或路名字
	public int seghintLength; // seghint对应的字符串长度
	public int startX; // 当前起始点坐标点
	public int startY;
	public int coorStart; // 起始点站点坐标
	public int coorEnd; // 中点站点坐标

	public RouteHint() {

	}

	@Override
	public String toString() {
		return "RouteHint{" +
				"eventIndex: " + eventIndex +
				", seghint: " + seghint +
				", seghintLength: " + seghintLength +
				", segHintType: " + segHintType +
				", segDesc: " + segDesc +
				", startX: " + startX +
				", startY: " + startY +
				", endX: " + endX +
				", coorStart: " + coorStart +
				", coorEnd: " + coorEnd +
				'}';
	}
}
