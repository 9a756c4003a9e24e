/*
 * Callback for car route searches: one method gets the parsed result, the other also gets
 * RouteData, each with its request.
 */
package com.tencent.map.search;

import com.tencent.map.navi.car.CarRouteSearchRequest;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.car.RouteSearchResult;

import java.util.ArrayList;

public interface CarRouteSearchListener {
	public void onCarRouteResult(RouteSearchResult result, CarRouteSearchRequest request);

	public void onCarRouteDataResult(ArrayList<RouteData> routeDatas, RouteSearchResult result, CarRouteSearchRequest request);
}
