/*
 * Polls a traffic server for traffic and ETA updates on a background HandlerThread and feeds the
 * results to a TrafficCallback. start(0) begins a 60-second cycle and start(1) asks for one
 * immediate request. Both run requestTrafficBatch on the handler thread, which pulls parameters
 * from the callback, serializes them, posts them synchronously, deserializes the reply, hands it
 * back and logs the outcome through BeaconHelper. The handler is static, so all instances share
 * one thread, and stop() tears it down for all of them. mLock guards the started flag, the
 * location buffer and the route-id list that recordLocation and release also touch.
 */
package com.tencent.map.traffic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficSegmentTime;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.location.NavLocation;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.WrappingNetCallback;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.NavUrls;
import com.tencent.map.util.NaviPrefs;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.net.NetResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrafficManager {

	/**
	 * Static and created lazily by the first start(); stop() quits its looper and clears it, so
	 * the next start() builds a new thread.
	 */
	private static Handler handler;

	private TrafficCallback callback;

	private Context mContext;

	/**
	 * Zero-length array used only as a monitor.
	 */
	private final byte[] mLock = new byte[0];

	/**
	 * Gates the work: handler messages, recordLocation and response delivery do nothing while it
	 * is false. Only start(0) sets it, so start(1) on its own never sends a request.
	 */
	private boolean started;

	/**
	 * Sequence number stamped on periodic requests; start(0) and stop() reset it to 0.
	 */
	private int dataNumber;

	// 已采集的定位数据
	private ArrayList<NavLocation> locations = new ArrayList<NavLocation>();

	// 最近一次请求的路线ID
	private ArrayList<String> routeIds;
	// 请求ETA是否成功
	private int etaSuccess = 1;
	// 请求路况批量接口是否成功
	private int trafficSuccess = 1;
	// 流量网络请求响应码
	private int statusCode = 200;
	/**
	 * Passed to every beacon event together with statusCode.
	 */
	private int lastErrorType = 0;
	// 错误码
	private int errorCode = 0;
	private JceRequestHelper mJceRequestManager;
	public TrafficManager(Context context, TrafficCallback callback) {
		mContext = context;
		this.callback = callback;
		mJceRequestManager = new JceRequestHelper(mContext.getApplicationContext());
	}

	public void start(int requestType) {
		if (handler == null) {
			HandlerThread thread = new HandlerThread("traffic");
			thread.start();
			handler = new TrafficHandler(thread.getLooper());
		}
		// 0: 每60秒周期请求；1: 立即请求一次
		switch (requestType) {
			// Ignored while already started, so repeated calls do not stack timers; the first
			// periodic request fires 60 seconds later, not at once.
			case 0:
				synchronized (mLock) {
					if (started) {
						return;
					}
					dataNumber = 0;
					locations.clear();
					handler.removeMessages(0);
					handler.sendEmptyMessageDelayed(0, 60000);
					started = true;
				}
				break;
			case 1:
				synchronized (mLock) {
					// Removing a pending message 1 first collapses rapid repeated calls into one
					// request.
					handler.removeMessages(1);
					handler.sendEmptyMessage(1);
				}
				break;
		}
	}

	/**
	 * Drops the collected locations and the last requested route ids; stop() ends the polling.
	 */
	public void release() {
		synchronized (mLock) {
			locations.clear();
			routeIds = null;
		}
	}

	public void stop() {
		synchronized (mLock) {
			if (handler != null) {
				handler.removeMessages(0);
				handler.removeMessages(1);
				// removeCallbacksAndMessages(null) clears every pending message, and quitting the
				// looper ends the shared thread for every instance.
				handler.removeCallbacksAndMessages(null);
				handler.getLooper().quit();
				handler = null;
			}
			// After this the instance delivers nothing; a later start() queues requests that
			// return early because there is no callback to ask for parameters.
			callback = null;
			started = false;
			dataNumber = 0;
			locations.clear();
		}
	}

	/**
	 * Fire-and-forget variant: it always asks for type 0 parameters, records their route ids and
	 * posts asynchronously with a WrappingNetCallback, so no response is parsed or delivered here
	 * and dataNumber is left untouched. It runs on the caller's thread.
	 */
	public void requestTraffic() {
		TrafficCallback currentCallback = this.callback;
		if (currentCallback == null) {
			return;
		}
		TrafficReqParam trafficReqParam = currentCallback
				.getTrafficReqParam(0);
		// A null route list clears routeIds so that ids from an earlier request do not linger.
		if (trafficReqParam.trafficRouteReqs == null) {
			routeIds = null;
			return;
		}
		// Reuses the existing list in place, unlike requestTrafficBatch, which swaps in a fresh
		// copy under mLock.
		if (routeIds != null) {
			routeIds.clear();
		} else {
			routeIds = new ArrayList<String>();
		}
		for (TrafficRouteReq item : trafficReqParam.trafficRouteReqs) {
			routeIds.add(item.routeID);
		}
		ReqExtraParam extraParam = buildExtraParam(trafficReqParam.routeReqParam.getUserID());
		byte[] content = new RouteSerializerApi().trafficReqSerializer(trafficReqParam, extraParam);
		if (content == null) {
			return;
		}
		String url = getUrl();
		if (TextUtils.isEmpty(url)) {
			return;
		}
		try {
			NetRequestFactory.post(url, content, new WrappingNetCallback()).build().executeAsync();
		} catch (Exception e) {
			TLog.e("[navisdk_traffic]", 1, "request traffics", e);
		}
	}

	/**
	 * ts is the current time in Unix seconds and date is the same moment as local "yyyy-MM-dd
	 * HH:mm:ss" text; develop_id is read from the stored "UserId" preference.
	 */
	private ReqExtraParam buildExtraParam(String userId) {
		ReqExtraParam ExtraParam = new ReqExtraParam();
		ExtraParam.device_id = TencentNavi.getDeviceId(mContext);
		ExtraParam.develop_key = NaviUtil.getApiKey(mContext);
		ExtraParam.sdk_ver = "5.4.5.0";
		ExtraParam.soft_ver = "5.4.5.0";
		ExtraParam.machine_model = "";
		ExtraParam.sys_ver = "Android" + Build.VERSION.RELEASE;
		ExtraParam.networkType = getNetworkType();
		ExtraParam.ts = System.currentTimeMillis() / 1000;
		ExtraParam.user_id = userId;
		ExtraParam.develop_id = (String) NaviPrefs.getValue(mContext, "UserId", "");
		ExtraParam.date = currentDateString();
		return ExtraParam;
	}

	private String currentDateString() {
		String formatStr = "yyyy-MM-dd HH:mm:ss";
		// A new formatter per call keeps this free of shared SimpleDateFormat state across
		// threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
		Date date = new Date(System.currentTimeMillis());
		return dateFormat.format(date);
	}

	/**
	 * Returns "wifi" on Wi-Fi, otherwise the active network's extra info in lower case, and an
	 * empty string when there is no active network, no extra info or any exception.
	 */
	public String getNetworkType() {
		String netType = "";
		try {
			ConnectivityManager cMgr = (ConnectivityManager) mContext.getSystemService(
					Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cMgr.getActiveNetworkInfo();
			if (info == null) {
				return netType;
			}
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				netType = "wifi";
			} else {
				String extra = info.getExtraInfo();
				if (StringUtils.isEmpty(extra)) {
					return netType;
				} else {
					netType = extra.toLowerCase();
				}
			}
		} catch (Exception e) {

		}
		return netType;
	}

	public void recordLocation(NavLocation location) {
		synchronized (mLock) {
			if (location == null || !started) {
				return;
			}
			// 最多保留60条，超出时移除最早的一条
			if (locations.size() >= 60) {
				locations.remove(0);
			}
			// Stores a copy so that later changes to the caller's object do not alter the buffer.
			locations.add(location.copy());
		}
	}

	/**
	 * Snapshots the buffer into a new list, then converts each non-null NavLocation into a
	 * GpsLocation; it returns an empty list, not null, when nothing is recorded, and it copies
	 * without taking mLock.
	 */
	public List<GpsLocation> getRecordedLocations() {
		ArrayList<NavLocation> locationArray = null;
		try {
			if (locations != null && locations.size() != 0) {
				locationArray = new ArrayList<NavLocation>(locations);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		List<GpsLocation> recordedLocations = new ArrayList<GpsLocation>();
		if (locationArray == null) {
			return recordedLocations;
		}
		for (NavLocation navLocation : locationArray) {
			if (navLocation == null) {
				continue;
			}
			long time = navLocation.getTimestamp();
			GpsLocation gpsLocation = new GpsLocation();
			gpsLocation.setLongitude(navLocation.getLongitude());
			gpsLocation.setLatitude(navLocation.getLatitude());
			gpsLocation.setTime(time);
			gpsLocation.setVelocity(navLocation.getSpeed());
			gpsLocation.setDirection(navLocation.getBearing());
			gpsLocation.setAccuracy(navLocation.getAccuracy());
			gpsLocation.setPhoneDirection((float) navLocation
					.getPhoneDirection());
			gpsLocation.setMotion(navLocation.getMotion());
			gpsLocation.setMainConfidence(gpsLocation.getMainConfidence());
			recordedLocations.add(gpsLocation);
		}
		return recordedLocations;
	}

	/**
	 * Runs on the handler thread. Route ids are captured before sending so that refresh items can
	 * be matched to them by position, and the callback is told only while started, so a stop()
	 * during the blocking post suppresses delivery.
	 */
	private void requestTrafficBatch(int requestType) {
		String url = getUrl();
		if (TextUtils.isEmpty(url)) {
			return;
		}
		TrafficCallback currentCallback = this.callback;
		TrafficReqParam reqParam = (currentCallback != null) ? currentCallback.getTrafficReqParam(requestType) : null;
		if (reqParam == null) {
			return;
		}
		if (reqParam.trafficRouteReqs == null) {
			TLog.e("[navisdk_traffic]", 1, ">mRouteIDs: nul!");
			routeIds = null;
			return;
		}
		// Keeps a local copy for matching below, because routeIds can be replaced or nulled by
		// release() while the request is in flight.
		ArrayList<String> requestRouteIds = new ArrayList<String>();
		for (TrafficRouteReq item : reqParam.trafficRouteReqs) {
			requestRouteIds.add(item.routeID);
		}
		synchronized (mLock) {
			routeIds = new ArrayList<String>(requestRouteIds);
		}
		// Only periodic requests are numbered: after start(0) the first gets 0, the next 1, and so
		// on.
		if (requestType == 0) {
			reqParam.dataNumber = dataNumber;
			++dataNumber;
		}
		ReqExtraParam extraParam = buildExtraParam(reqParam.routeReqParam.getUserID());
		// serialize
		byte[] reqByteData = new RouteSerializerApi().trafficReqSerializer(reqParam, extraParam);
		if (reqByteData == null) {
			return;
		}
		// The measured time covers only the network post, retries included, and is reported to
		// beacon on both outcomes.
		long s = System.currentTimeMillis();
		byte[] rspByteData = null;
		try {
			String path = null;
			rspByteData = postTrafficRequest(url, path, reqByteData);
		} catch (Exception e) {
			TLog.e("[navisdk_traffic]", 1, "request traffics", e);
		}
		long traffict = System.currentTimeMillis() - s;
		// A missing response notifies the callback with a null rsp and records both traffic and
		// ETA as failed.
		if (rspByteData == null) {
			TLog.e("[navisdk_traffic]", 1, "can not get traffic response!");
			notifyTrafficFailed(requestType);
			// 流量请求失败的处理逻辑
			trafficSuccess = 0;
			etaSuccess = 0;
			BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_TRAFFIC, trafficSuccess, errorCode, lastErrorType, statusCode, traffict, "");

			BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_ETA, etaSuccess, errorCode, lastErrorType, statusCode, traffict, "");

			return;
		}
		RouteSerializerApi parser = new RouteSerializerApi();
		// deserialize
		TrafficBatchRsp trafficBatchRsp = parser.trafficRspDeserializer(rspByteData);
		// Parse failures and non-zero server error codes return quietly, with no callback and no
		// beacon event.
		if (trafficBatchRsp == null) {
			TLog.e("[navisdk_traffic]", 1, "rsp trafficBatchRsp nul!");
			return;
		}
		if (trafficBatchRsp.errCode != 0) {
			TLog.e("[navisdk_traffic]", 1, "traffic rsp:" + trafficBatchRsp.errCode);
			return;
		}

		// Each returned route takes the from and to of the request.
		if (trafficBatchRsp.searchResult != null && trafficBatchRsp.searchResult.routes != null) {
			for (Route route : trafficBatchRsp.searchResult.routes) {
				route.from = reqParam.routeReqParam.getFrom();
				route.to = reqParam.routeReqParam.getTo();
			}
		}

		ArrayList<TrafficRefreshItem> trafficRefreshItems = trafficBatchRsp.trafficRefreshItems;
		// Items get route ids by position only when the counts match: requesting ids [a, b, c] and
		// receiving three items labels them a, b, c, while receiving two labels none.
		if (trafficRefreshItems != null && !trafficRefreshItems.isEmpty() && trafficRefreshItems.size() == requestRouteIds.size()) {
			int length = trafficRefreshItems.size();
			for (int i = 0; i < length; ++i) {
				TrafficRefreshItem item = trafficRefreshItems.get(i);
				item.routeID = requestRouteIds.get(i);
			}
		}

		// Re-reads started because stop() may have run during the blocking request.
		if (started) {
			TrafficCallback latestCallback = this.callback;
			if (latestCallback != null) {
				latestCallback.onTrafficResponse(trafficBatchRsp, requestType);
			}
		}
		trafficSuccess = 1;
		etaSuccess = 1;
		BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_TRAFFIC, trafficSuccess, errorCode, lastErrorType, statusCode, traffict, "");

		BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_ETA, etaSuccess, errorCode, lastErrorType, statusCode, traffict, "");

	}

	private void notifyTrafficFailed(int requestType) {
		if (started) {
			TrafficCallback currentCallback = this.callback;
			if (currentCallback != null) {
				currentCallback.onTrafficResponse(null, requestType);
			}
		}
	}

	/**
	 * Returns null on an empty url, no response or any exception, and a null subUrl posts to
	 * baseUrl itself. Runs synchronously with setMaxRetry(2) and keeps the HTTP status code for
	 * beacon reporting.
	 */
	private byte[] postTrafficRequest(String baseUrl, String subUrl, byte[] reqData) {
		if (TextUtils.isEmpty(getUrl())) {
			return null;
		}
		String url = !TextUtils.isEmpty(subUrl) ? baseUrl + "/" + subUrl : baseUrl;
		try {
			NetResponse response = (NetResponse) NetRequestFactory.post(url, reqData, new WrappingNetCallback())
					.setUserAgent("Android_NaviSDK").setMaxRetry(2).build().execute();
			if (response == null) {
				return null;
			}
			statusCode = response.statusCode;
			return response.data;
		} catch (Exception e) {
			return null;
		}
	}

	private String getUrl() {
		return NavUrls.trafficUrl;
	}

    /**
     * Handler that listen on messages
     */
    private class TrafficHandler extends Handler {

        /** Constructor
         * @param looper Looper that the handler runs on */
        public TrafficHandler(Looper looper) {
            super(looper);
        }

		/** Message handling */
		@Override
        public void handleMessage(Message msg) {
			// Reads the static field rather than this handler, so messages handled after stop()
			// see null and do nothing.
			Handler handler = TrafficManager.handler;
			if (handler == null) {
				return;
			}
			switch (msg.what) {
                case 0:
					// Rescheduling before the blocking request ties the period to the start of
					// each run; since the request runs on this same thread, the next message waits
					// until it finishes.
					handler.removeMessages(0);
					if (started) {
						handler.sendEmptyMessageDelayed(0, 60000);
						requestTrafficBatch(0);
					}
					break;
				case 1:
					// Drops any duplicate one-shot message queued in the meantime.
					handler.removeMessages(1);
					if (started) {
						requestTrafficBatch(1);
					}
					break;
			}
		}
	}

	/** 按segmentIndex升序比较 */
	private Comparator<RouteTrafficSegmentTime> segmentTimeComparator = new Comparator() {
        /**
         * @param object1 first object to compare
         * @param object2 second object to compare
         */
        @Override
        public int compare(final Object object1, final Object object2) {
            // Casts both arguments, so comparing anything other than RouteTrafficSegmentTime
            // throws ClassCastException.
            return compareSegments((RouteTrafficSegmentTime) object1,
					(RouteTrafficSegmentTime) object2);
        }

        private int compareSegments(RouteTrafficSegmentTime lhs,
									RouteTrafficSegmentTime rhs) {
            // Explicit comparisons avoid the int overflow that subtracting far-apart indexes could
            // cause.
            if (lhs.segmentIndex < rhs.segmentIndex) {
                return -1;
            } else if (lhs.segmentIndex > rhs.segmentIndex) {
                return 1;
            } else {
                return 0;
            }
        }
    };
}
