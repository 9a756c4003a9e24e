/*
 * Decides whether an enlarged image is accepted, using two codes: its intersection type and its t
 * section type. Callers use the single shared instance from getInstance and pass an EnlargedImage,
 * a URL or the two codes, and all three paths end in accept(int, int). The strategy field is fixed
 * at SELECTED, so this instance never takes the ESSENTIAL or ALL branch.
 */
package com.tencent.map.ama.data.route.car;

import android.net.Uri;

/**
 * 缓存放大图的相关业务逻辑
 *
 */
public class EnlargedImageStrategy {
	/**
	 * T section codes and intersection codes share the values 0 and 1, but they come from
	 * different query parameters, t and type.
	 */
	public static final int TSECTION_NONE = 0;
	public static final int INTERSECTION_NONE = 0;
	public static final int TSECTION_CROSS = 1;
	public static final int INTERSECTION_STRAIGHT = 1;
	public static final int TSECTION_T = 2;
	public static final int TSECTION_LEFTT = 3;
	public static final int TSECTION_RIGHTT = 4;
	public static final int TSECTION_LEFTY = 5;
	public static final int TSECTION_RIGHTY = 6;
	public static final int TSECTION_LEFTIC = 7;
	public static final int TSECTION_RIGHTIC = 8;
	public static final int TSECTION_FAKE = 9;
	public static final int TSECTION_ONEOUT = 10;
	public static final int TSECTION_MULTIOUT = 11;
	public static final int TSECTION_LEFT2IC = 12;
	public static final int TSECTION_RIGHT2IC = 13;
	public static final int TSECTION_BIGCROSS = 14;
	public static final int TSECTION_BIGLEFTT = 15;
	public static final int TSECTION_BIGRIGHTT = 16;
	public static final int TSECTION_STAY_MAIN = 17;//走主路
	public static final int TSECTION_STAY_FRONTAGE = 18;//走辅路
	public static final int TSECTION_LEFTIC_STAY_MAIN = 19;//左转进IC后走主路
	public static final int TSECTION_LEFTIC_STAY_FRONTAGE = 20;//左转进IC后走辅路
	public static final int TSECTION_RIGHTIC_STAY_MAIN = 21;//右转进IC后走主路
	public static final int TSECTION_RIGHTIC_STAY_FRONTAGE = 22;//右转进IC后走辅路
	public static final int TSECTION_MAX_ENUM = 23;
	public static enum Strategy {
		ESSENTIAL,//去掉常规路口，其余全要
		SELECTED,//有复杂路口缓存放大图，常规路口只缓存部分t类型
		ALL,//全部缓存
	}
	/**
	 * Created eagerly when the class loads; getInstance always returns this same object.
	 */
	private static final EnlargedImageStrategy instance = new EnlargedImageStrategy();
		
	public static EnlargedImageStrategy getInstance()
	{
		return instance;
	}
	
	private final Strategy strategy = Strategy.SELECTED;
	
	public boolean accept(EnlargedImage enlargedImage) {
        // Reuses the image's cached parsed codes; note the argument order, with the t section
        // first.
        return accept(enlargedImage.getTSectionType(),
                enlargedImage.getIntersectionType());
    }
	
	/**
	 * Parses type and t in separate try blocks, so a failure in one leaves the other intact, and
	 * each defaults to 0 when it is missing or non-numeric. For example, a URL with type=1 and no
	 * t gives accept(0, 1), which is false under SELECTED.
	 */
	public boolean accept(String url) {
		int type = INTERSECTION_NONE;
		int tSectionType = TSECTION_NONE;
		try {
			Uri uri = Uri.parse(url);
			type = Integer.parseInt(uri.getQueryParameter("type"));
		} catch (Exception ignore) {}
		try {
			Uri uri = Uri.parse(url);
			tSectionType = Integer.parseInt(uri.getQueryParameter("t"));
		} catch (Exception ignore) {}
		return accept(tSectionType, type);
	}
	
	/**
	 * Under SELECTED, any intersection type other than 1 passes, while a straight intersection (1)
	 * passes only for the t codes listed below. For example, (2, 1) passes as TSECTION_T, but (1,
	 * 1) and (17, 1) do not.
	 */
	public boolean accept(final int tSectionType, final int intersectionType) {
		boolean accept = false;
		switch (strategy) {
		case ESSENTIAL: {
			accept = intersectionType != INTERSECTION_STRAIGHT;
			break;
		}
		case SELECTED: {
			if (intersectionType != INTERSECTION_STRAIGHT) {
				accept = true;
			} else {
				accept = tSectionType == TSECTION_T
						|| tSectionType == TSECTION_LEFTT
						|| tSectionType == TSECTION_RIGHTT
						|| tSectionType == TSECTION_LEFTY
						|| tSectionType == TSECTION_RIGHTY
						|| tSectionType == TSECTION_MULTIOUT
						|| tSectionType == TSECTION_LEFT2IC
						|| tSectionType == TSECTION_RIGHT2IC
						|| tSectionType == TSECTION_BIGCROSS
						|| tSectionType == TSECTION_BIGLEFTT
						|| tSectionType == TSECTION_BIGRIGHTT;
			}
			break;
		}
		case ALL: {
			accept = true;
			break;
		}
		}
		return accept;
	}
}
