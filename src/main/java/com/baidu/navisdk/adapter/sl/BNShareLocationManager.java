/*
 * Keeps a single tracker for the latest ride order and relays its state, driver position, route
 * changes and remaining distance and time to Android Handlers. Orders enter through addOrder and
 * updateOrder, which store the order under its orderId, pass it to BNOrderStateManager and update
 * the route-guide UI flags. Position fixes arrive through a LocationDispatcher listener set up in
 * the constructor, and routing callbacks arrive through onCommonMessageCallback. Two kinds of
 * receiver exist: every Handler in handlerList gets share-location messages, and one use-car
 * Handler gets distance and time updates. Most steps also record a user-operation statistic
 * through addUserOP.
 */
package com.baidu.navisdk.adapter.sl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.baidunavis.NavMapAdapter;
import com.baidu.datahub.ShareLocationManager;
import com.baidu.navisdk.adapter.IBNUseCarManager;
import com.baidu.navisdk.adapter.impl.BaiduNaviManager;
import com.baidu.navisdk.adapter.impl.base.BNaviAuthManager;
import com.baidu.navisdk.adapter.sl.orderstate.BNOrderStateManager;
import com.baidu.navisdk.comapi.geolocate.LocationListener;
import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.datastruct.LocationData;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.init.AuthStateManager;
import com.baidu.navisdk.ui.routeguide.RouteGuideUIManager;
import com.baidu.navisdk.util.common.DistanceUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.logic.LocationDispatcher;
import com.baidu.navisdk.util.statistic.userop.UserOpManager;
import com.baidu.platform.comapi.basestruct.Point;
import com.baidu.platform.comapi.location.CoordinateUtil;
import com.baidu.platform.comjni.util.JNIMD5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BNShareLocationManager implements IBNUseCarManager {
    private static final String TAG = "BNShareLocationManager";

    /**
     * Created lazily by getInstance; every other path reaches the tracker through this one
     * instance.
     */
    private static BNShareLocationManager sInstance;

    /**
     * Holds one ShareLocationManager per orderId, filled by addOrder alongside orderInfoHashMap
     * under the same key.
     */
    private HashMap<String, ShareLocationManager> shareLocationManagerHashMap;
    /**
     * Holds the order objects by orderId; the entry for the current id is the same object as
     * latestOrderInfo, so a state written here is also seen through latestOrderInfo.
     */
    private HashMap<String, BNOrderInfo> orderInfoHashMap;
    private ArrayList<Handler> handlerList = null;
    private Handler latestHandler = null;
    /**
     * Only one use-car Handler is kept; registering another replaces it rather than adding to a
     * list.
     */
    private Handler latestUseCarHandler = null;
    private BNOrderInfo latestOrderInfo;
    private ShareLocationManager latestShareLocationManager;
    private BNOrderStateManager bnOrderStateManager;
    /**
     * Cached remaining and past distance and time, created by getETAInfo or replaced on callback
     * 36, and zeroed when the order reaches an end or arrival state.
     */
    private BNShareETAInfo latestETAInfo;

    /**
     * Because the tracker is a single instance, the location listener is registered once, and each
     * fix goes through updateLocationInfo(LocationData); the WGS84 callback is ignored.
     */
    private BNShareLocationManager() {
        handlerList = new ArrayList<>();
        bnOrderStateManager = BNOrderStateManager.INSTANCE;

        LocationDispatcher.getInstance().addLocationListener(new LocationListener() {
            @Override
            public void onLocationChange(LocationData location) {
                updateLocationInfo(location);
            }

            @Override
            public void onWGS84LocationChange(LocationData location, LocationData wgs84Location) {
            }
        });
    }

    public static BNShareLocationManager getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (BNShareLocationManager.class) {
                if (sInstance == null) {
                    sInstance = new BNShareLocationManager();
                }
            }
        }
        return sInstance;
    }

    public String getCuid() {
        return NavMapAdapter.getInstance().getCuid();
    }

    /**
     * 生成签名的md5字串
     *
     * @param key key
     * @return String 生成的签名字符串
     */
    public String getSignMD5String(String key) {
        // The signature is computed by the native MD5 routine; this method only forwards the key.
        return JNIMD5.GetSignMD5String(key);
    }

    @Override
    public void registerUseCarHandler(Handler handler) {
        LogUtil.out(TAG, "registerUseCarHandler() handler=" + handler);
        // Passing null clears the use-car Handler; a non-null Handler at once gets
        // MSG_SL_ORDER_REGISTER with the planned total distance in arg1 and total time in arg2,
        // the same shape that callback 36 sends later.
        latestUseCarHandler = handler;
        if (null != latestUseCarHandler) {
            RoutePlanModel plannerModel = (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
            if (null != plannerModel) {
                Message message = latestUseCarHandler.obtainMessage(BNShareLocationManager.MSG_SL_ORDER_REGISTER);
                message.arg1 = plannerModel.getTotalDistance();
                message.arg2 = plannerModel.getTotalTime();
                message.sendToTarget();
            }
        }
    }

    @Override
    public void unregisterUseCarHandler(Handler handler) {
        LogUtil.out(TAG, "unregisterUseCarHandler() handler=" + handler);
        // Only the Handler currently held is cleared, so an unregister from an older client cannot
        // drop a newer registration; its queued MSG_SL_ORDER_REGISTER messages are dropped so no
        // late update arrives.
        if ((handler == latestUseCarHandler) && latestUseCarHandler != null) {
            latestUseCarHandler.removeMessages(MSG_SL_ORDER_REGISTER);
            latestUseCarHandler = null;
            LogUtil.out(TAG, "unregisterUseCarHandler() reset to null.");
        }
    }

    public synchronized void notifyUseCarMessage(int what, int arg1, int arg2, Bundle obj) {
        LogUtil.out(TAG, "notifyUseCarMessage() what = " + what + ", arg1=" + arg1 + ", arg2=" + arg2 + ", handler=" + latestUseCarHandler);
        // Message 20 zeroes the cached remaining distance and time before forwarding, so
        // getETAInfo reports zero until callback 36 replaces the cache.
        if (what == 20) {
            if (null != latestETAInfo) {
                latestETAInfo.leftDist = 0;
                latestETAInfo.leftTime = 0;
            }
        }
        if (latestUseCarHandler != null) {
            Message message = latestUseCarHandler.obtainMessage();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            latestUseCarHandler.sendMessage(message);
            LogUtil.out(TAG, "notifyUseCarMessage() send out.");
        }
    }

    /**
     * 添加订单信息
     *
     * @param orderInfo 新订单信息结构体
     * @return 成功/失败
     */
    @Override
    public boolean addOrder(BNOrderInfo orderInfo) {
        // Without a successful auth state nothing is stored and the call returns false.
        if (!AuthStateManager.getInstance().isAuthSuccess()) {
            LogUtil.out(TAG, "addOrder() return for auth failed.");
            return false;
        }
        boolean ret = true;

        if (orderInfo == null) {
            LogUtil.out(TAG, "addOrder ---> orderInfo is null");
            return false;
        }

        // A running order is only logged; the new order still becomes the latest, and the older
        // entries stay in both maps.
        if (hasRunningOrder()) {
            LogUtil.out(TAG, "addOrder() has running order !!!");
        }

        if (orderInfoHashMap == null) {
            orderInfoHashMap = new HashMap<>();
        }

        if (shareLocationManagerHashMap == null) {
            shareLocationManagerHashMap = new HashMap<>();
        }

        try {
            // The stored order is what clone returns, with cuid overwritten by this device's
            // value; any exception in this block, not only a clone failure, makes the method
            // return false, though steps done before the failure keep their effect.
            latestOrderInfo = orderInfo.clone();
            latestOrderInfo.cuid = getCuid();
            orderInfoHashMap.put(latestOrderInfo.orderId, latestOrderInfo);
            // Each order gets its own ShareLocationManager built from the current auth token and
            // cuid; latestShareLocationManager is the one later finished by state 5.
            latestShareLocationManager = new ShareLocationManager(BNaviAuthManager.getInstance().getToken(),
                    getCuid());

            if (LogUtil.OUT_LOGGABLE) {
                latestShareLocationManager.setLogEnable(true);
            }

            shareLocationManagerHashMap.put(latestOrderInfo.orderId, latestShareLocationManager);

            // Handlers are told of the new order only after both maps hold it, and the upload
            // interval starts at 5 seconds, the lower bound that setDriverPositionUploadInterval
            // allows.
            notifyOrderRegister();
            setDriverPositionUploadInterval(5);
            bnOrderStateManager.addOrder(latestOrderInfo);
            addUserOP("w.1.1.1", latestOrderInfo.orderId, null, latestOrderInfo.driverId);
        } catch (Exception e) {
            LogUtil.out(TAG, "addOrder ---> CloneNotSupportedException: " + e.toString() + ", orderInfo = " + orderInfo.toString());
            ret = false;
        }
        return ret;
    }

    /**
     * 更新订单状态
     *
     * @param orderId 订单id
     * @param state   订单新状态
     * @return 成功/失败
     */
    @Override
    public boolean updateOrder(String orderId, int state) {
        if (orderId != null) {
            // Ids are compared with the stored orderId, which addOrder keeps as given, ignoring
            // case; on a match the stored form is used from here on.
            if (latestOrderInfo != null && orderId.equalsIgnoreCase(latestOrderInfo.orderId)) {
                orderId = latestOrderInfo.orderId;
            } else {
                // An id that failed the case-insensitive match is lowercased, yet it is still
                // rejected by the check below because it cannot equal the latest id.
                orderId = orderId.toLowerCase();
            }
        }
        LogUtil.out(TAG, "updateOrder() orderId=" + orderId + ", orderState=" + state + ", latestOrderInfo=" + latestOrderInfo);
        if (latestOrderInfo != null) {
            LogUtil.out(TAG, "updateOrder() latestOrderInfo.orderid=" + latestOrderInfo.orderId);
        }
        // Only the latest order can be updated; an id of an older order in the map returns false.
        if (!(null != latestOrderInfo && (TextUtils.equals(orderId, latestOrderInfo.orderId)))) {
            return false;
        }
        //去重
        if (state == orderInfoHashMap.get(orderId).orderState) {
            LogUtil.out(TAG, "updateOrder --> duplicate update order!!!  orderId = " + orderId + "orderState = " + state);
            return false;
        }

        // From here the state differs from the stored one, so the UI, the state manager and the
        // handlers are told once per actual change.
        orderInfoHashMap.get(orderId).orderState = state;

        if (state == 0 ||
                state == 1 ||
                state == 2 ||
                state == 5) {
            // For states 0, 1, 2 and 5, guidance is stopped only if the destination was already
            // marked reached; navigation is then marked inactive and the arrival flag cleared.
            if (RouteGuideUIManager.getInstance().isDestArrived()) {
                BNRouteGuider.getInstance().stopRouteGuide();
            }
            RouteGuideUIManager.getInstance().setNaviActive(false);
            RouteGuideUIManager.getInstance().setDestArrived(false);
        } else if (state == 3) {
            // State 3 marks arrival and zeroes the cached remaining distance and time so
            // getETAInfo reports zero.
            RouteGuideUIManager.getInstance().setDestArrived(true);
            if (latestETAInfo != null) {
                latestETAInfo.leftTime = 0;
                latestETAInfo.leftDist = 0;
            }
        } else if (state == 4) {
            if (RouteGuideUIManager.getInstance().isDestArrived()) {
                BNRouteGuider.getInstance().stopRouteGuide();
            }
            RouteGuideUIManager.getInstance().setNaviActive(false);
            // State 4 clears the arrival flag except for an order without a destination, which is
            // marked arrived and so also reads zero remaining in getETAInfo.
            if (BNOrderStateManager.INSTANCE.isNoDestinationOrder()) {
                RouteGuideUIManager.getInstance().setDestArrived(true);
            } else {
                RouteGuideUIManager.getInstance().setDestArrived(false);
            }
        }

        // The state manager sees the new state only after the UI flags are set.
        bnOrderStateManager.updateOrder(orderId, state);
        // State 5 finishes and destroys the order's ShareLocationManager instead of sending
        // MSG_SL_ORDER_UPDATE; with it null, updateOrderByAuthSuccess returns early from then on.
        if (state == 5) {
            if (latestShareLocationManager != null) {
                latestShareLocationManager.onFinish(latestOrderInfo);
                latestShareLocationManager.onDestory();
                latestShareLocationManager = null;

                if (latestETAInfo != null) {
                    latestETAInfo.leftDist = 0;
                    latestETAInfo.leftTime = 0;
                }
            }
        } else {
            notifyOrderUpdate();
        }

        addUserOP("w.1.1.2", String.valueOf(state), latestOrderInfo.orderId, null);
        return true;
    }

    public Context getApplicationContext() {
        return BaiduNaviManager.getInstance().getContext();
    }


    public boolean updateLocationInfo(BNShareLocationInfo location) {
        // Without an order the fix is dropped and false is returned; otherwise the latest order
        // and this device's cuid are attached to the fix.
        if (location == null || latestOrderInfo == null) {
            return false;
        }

        location.orderInfo = latestOrderInfo;
        location.cuid = getCuid();
        LogUtil.out(TAG, "updateLocationInfo = " + location.toString());
        // The statistic is written at most once per 60000 ms of elapsed time; for example, a stat
        // at 100000 ms skips a fix at 150000 ms and records one at 170001 ms.
        if (Math.abs(SystemClock.elapsedRealtime() - mStatLocationTime) > 60000L) {
            addUserOP("w.1.6.4",
                    latestOrderInfo.orderId,
                    String.valueOf(location.postLongitude),
                    String.valueOf(location.postLatitude));
            mStatLocationTime = SystemClock.elapsedRealtime();
        }
        // sendMessage drops a still-queued location message before sending, so a slow Handler gets
        // only the newest fix.
        sendMessage(MSG_SL_LOCATION_CHANGED, location);
        return true;
    }

    public boolean updateLocationInfo(LocationData locationData) {
        if (locationData == null) {
            return false;
        }
        // Fixes are dropped while driving has not started and a route plan already exists;
        // otherwise they are forwarded.
        if (!RouteGuideUIManager.getInstance().isDriveStart() && BNOrderStateManager.INSTANCE.isRoutePlanOK()) {
            return false;
        }
        BNShareLocationInfo locationInfo = new BNShareLocationInfo();
        locationInfo.gpsTime = locationData.time;
        locationInfo.gpsSpeed = locationData.speed;
        locationInfo.gpsDirection = locationData.direction;
        locationInfo.gpsLongitude = locationData.longitude;
        locationInfo.gpsLatitude = locationData.latitude;


        // The posted position and direction are the same values as the GPS fields; no coordinate
        // conversion happens here.
        locationInfo.postLongitude = locationData.longitude;
        locationInfo.postLatitude = locationData.latitude;
        locationInfo.postDirection = locationData.direction;

        BNShareLocationManager.getInstance().updateLocationInfo(locationInfo);
        return true;
    }

    @Override
    public void setDriverPositionUploadInterval(int second) {
        // The interval is clamped to 5 through 20 seconds: 3 becomes 5, 30 becomes 20 and 12 stays
        // 12, while the log shows the value asked for.
        int seconds = second;
        if (second < 5) {
            seconds = 5;
        } else if (second > 20) {
            seconds = 20;
        }

        LogUtil.out(TAG, "setUpdateInterval:" + second);
        if (null != latestOrderInfo) {
            // The statistic records "err1" instead of the order id when no share-location Handler
            // is registered.
            String statKey = isHandlerListEmpty() ? "err1" : latestOrderInfo.orderId;
            addUserOP("w.1.6.5", statKey, seconds + "", null);
        }

        notifyMessage(MSG_SL_SET_DRIVER_POSITION_UPLOAD_INTERVAL, seconds, 0, null);
    }

    /**
     * 获取剩余时间/距离
     *
     * @return 剩余时间/距离
     */
    public BNShareETAInfo getETAInfo() {
        // On first use the cache starts from the planned totals with zero past values; later calls
        // return the same object, so callers see the zeroing done elsewhere.
        if (null == latestETAInfo) {
            latestETAInfo = new BNShareETAInfo();
            latestETAInfo.pastDist = 0;
            latestETAInfo.pastTime = 0;
            RoutePlanModel plannerModel = (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
            latestETAInfo.leftDist = plannerModel.getTotalDistance();
            latestETAInfo.leftTime = plannerModel.getTotalTime();
        }

        // Remaining values read zero for order state 3 or 5, for state 4 on an order without a
        // destination, or once arrival is flagged.
        if (latestOrderInfo != null &&
                (latestOrderInfo.orderState == 3
                        || latestOrderInfo.orderState == 5)
                || (BNOrderStateManager.INSTANCE.isNoDestinationOrder()
                && latestOrderInfo.orderState == 4)
                || RouteGuideUIManager.getInstance().isDestArrived()) {
            latestETAInfo.leftTime = 0;
            latestETAInfo.leftDist = 0;
        }
        LogUtil.out(TAG, "getETAInfo --> 获取eta信息: eta = " + (null == latestETAInfo ? "null" : latestETAInfo.toString()));
        return latestETAInfo;
    }

    /**
     * 回调所有已注册的Handler
     */
    private synchronized boolean sendMessage(int what, Object obj) {
        // Returns false when no Handler is registered; otherwise every Handler gets the message.
        if (handlerList == null || handlerList.size() == 0) {
            return false;
        }
        Iterator<Handler> iter = handlerList.iterator();
        while (iter.hasNext()) {
            Handler handler = iter.next();
            // A fresh Message is built for each Handler, because Android cannot enqueue one
            // Message twice.
            Message message = new Message();
            message.what = what;
            message.obj = obj;
            if (LogUtil.OUT_LOGGABLE) {
                LogUtil.out(TAG, "sendMessage --> what = " + what + ", object = " + (null == obj ? "null" : obj.toString()));
            }
            // Any queued message with the same code is removed first, so each Handler holds at
            // most the newest one of that code.
            handler.removeMessages(what);
            handler.sendMessage(message);
        }
        return true;
    }

    public synchronized void notifyMessage(int what, int arg1, int arg2, Bundle obj) {
        // Unlike sendMessage, queued messages of the same code are kept, so each call is
        // delivered.
        if (handlerList == null || handlerList.size() == 0) {
            return;
        }
        Iterator<Handler> iter = handlerList.iterator();
        while (iter.hasNext()) {
            Handler handler = iter.next();
            Message message = handler.obtainMessage();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            if (LogUtil.OUT_LOGGABLE) {
                LogUtil.out(TAG, "notifyMessage() what = " + what + ", arg1=" + arg1 + ", arg2=" + arg2);
            }
            handler.sendMessage(message);
        }
    }

    /**
     * 注册需要收到回调的 Handler
     */
    public synchronized void registerShareLocationHandler(Handler handler) {
        // The statistic is written only for a non-null Handler; latestHandler tracks the one
        // registered most recently.
        if (null != handler) {
            addUserOP("w.1.6.6", "" + handler.hashCode(), null, null);
        }
        latestHandler = handler;
        handlerList.add(handler);
    }

    /**
     * 取消注册的 Handler
     */
    public synchronized void unregisterShareLocationHandler(Handler handler) {
        // Pending messages with codes 1, 2, 3, 10 and 11 are removed so the Handler gets no late
        // delivery after it leaves the list.
        if (handler == null || handlerList == null) {
            return;
        }
        addUserOP("w.1.6.7", "" + handler.hashCode(), null, null);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(10);
        handler.removeMessages(11);
        if (null != latestHandler && latestHandler == handler) {
            latestHandler = null;
        }
        // Removes the first matching entry only.
        handlerList.remove(handler);
    }

    public static final int MSG_SL_LOCATION_CHANGED = 1;
    public static final int MSG_SL_ROUTE_CHANGED = 2;
    public static final int MSG_SL_SET_DRIVER_POSITION_UPLOAD_INTERVAL = 3;
    public static final int MSG_SL_AUTO_TO_DEST = 4;
    /**
     * Code 10 goes to share-location Handlers with the order as obj, and to the use-car Handler
     * with distance and time in arg1 and arg2.
     */
    public static final int MSG_SL_ORDER_REGISTER = 10;
    public static final int MSG_SL_ORDER_UPDATE = 11;
    public static final int MSG_SL_TOKEN_CHANGED = 12;

    /**
     * 通知订单绑定
     */
    private void notifyOrderRegister() {
        // The order is sent even when no Handler is registered; the statistic then records "err1".
        if (null != latestOrderInfo) {
            String statKey = isHandlerListEmpty() ? "err1" : latestOrderInfo.orderId;
            addUserOP("w.1.6.1", statKey, latestOrderInfo.driverId, null);
        }
        sendMessage(MSG_SL_ORDER_REGISTER, latestOrderInfo);
    }

    private boolean isHandlerListEmpty() {
        return handlerList == null || handlerList.size() == 0;
    }

    /**
     * 通知订单更新
     */
    private void notifyOrderUpdate() {
        if (null != latestOrderInfo) {
            String statKey = isHandlerListEmpty() ? "err1" : latestOrderInfo.orderId;
            addUserOP("w.1.6.2", statKey, latestOrderInfo.orderState + "", null);
        }
        sendMessage(MSG_SL_ORDER_UPDATE, latestOrderInfo);
    }

    /**
     * 通知路线改变
     */
    private void notifyRouteChanged(String session, String curRouteMD5) {

        // The route message carries the latest order with the session id and route MD5 from the
        // callback.
        if (null != latestOrderInfo) {
            String statKey = isHandlerListEmpty() ? "err1" : latestOrderInfo.orderId;
            addUserOP("w.1.6.3", statKey, session, curRouteMD5);
        }
        BNShareRouteInfo route = new BNShareRouteInfo();
        route.orderInfo = latestOrderInfo;
        route.sessionId = session;
        route.curRouteMD5 = curRouteMD5;
        sendMessage(MSG_SL_ROUTE_CHANGED, route);
    }

    /**
     * Elapsed-realtime mark of the last location statistic; it is 0 until the first one.
     */
    private long mStatLocationTime;


    /**
     * 处理CommonMessage回调
     */
    public void onCommonMessageCallback(Integer what, Integer arg1, Integer arg2, Bundle bundle) {
        // Callbacks are ignored while no order exists, and codes other than 35 and 36 do nothing.
        if (latestOrderInfo == null) {
            LogUtil.out(TAG, "cb. return for order is null.");
            return;
        }
        switch (what) {
            case 35:
                // A missing session or md5 is passed on as an empty string, never as null.
                String sessionStr = bundle.getString("session") == null ? "" : bundle.getString("session");
                String md5Str = bundle.getString("md5") == null ? "" : bundle.getString("md5");
                notifyRouteChanged(sessionStr, md5Str);
                break;
            case 36:
                // 更新距离和时间
                latestETAInfo = new BNShareETAInfo();
                latestETAInfo.pastDist = BNOrderStateManager.INSTANCE.getAlreadyTravelDistance();
                latestETAInfo.pastTime = BNOrderStateManager.INSTANCE.getAlreadyTravelTime();
                if ((null != latestOrderInfo && (latestOrderInfo.orderState == 3
                        || latestOrderInfo.orderState == 5))
                        || (BNOrderStateManager.INSTANCE.isNoDestinationOrder()
                        && latestOrderInfo.orderState == 4)
                        || RouteGuideUIManager.getInstance().isDestArrived()) {
                    latestETAInfo.leftDist = 0;
                    latestETAInfo.leftTime = 0;
                } else {
                    // arg1 is stored as the remaining distance and arg2 as the remaining time.
                    latestETAInfo.leftDist = arg1.intValue();
                    latestETAInfo.leftTime = arg2.intValue();
                }

                // The use-car Handler gets the raw arg1 and arg2 even when the cache was zeroed
                // above.
                if (null != latestUseCarHandler) {
                    Message message = latestUseCarHandler.obtainMessage(BNShareLocationManager.MSG_SL_ORDER_REGISTER);
                    message.arg1 = arg1;
                    message.arg2 = arg2;
                    message.sendToTarget();
                }
                Bundle bundle1 = new Bundle();
                // The route session info is fetched here only for the log.
                BNRoutePlaner.getInstance().getRouteSessionInfo(bundle1);
                LogUtil.out(TAG, bundle1.toString());
                LogUtil.out(TAG, "latestETAInfo = " + latestETAInfo.toString());
                break;
        }
    }

    /**
     * 获取接单信息
     */
    @Deprecated
    public BNOrderInfo getLatestOrderInfo() {
        return latestOrderInfo;
    }

    /**
     * 订单是否在执行
     *
     * @return true or false
     */
    @Override
    public boolean hasRunningOrder() {
        // States 1 through 4 count as running; 0, 5 and any other value do not.
        if (latestOrderInfo == null) {
            return false;
        }

        return latestOrderInfo.orderState == 1
                || latestOrderInfo.orderState == 2
                || latestOrderInfo.orderState == 3
                || latestOrderInfo.orderState == 4;
    }

    /**
     * 获取两点间直线距离
     *
     * @param sx        起点x坐标
     * @param sy        起点y坐标
     * @param ex        终点x坐标
     * @param ey        终点y坐标
     * @param coordType 传入坐标系
     * @return 两点间直线距离
     */
    @Override
    public double getDistanceByType(double sx, double sy, double ex, double ey, String coordType) {
        // An empty or unrecognised coordinate type returns 0 without computing anything.
        if (TextUtils.isEmpty(coordType)) {
            return 0;
        }
        Point startPoint = null;
        Point endPoint = null;
        // Every supported input is first brought into "bd09mc" coordinates, which are taken as
        // given, so the distance is always computed in that one system.
        if (TextUtils.equals(coordType, "bd09ll")) {
            startPoint = CoordinateUtil.bd09llTobd09mc(sx, sy);
            endPoint = CoordinateUtil.bd09llTobd09mc(ex, ey);
        } else if (TextUtils.equals(coordType, "gcj02")) {
            startPoint = CoordinateUtil.gcj02Tobd09mc(sx, sy);
            endPoint = CoordinateUtil.gcj02Tobd09mc(ex, ey);
        } else if (TextUtils.equals(coordType, "wgs84")) {
            startPoint = CoordinateUtil.wgs84Tobd09mc(sx, sy);
            endPoint = CoordinateUtil.wgs84Tobd09mc(ex, ey);
        } else if (TextUtils.equals(coordType, "bd09mc")) {
            startPoint = new Point(sx, sy);
            endPoint = new Point(ex, ey);
        } else {
            return 0;
        }
        // 本地直线距离
        double distance = DistanceUtils.calculateDistance(startPoint.getDoubleX(), startPoint.getDoubleY(), endPoint.getDoubleX(), endPoint.getDoubleY());
        return distance;
    }

    /**
     * 获得起点到终点的总长与总时间
     *
     * @return 总长与总时间
     */
    @Override
    public Bundle getTotalDistanceAndTime() {
        RoutePlanModel routePlanModel = (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
        Bundle totalInfo = new Bundle();
        // When no route plan model exists, both values are 0 rather than missing from the Bundle.
        if (routePlanModel != null) {
            totalInfo.putInt("distance", routePlanModel.getTotalDistance());
            totalInfo.putInt("time", routePlanModel.getTotalTime());
        } else {
            totalInfo.putInt("distance", 0);
            totalInfo.putInt("time", 0);
        }
        return totalInfo;
    }

    /**
     * 用户操作统计
     */
    public void addUserOP(String opID, String sa, String sb, String sc) {
        // Each statistic is logged and then recorded with its three optional fields, which may be
        // null.
        LogUtil.out("UserOP", "op:" + opID + " A:" + sa + " B:" + sb + " C:" + sc);
        UserOpManager.getInstance().add(opID, sa, sb, sc);
    }

    public void updateOrderByAuthSuccess() {
        // Resending needs an order, a live ShareLocationManager, which is null after state 5, and
        // a running order.
        if (latestOrderInfo == null) {
            return;
        }
        if (latestShareLocationManager == null) {
            return;
        }

        if (!hasRunningOrder()) {
            LogUtil.out(TAG, "no running order, return");
            return;
        }

        BNTokenInfo tokenInfo = new BNTokenInfo();
        tokenInfo.orderInfo = latestOrderInfo;
        tokenInfo.token = BNaviAuthManager.getInstance().getToken();
        // Handlers first get the new token, then the order and its state again; the route is
        // resent only for states 2 and 4, using the current route session info.
        sendMessage(BNShareLocationManager.MSG_SL_TOKEN_CHANGED, tokenInfo);
        notifyOrderRegister();
        notifyOrderUpdate();
        if (latestOrderInfo.orderState == 2
                || latestOrderInfo.orderState == 4) {
            Bundle bundle = new Bundle();
            BNRoutePlaner.getInstance().getRouteSessionInfo(bundle);

            String sessionStr = bundle.getString("session") == null ? "" : bundle.getString("session");
            String md5Str = bundle.getString("md5") == null ? "" : bundle.getString("md5");
            notifyRouteChanged(sessionStr, md5Str);
        }

    }
}
