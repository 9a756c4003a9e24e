/*
 * Describes one enlarged junction image by its pattern URL, arrow URL, type and point, and derives
 * three values from pattern lazily. getUnionUrl builds and caches a request URL, while
 * getIntersectionType and getTSectionType parse the type and t query parameters and cache the
 * result.
 */
package com.tencent.map.ama.data.route.car;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.search.NavUrls;

import java.net.URL;

/**
 * 放大图信息类。
 *
 */
public class EnlargedImage {

	/** 放大图URL。 */
	public String pattern;
	/** 放大图箭头URL。 */
	public String arrow;
	/**
	 * 放大图类型。
	 */
	public int type;

	/** 放大图坐标点。 */
	public GeoPoint point;

	private int tSectionType = -1;
	public String getUnionUrl()
	{
		if (TextUtils.isEmpty(realUrl))
		{
			realUrl = pattern + "&cli_ver=9.15.1.1141";
			if (!TextUtils.isEmpty(NavUrls.emptyUrl))
			{
				try {
                    URL patternUrl = new URL(realUrl);
                    String prefix = String.format("%s://%s",patternUrl.getProtocol(),patternUrl.getHost());
                    realUrl = realUrl.replace(prefix, NavUrls.emptyUrl);

                } catch (Exception ignore) {

                }
			}
		}
		return realUrl;
	}
	private String realUrl;
	private int intersectionType = -1;

    /**
     * @return 返回放大图的路口类型
     * 0:非路口类型
     * 1:常规路口，直行
     * 2:根据t判断，放大图为复杂路口
     */
	public int getIntersectionType()
	{
		// -1 marks a value not yet parsed; a missing or non-numeric type parameter caches 0, so
		// the parse runs only once.
		if (intersectionType == -1) {
			try {
				Uri uri = Uri.parse(pattern);
				intersectionType = Integer.parseInt(uri.getQueryParameter("type"));
			} catch (Exception e) {
				intersectionType = 0;
			}
		}
		return intersectionType;
	}

	public int getTSectionType()
	{
		if (tSectionType == -1) {
			try {
				Uri uri = Uri.parse(pattern);
				tSectionType = Integer.parseInt(uri.getQueryParameter("t"));
			} catch (Exception e) {
				tSectionType = 0;
			}
		}
		return tSectionType;
	}

}
