/*
 * Holds one walking-segment hint: its order within the segment, a count, and a one-letter type
 * code taken from the TYPE_ constants.
 */
package com.tencent.map.ama.data.route;

/**
 * 步行分段计算提示实体类
 */
public class Tip {

	private static final int VERSION = 1;//版本号

	public static final String TYPE_OVERPASS = "o";// 天桥
	public static final String TYPE_CROSSWALK = "c";// 人行横道
	public static final String TYPE_STEPS = "s";// 楼梯
	public static final String TYPE_UNDERPASS = "u";// 地下通道

	public int start;//步行段内的顺序
	public int num;//数目
	public String type;//类型(参考类型Tip.TYPE_OVERPASS)

	/**
	 * Stores type as given, with no check that it matches one of the TYPE_ constants.
	 */
	public Tip(int start, int num, String type) {
		this.start = start;
		this.num = num;
		this.type = type;
	}

	public Tip() {
		
	}
}
