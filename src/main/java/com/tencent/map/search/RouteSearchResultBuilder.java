/*
 * Converts each outcome of a route search request into a RouteSearchResult with an attached
 * BeaconNavInfo, and reports that bean through BeaconHelper. Serialization, network and HTTP
 * failures, and completed responses each have their own entry point. Every path that returns a
 * result sends exactly one event. An exception while reporting is caught and logged, so the result
 * still reaches the caller.
 */
package com.tencent.map.search;

import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.beacon.event.BeaconNavInfo;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.tools.net.exception.NetUnavailableException;
import com.tencent.tencentmap.net.NetResponse;

import org.json.JSONObject;

public class RouteSearchResultBuilder {
	// 请求参数序列化错误
	public RouteSearchResult createSerializeErrorResult(byte[] request, int eventType, int naviScene, int eventCount, int priority) {
		// A null request yields code 200101. A non-null request returns null and reports nothing.
		if(request == null) {
			RouteSearchResult result = new RouteSearchResult(200101
					, "请求参数序列化失败");
			BeaconNavInfo bean = new BeaconNavInfo();
			bean.setErrorCode(result.errcode);
			bean.setDescription(result.errmsg);
			bean.setNaviScene(naviScene);
			bean.setPriority(priority);
			bean.setEventCount(eventCount);
			result.beaconBean = bean;

			try {
				sendSearchEvent(bean, eventType);
			} catch (Exception e) {
				TLog.e("[BeaconEvent]", 1, "sendSearchEvent Bytes : " + e);
			}

			return result;
		} else {
			return null;
		}
	}

	// 请求无网络或网络库异常
	public RouteSearchResult createNetErrorResult(Exception e, int eventType, int naviScene, int eventCount, int priority) {
		BeaconNavInfo bean = new BeaconNavInfo();
		RouteSearchResult netCrashResult;
		// Only the generic failure (200103) sets a description; the no-network bean (1002) has
		// none.
		if(e instanceof NetUnavailableException) {
			netCrashResult = new RouteSearchResult(1002, "无网络");
		} else {
			netCrashResult = new RouteSearchResult(200103, "网路库异常");
			bean.setDescription("网路库异常!");
		}

		bean.setErrorCode(netCrashResult.errcode);
		bean.setNaviScene(naviScene);
		bean.setPriority(priority);
		bean.setEventCount(eventCount);

		try {
			sendSearchEvent(bean, eventType);
		} catch (Exception e1) {
			TLog.e("[BeaconEvent]", 1, "sendSearchEvent NetCrash : "  + e1);
		}

		netCrashResult.beaconBean = bean;
		return netCrashResult;
	}

	// HTTP请求失败
	public RouteSearchResult createHttpErrorResult(NetResponse response, long begin, int eventType, int naviScene, int eventCount, int priority) {
		// Returns null without a response or exception. The no-network branch reports through
		// createNetErrorResult, so the event is sent here only for the other branch.
		if(response != null && response.exception != null) {
			RouteSearchResult result;
			if(response.exception instanceof NetUnavailableException) {
				result = createNetErrorResult(response.exception, eventType, naviScene, eventCount, priority);			
			} else {
				result = buildErrorResult(response.exception, response.statusCode, begin, eventType, naviScene, eventCount, priority);

				try {
					sendSearchEvent(result.beaconBean, eventType);
				} catch (Exception e) {
					TLog.e("[BeaconEvent]", 1, "sendSearchEvent http : " + e);
				}
			}
			return result;
		}
		return null;
	}

	// 网路请求成功
	public RouteSearchResult handleSearchResult(RouteSearchResult result, long transid, long begin, long end, int eventType, int naviScene, int eventCount, int priority) {
		// A null result is replaced by the 200102 parse-error result, whose bean is then swapped
		// for a fresh one.
		if(result == null) {
			// 返回数据解析失败
			result = createParseErrorResult();
		}

		BeaconNavInfo bean = new BeaconNavInfo();
		bean.setErrorCode(result.errcode);	
		bean.setStatusCode(200);
		// Progress, mode and speed carry end, transid and begin, each narrowed to int, which keeps
		// only the low 32 bits.
		bean.setProgress((int) end);
		bean.setMode((int) transid);
		bean.setSpeed((int) begin);
		bean.setNavSessionId(result.navSessionId);
		bean.setRouteId(result.naviSessionIdV2);
		bean.setPriority(priority);
		bean.setEventCount(eventCount);
		result.beaconBean = bean;

		// With at least one route, interval is set to 1 and distance to the first route's
		// distance; otherwise errmsg becomes the description.
		if(result.routes != null && !result.routes.isEmpty()) {
			bean.setInterval(1);
			bean.setDistance(result.routes.get(0).distance);
			bean.setNaviScene(naviScene);

			try {
				sendSearchEvent(bean, eventType);
			} catch (Exception e) {
				TLog.e("[BeaconEvent]", 1, "sendSearchEvent parse : "  + e);
			}
		} else {
			// 请求成功进行了数据解析但解析结果有误
			bean.setDescription(result.errmsg);
			bean.setNaviScene(naviScene);

			try {
				sendSearchEvent(bean, eventType);
			} catch (Exception e) {
				TLog.e("[BeaconEvent]", 1, "sendSearchEvent parse fail : " + e);
			}
		}
		return result;
	}

	// HTTP错误解析
	private RouteSearchResult buildErrorResult(Exception exception, int statusCode, long begin, int eventType, int naviScene, int eventCount, int priority) {
		// Detects timeouts by text: "java.net.SocketTimeoutException: read timed out" lower-cases
		// to contain "timeout" and gives 1003, while other exceptions give 1001. The event is sent
		// by the caller.
		RouteSearchResult result = new RouteSearchResult();
		BeaconNavInfo bean = new BeaconNavInfo();
		result.beaconBean = bean;
		bean.setStatusCode(statusCode);
		bean.setProgress((int) begin);
		bean.setMode((int) begin);
		if (exception != null) {
			bean.setTimeOut(exception.toString().toLowerCase().contains(
					"timeout") ? 1 : 0);
		}
		if (bean.getTimeOut() == 1) {
			result.errcode = 1003;
			result.errmsg = "请求超时";
		} else {
			result.errcode = 1001;
			result.errmsg = "网络错误";
		}
		bean.setErrorCode(result.errcode);
		bean.setNaviScene(naviScene);
		bean.setPriority(priority);
		bean.setEventCount(eventCount);
		return result;
	}

	// 返回数据解析失败
	private RouteSearchResult createParseErrorResult() {		
		RouteSearchResult result = new RouteSearchResult(200102, "返回数据解析失败");
		BeaconNavInfo bean = new BeaconNavInfo();
		bean.setErrorCode(result.errcode);
		bean.setDescription(result.errmsg);
		result.beaconBean = bean;
		return result;
	}

	/**
	 * A null bean is replaced by an empty one. The description is wrapped in JSON under
	 * NSLocalizedDescriptionKey and stored as the token; org.json drops a null value, which gives
	 * "{}".
	 */
	private void sendSearchEvent(BeaconNavInfo bean, int eventType) throws Exception {
		if(null == bean) {
			bean = new BeaconNavInfo();
		}
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("NSLocalizedDescriptionKey", bean.getDescription());	
		bean.setToken(jsonObject.toString());
		BeaconHelper.sentRouteSearchEvent(eventType, bean);	
	}
}
