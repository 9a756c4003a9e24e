/*
 * Carries navigation events from the threads that produce them to the main thread, and hands each
 * one to three groups of receivers: registered navigation views, a callback list and a listener
 * list. Each posting method packs its arguments into a Message with an integer code. Single values
 * go in arg1/arg2, objects go in obj, and several values share an Object[]. The method then sends
 * it to a handler bound to the main looper. NaviHandler.handleMessage switches on that code,
 * unpacks the payload and calls the matching private dispatch method, which walks the relevant
 * lists. The handler is null until init runs and again after release, and while it is null, events
 * that go through it are dropped. Voice broadcasts, direct sensor-direction calls and a stop
 * issued on the main thread are delivered at once on the caller's thread instead.
 */
package com.tencent.map.navi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.map.ama.data.route.ElectronicEyeInfo;
import com.tencent.map.ama.data.route.EventPoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavEventPoint;
import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.RouteExplainInfo;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.picture.IntersectionImageLoader.ImageResult;
import com.tencent.map.ui.IMapView;
import com.tencent.map.util.NaviUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NaviEventDispatcher {

    /**
     * Static, so one monitor is shared by every dispatcher instance. It guards creation and
     * teardown in init and release. It also guards the null check and send in the synchronized
     * posting methods, so release cannot null the handler between those two steps.
     */
    private final static byte[] lock = new byte[0];
    /**
     * Main-looper handler. It is null before init and after release, and most posting methods
     * check it before building a Message.
     */
    private Handler handler;
    /**
     * Receivers of most display events. init creates the list, and release clears it and sets it
     * to null; addNaviView is the only way entries are added.
     */
    private ArrayList<INaviView> naviViews;
    /**
     * Set only through setCallbacks. The dispatcher keeps the caller's list object rather than a
     * copy, and init and release leave this field as it is, so it may be null.
     */
    private ArrayList<TencentNaviCallback> callbacks;
    /**
     * init creates an empty list only when none is held, and setListeners can replace it with the
     * caller's own list. release clears whichever list is held, which also empties a list the
     * caller supplied.
     */
    private ArrayList<TencentNaviListener> listeners;

    /**
     * Package-private and empty; nothing is delivered until init creates the handler and lists.
     */
    NaviEventDispatcher() {

    }

    /**
     * Idempotent: each field is created only while null, so a second call keeps the existing
     * handler and registrations. A listener list supplied earlier through setListeners is kept as
     * well.
     */
    public void init() {
        synchronized (lock){
            if (handler == null) {
                handler = new NaviHandler(Looper.getMainLooper());
            }
            if (naviViews == null) {
                naviViews = new ArrayList<>();
            }
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
        }

    }

    /**
     * removeCallbacksAndMessages(null) drops every queued event before the handler is nulled, so
     * nothing posted earlier reaches receivers after release. A later init starts again with a new
     * handler and empty view and listener lists.
     */
    public void release() {
        synchronized (lock){
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (naviViews != null) {
                naviViews.clear();
                naviViews = null;
            }
            if (listeners != null) {
                listeners.clear();
                listeners = null;
            }
        }

    }

    /**
     * Returns early for a null view, for a call made before init (the list is still null) and for
     * a view already registered. So each view is notified once per event, and the list never holds
     * null entries.
     */
    public void addNaviView(INaviView view) {
        if (view == null) {
            return;
        }
        if (naviViews == null) {
            return;
        }
        if (naviViews.contains(view)) {
            return;
        }
        naviViews.add(view);
    }

    /**
     * A null view, a list that does not exist yet, or a view that was never added all leave the
     * list unchanged without error.
     */
    public void removeNaviView(INaviView view) {
        if (view == null) {
            return;
        }
        if (naviViews == null) {
            return;
        }
        if (!naviViews.contains(view)) {
            return;
        }
        naviViews.remove(view);
    }

    /**
     * Empties the list but keeps the list object, so addNaviView keeps working afterwards without
     * another init.
     */
    public void removeAllNaviViews() {
        if (naviViews == null || naviViews.size() <= 0) {
            return;
        }
        naviViews.clear();
    }


    /**
     * Replaces the callback list by reference. Passing null switches off every callback dispatch,
     * because each loop checks the list for null first.
     */
    public void setCallbacks(ArrayList<TencentNaviCallback> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Passing null stops listener dispatch until a later init, which would then create a fresh
     * empty list.
     */
    public void setListeners(ArrayList<TencentNaviListener> listeners) {
        this.listeners = listeners;
    }

    /**
     * Both values travel in one Object[]: routes at index 0 and id at index 1. Case 1001 reads
     * them back by those indexes, so the order here must stay in step with it.
     */
    public void onUpdateRoute(List<Route> routeList, String routeId) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = new Object[]{routeList, routeId};
            msg.what = 1001;
            handler.sendMessage(msg);
        }
    }

    /**
     * Null points are dropped here. A non-null point is converted to the route-layer type later,
     * on the main thread, by dispatchAttachedPoint.
     */
    public void notifyAttachedPoint(NavAttachedPoint point) {
        if (handler != null && point != null) {
            Message msg = handler.obtainMessage();
            msg.obj = point;
            msg.what = 1002;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posted as code 1050. Only views that are also map views receive the mode.
     */
    public void notifyTtsMode(NavTtsMode ttsMode) {
        if(handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = ttsMode;
            msg.what = 1050;
            handler.sendMessage(msg);
        }
    }

    /**
     * A null explanation is not dropped; it is posted and handed to the map views as null.
     */
    public void notifyCongestionReminder(@Nullable RouteExplainInfo explain) {
        if(handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = explain;
            msg.what = 1052;
            handler.sendMessage(msg);
        }
    }

    /**
     * Queued like other events, so receivers see the start after any events already waiting in the
     * queue.
     */
    public void onStartNavi() {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1025;
            handler.sendMessage(msg);
        }
    }

    /**
     * On the main thread the stop is delivered at once, ahead of anything still queued. From any
     * other thread it is queued as code 1026 behind earlier events. So a stop issued on the main
     * thread can reach receivers before updates posted just before it.
     */
    public void onStopNavi() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            stopNavi();
        } else {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = 1026;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * The boolean is autoboxed into obj and unboxed again in case 1027.
     */
    public void onChangeRes(boolean isNight) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = isNight;
            message.what = 1027;
            handler.sendMessage(message);
        }
    }

    /**
     * Null route data is dropped. Case 1040 passes non-null data to listeners only, through
     * dispatchRouteData.
     */
    public void onUpdateCurrentRoute(RouteData routeData) {
        if (handler != null && routeData != null) {
            Message message = handler.obtainMessage();
            message.what = 1040;
            message.obj = routeData;
            handler.sendMessage(message);
        }
    }

    /**
     * The check and the send run under lock, so a concurrent release cannot null the handler
     * between them. The route id is not carried; views and listeners receive only the data object.
     */
    public void notifyNavigationData(String routeID, NavigationData navigationData) {
        synchronized (lock){
            if (handler != null && navigationData != null) {
                Message msg = handler.obtainMessage();
                msg.obj = navigationData;
                msg.what = 1024;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Sends only the code; the route id is not forwarded to receivers.
     */
    public void notifyArrivedDestination(String routeID) {
        if (handler != null) {
            handler.sendEmptyMessage(1003);
        }
    }

    /**
     * Unlike notifyAttachedPoint, this does not check for null, so a null location reaches
     * callbacks and listeners as null.
     */
    public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {
        synchronized (lock) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = attachedLocation;
                message.what = 1028;
                handler.sendMessage(message);
            }
        }
    }

    public void onOffRoute() {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1004;
            handler.sendMessage(msg);
        }
    }

    public void notifyNaviFlag(boolean isCar) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = isCar ? 1 : 0;
            msg.what = 1005;
            handler.sendMessage(msg);
        }
    }

    /**
     * The flag is encoded as 1 or 0 in arg1, and case 1006 decodes it by comparing with 1.
     */
    public void onGpsStatusChanged(boolean isGpsReady) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = isGpsReady ? 1 : 0;
            msg.what = 1006;
            handler.sendMessage(msg);
        }
    }

    /**
     * The raw value travels in arg1, so no object is allocated for each update.
     */
    public void onGpsRssiChanged(int rssi) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = rssi;
            msg.what = 1007;
            handler.sendMessage(msg);
        }
    }

    /**
     * Only the index travels, in arg1; the route id is not forwarded, and the index reaches
     * callbacks only.
     */
    public void notifyPassedWayPoint(String routeID, int index) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = index;
            msg.what = 1008;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posted as code 1051; each map view receives the same image result object.
     */
    public void notifyEnlargedIntersectionUnion(ImageResult image) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = image;
            message.what = 1051;
            handler.sendMessage(message);
        }
    }

    /**
     * An empty message carrying only code 1012; every non-null view is told to hide the enlarged
     * intersection.
     */
    public void notifyHideEnlargedIntersection(String routeID) {
        if (handler != null) {
            handler.sendEmptyMessage(1012);
        }
    }

    /**
     * The list is stored in obj by reference. Any change the caller makes before the main thread
     * handles the message is visible to the views.
     */
    public void notifyElectronicEye(String routeID, ArrayList<ElectronicEyeInfo> list) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = list;
            msg.what = 1015;
            handler.sendMessage(msg);
        }
    }

    public void notifyHideElectronicEye(String routeID) {
        if (handler != null) {
            handler.sendEmptyMessage(1016);
        }
    }

    /**
     * A null info is still posted, but dispatchGuidedLane returns early for it, so views see
     * nothing.
     */
    public void notifyGuidedLane(String routeID, GuidedLaneInfo guidedLaneInfo) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = guidedLaneInfo;
            msg.what = 1017;
            handler.sendMessage(msg);
        }
    }

    /**
     * Code 1018 makes every non-null view hide its lane guidance; no payload is needed.
     */
    public void notifyHideGuidedLane(String routeID) {
        if (handler != null) {
            handler.sendEmptyMessage(1018);
        }
    }

    public void notifyCustomEvent(String routeID) {
        if (handler != null) {
            handler.sendEmptyMessage(1020);
        }
    }

    /**
     * Code 1035; a null segment is forwarded to the map views as null.
     */
    public void notifyDistanceOfTipsType(RoadSegmentInfo segmentInfo) {
        if (handler != null) {
            synchronized (lock) {
                Message msg = handler.obtainMessage();
                msg.obj = segmentInfo;
                msg.what = 1035;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * type is autoboxed into the Object[] and read back in case 1036 with an int cast. If the
     * payload has any other shape, that case swallows the exception and shows nothing.
     */
    public void notifyToast(int type, String info) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = new Object[]{type, info};
            msg.what = 1036;
            handler.sendMessage(msg);
        }
    }

    /**
     * The status goes in arg1. dispatchSmartLoc treats 0 as start and 1 as end, and any other
     * value reaches no view.
     */
    public void notifySmartLoc(int status) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = status;
            msg.what = 1037;
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs synchronously on the caller's thread rather than through the handler, which is what
     * lets it return the receivers' combined result. Receivers can therefore be called here off
     * the main thread.
     */
    public int onVoiceBroadcast(NaviTts tts) {
        return dispatchVoiceBroadcast(tts);
    }

    public void notifyEmpty(String tag) {

    }

    /**
     * Both distances travel in arg1 and arg2. The other four values fill an Object[] in the order
     * id, traffic items, coordinates, flag, which dispatchTraffic reads by those same indexes.
     * Note that the array puts the items before the coordinates, although the parameters list the
     * coordinates first.
     */
    public void onUpdateTraffic(String routeID, int totalDistance, int remainDistance,
                                ArrayList<LatLng> coords, ArrayList<TrafficItem> trafficLines, boolean isEvaledTraffic) {
        // Logged on the calling thread, before posting, so the log shows the distances even when
        // the handler is null.
        TLog.d("navisdk", 2, "onUpdateTraffic totalDistance: " + totalDistance + ", remainDistance: " + remainDistance);

        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = new Object[]{routeID, trafficLines, coords, isEvaledTraffic};
            msg.arg1 = totalDistance;
            msg.arg2 = remainDistance;
            // This code is handled by passing the whole Message to dispatchTraffic instead of
            // unpacking it inside the switch.
            msg.what = 10221;
            handler.sendMessage(msg);
        }
    }

    /**
     * Overload for a status covering a whole route. It is posted as 1048 and delivered to every
     * non-null view.
     */
    public void onUpdateTraffic(com.tencent.map.navi.data.RouteTrafficStatus status){
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = status;
            message.what = 1048;
            handler.sendMessage(message);
        }
    }

    /**
     * Null or empty lists are discarded before the handler is checked, so views never receive an
     * empty backup-route list.
     */
    public void onUpdateBackupRoutesTraffic(ArrayList<com.tencent.map.navi.data.RouteTrafficStatus> trafficStatuses){
        if(trafficStatuses != null && !trafficStatuses.isEmpty()){
            if(handler != null) {
                Message message = handler.obtainMessage();
                message.obj = trafficStatuses;
                message.what = 1049;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * A null status is still posted. dispatchParallelRoadStatus then gives callbacks road type 0
     * and gives map views the null status.
     */
    public void notifyParallelRoadStatus(ParallelRoadStatus status){
        if(handler!= null){
            Message message = handler.obtainMessage();
            message.obj = status;
            message.what = 1023;
            handler.sendMessage(message);
        }
    }

    /**
     * obtainMessage(what, obj) autoboxes the float. Case 1041 unboxes it and calls
     * onDirectionUpdateBySensor on the main thread, whereas calling that method directly skips the
     * handler.
     */
    public void notifyDirectionUpdate(float direction) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(1041, direction));
        }
    }

    /**
     * Weak-signal notices go to views and listeners.
     */
    public void notifyGpsWeak() {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 1038;
            handler.sendMessage(message);
        }

    }

    /**
     * dispatchGpsStrong notifies views only, so listeners hear about weak signal but not about
     * recovery.
     */
    public void notifyGpsStrong() {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 1039;
            handler.sendMessage(message);
        }
    }

    /**
     * Case 1031 unpacks the pair itself, id at 0 and points at 1, and forwards them to callbacks
     * only.
     */
    public void onFollowRouteClick(@Nullable String routeId, @NonNull ArrayList<LatLng> simplifiedPoints) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = new Object[]{routeId, simplifiedPoints};
            message.what = 1031;
            handler.sendMessage(message);
        }
    }

    /**
     * Code 1043; only map views are asked to show the bubble.
     */
    public void onShowTrafficBubble(@NonNull TrafficBubbleInfo trafficBubbleInfo) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = trafficBubbleInfo;
            message.what = 1043;
            handler.sendMessage(message);
        }
    }

    /**
     * A null id is posted, but dispatchHideTrafficBubble returns without notifying any view.
     */
    public void onHideTrafficBubble(@Nullable String id) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = id;
            message.what = 1044;
            handler.sendMessage(message);
        }
    }

    /**
     * RouteChangeEvent wraps route and reason so one obj carries both. sendToTarget delivers the
     * message to the handler that created it.
     */
    public void notifyRouteChanged(Route route, com.tencent.map.navi.data.RouteChangedReason reason) {
        if (handler != null) {
            handler.obtainMessage(1045, RouteChangeEvent.create(route, reason)).sendToTarget();
        }
    }

    /**
     * A null list is dropped here; an empty one is dropped later, in dispatchDeleteBackupRoutes.
     */
    public void notifyDeleteBackupRoutes(ArrayList<String> routeIds){
        if(handler != null && routeIds != null){
            Message message = handler.obtainMessage();
            message.obj = routeIds;
            message.what = 1046;
            handler.sendMessage(message);
        }
    }

    /**
     * A null list is posted but then discarded by dispatchAddBackupRoutes.
     */
    public void notifyAddBackupRoutes(ArrayList<Route> routes){
        if(handler != null){
            Message message = handler.obtainMessage();
            message.obj = routes;
            message.what = 1047;
            handler.sendMessage(message);
        }
    }

    /**
     * The recommendation is posted as 1053 and reaches every registered view.
     */
    public void notifyRecommendRoute(com.tencent.map.navi.data.RecommendRouteInfo recommendRouteInfo){
        if(handler != null) {
            handler.obtainMessage(1053, recommendRouteInfo).sendToTarget();
        }
    }

    /**
     * Posted as 1054; only callbacks receive the idle-section info.
     */
    public void notifyIdleRange(com.tencent.map.navi.data.IdleRangeInfo idleRangeInfo){
        if(handler != null) {
            handler.obtainMessage(1054, idleRangeInfo).sendToTarget();
        }
    }

    /**
     * Posted as 1055; only callbacks receive the toll-station info.
     */
    public void notifyTollStation(com.tencent.map.navi.data.TollStationInfo tollStationInfo){
        if(handler != null) {
            handler.obtainMessage(1055, tollStationInfo).sendToTarget();
        }
    }


    /**
     * Views first, then listeners, each group in registration order; callbacks do not receive
     * navigation data.
     */
    private void dispatchNavigationData(NavigationData navigationData) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onUpdateNavigationData(navigationData);
                }
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onUpdateNavigationData(navigationData);
            }
        }
    }

    /**
     * Callbacks first, then listeners. Views do not get attached locations here; they get
     * positions through dispatchAttachedPoint.
     */
    private void dispatchAttachedLocation(AttachedLocation attachedLocation) {
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onUpdateAttachedLocation(attachedLocation);
            }
        }

        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onUpdateAttachedLocation(attachedLocation);
            }
        }
    }

    /**
     * Only views that are also IMapView receive onStartNavi, and then every callback and listener
     * is told, in that order.
     */
    private void dispatchStartNavi() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onStartNavi();
                }
            }
        }
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onStartNavi();
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onStartNavi();
            }
        }
    }

    private boolean isSuppressed() {
        return false;
    }

    /**
     * Used both by the direct main-thread path of onStopNavi and by case 1026. It uses the same
     * order as dispatchStartNavi: map views, then callbacks, then listeners.
     */
    private void stopNavi() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onStopNavi();
                }
            }
        }
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onStopNavi();
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onStopNavi();
            }
        }
    }

    /**
     * Only listeners receive the current route data; views and callbacks are not called.
     */
    private void dispatchRouteData(RouteData routeData) {
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onUpdateCurrentRoute(routeData);
            }
        }
    }

    /**
     * Callbacks are told before listeners; views are not notified of going off route.
     */
    private void dispatchOffRoute() {
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onOffRoute();
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onOffRoute();
            }
        }
    }

    /**
     * A null tts returns 0 without asking anyone. Otherwise every receiver is called, even after
     * one has answered zero. Example: callbacks answer 1 and 0 and a listener answers 5; result
     * turns false at the second call, stays false, and 0 is returned. When both lists are null or
     * empty, result stays true and 1 is returned.
     */
    private int dispatchVoiceBroadcast(NaviTts tts) {
        if (tts == null) {
            return 0;
        }

        // every receiver is asked; the result is 1 only if all of them returned non-zero
        boolean ret = true;
        boolean result = true;
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                ret = callback.onVoiceBroadcast(tts) != 0;
                if (!ret && result) {
                    result = false;
                }
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                ret = listener.onVoiceBroadcast(tts) != 0;
                if (!ret && result) {
                    result = false;
                }
            }
        }

        return result ? 1 : 0;
    }

    /**
     * Callbacks first, then listeners; views are not told about arrival.
     */
    private void dispatchArrivedDestination() {
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onArrivedDestination();
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onArrivedDestination();
            }
        }
    }

    /**
     * Unlike the GPS status, the signal value goes to every non-null view, not just map views, and
     * then to listeners.
     */
    private void dispatchGpsRssi(int rssi) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onGpsRssiChanged(rssi);
                }
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onGpsRssiChanged(rssi);
            }
        }
    }

    /**
     * Only callbacks hear about passed waypoints; views and listeners are not called.
     */
    private void dispatchPassedWayPoint(int index) {
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onPassedWayPoint(index);
            }
        }
    }

    private void dispatchGpsWeak() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onGpsWeakNotify();
                }
            }
        }

        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onGpsWeakNotify();
            }
        }
    }

    /**
     * Views only; see the note at notifyGpsStrong.
     */
    private void dispatchGpsStrong() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onGpsStrongNotify();
                }
            }
        }
    }

    /**
     * Views receive the status only if they are map views; every listener always receives it.
     */
    private void dispatchGpsStatus(boolean isGpsReady) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onGpsStatusChanged(isGpsReady);
                }
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onGpsStatusChanged(isGpsReady);
            }
        }
    }

    /**
     * Day/night switch: map views first, then every listener.
     */
    private void dispatchChangeRes(boolean isNight) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onChangeRes(isNight);
                }
            }
        }
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                listener.onChangeRes(isNight);
            }
        }
    }

    /**
     * Public, and also reached from case 1041. Only the ride and walk listener subtypes have this
     * method, so other listeners are skipped. The ride check comes first, so a listener that is
     * both receives a single call.
     */
    public void onDirectionUpdateBySensor(float direction) {
        if (listeners != null) {
            for (TencentNaviListener listener : listeners) {
                if (listener instanceof TencentRideNaviListener) {
                    ((TencentRideNaviListener) listener).onDirectionUpdateBySensor(direction);
                } else if (listener instanceof TencentWalkNaviListener) {
                    ((TencentWalkNaviListener) listener).onDirectionUpdateBySensor(direction);
                }
            }
        }
    }

    /**
     * Returns at once when the view list is null, which also skips the listeners. The route whose
     * id matches is found by a linear scan; if none matches, route stays null and toRouteData
     * receives null. Example: routes A and B with routeID "B" selects the second route. It is
     * converted again for each listener, inside the loop.
     */
    private void dispatchRouteUpdate(List<Route> routeList, String routeID) {
        if (naviViews == null) {
            return;
        }
        for (INaviView naviView : naviViews) {
            if (naviView instanceof IMapView) {
                ((IMapView) naviView).onUpdateRoute(routeList, routeID);
            }
        }
        if (listeners != null && routeID != null) {
            Route route = null;
            for (Route route1 : routeList) {
                if (routeID.equals(route1.getRouteId())) {
                    route = route1;
                    break;
                }
            }
            for (TencentNaviListener listener : listeners) {
                listener.onUpdateCurrentRoute(NaviUtil.toRouteData(route));
            }
        }
    }

    /**
     * Builds a new route-layer AttachedPoint from every field of the engine point on the main
     * thread, so map views receive that type rather than the engine's. Only map views are
     * notified, and a null point ends the method before anything is built.
     */
    private void dispatchAttachedPoint(NavAttachedPoint navAttachedPoint) {
        if (navAttachedPoint == null) {
            return;
        }
        com.tencent.map.ama.data.route.AttachedPoint point = new com.tencent.map.ama.data.route.AttachedPoint();
        point.setRouteID(navAttachedPoint.routeID);
        point.setValidAttach(navAttachedPoint.isValidAttach);
        point.setLocation(navAttachedPoint.location);
        point.setAttached(navAttachedPoint.attached);
        point.setSegmentIndex(navAttachedPoint.segmentIndex);
        point.setPrePointIndex(navAttachedPoint.prePointIndex);
        point.setRoadDirection(navAttachedPoint.roadDirection);
        point.setLocationDirection(navAttachedPoint.locationDirection);
        point.setVelocity(navAttachedPoint.velocity);
        point.setTimeStamp(navAttachedPoint.timeStamp);
        point.setHighway(navAttachedPoint.highway);
        point.overlookingFor2D = navAttachedPoint.overlookingFor2D;
        point.zoomlevelFor2D = navAttachedPoint.zoomlevelFor2D;
        point.overlookingFor3D = navAttachedPoint.overlookingFor3D;
        point.zoomlevelFor3D = navAttachedPoint.zoomlevelFor3D;
        point.setBackupRoutePoints(navAttachedPoint.backupRoutePoints);
        point.setRemainDistance(navAttachedPoint.remainDistance);
        point.setRemainTime(navAttachedPoint.remainTime);
        point.setRemainTrafficLightCount(navAttachedPoint.remainTrafficLightCount);
        point.setEnlargedStrategy(navAttachedPoint.enlargedStrategy);
        point.setEnlargedEventPoint(navAttachedPoint.enlargedEventPoint);
        point.setNextIntersectionPointIndex(navAttachedPoint.nextIntersectionPointIndex);
        point.setActionLength(navAttachedPoint.actionLength);
        point.nextIntersectionDistance = navAttachedPoint.nextIntersectionDistance;
        // The event point is copied only when the engine supplied one and the attach is valid. So
        // an invalid attach never carries an event point, even if the engine provided one.
        NavEventPoint navEventPoint = navAttachedPoint.eventPoint;
        if (navEventPoint != null && point.isValidAttach()) {
            EventPoint eventPoint = new EventPoint();
            eventPoint.setSegmentIndex(navEventPoint.segmentIndex);
            eventPoint.setPointIndex(navEventPoint.pointIndex);
            eventPoint.setIntersection(navEventPoint.intersection);
            eventPoint.setActionLength(navEventPoint.actionLength);
            eventPoint.setDistance(navEventPoint.distance);
            point.setEventPoint(eventPoint);
        }

        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onUpdatePosition(point);
                }
            }
        }
    }

    private void dispatchExitInfo(String exitInfo) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowExitInfo(exitInfo);
                }
            }
        }
    }

    private void dispatchHideExitInfo() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onHideExitInfo();
                }
            }
        }
    }

    private void dispatchTurnStart() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onTurnStart();
                }
            }
        }
    }

    private void dispatchTurnCompleted() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onTurnCompleted();
                }
            }
        }
    }

    /**
     * Only map views are notified, and they receive the same list object the poster passed in.
     */
    private void dispatchElectronicEye(ArrayList<ElectronicEyeInfo> list) {
        if (isSuppressed()) {
            return;
        }
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowElectronicEyeMarker(list);
                }
            }
        }
    }

    private void dispatchHideElectronicEye() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onHideElectronicEyeMarker();
                }
            }
        }
    }

    /**
     * Each non-null view gets two calls, in order: first the bitmap from getBitmap, then the full
     * info object.
     */
    private void dispatchGuidedLane(GuidedLaneInfo guidedLane) {
        if (guidedLane == null) {
            return;
        }
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null) {
                    naviView.onShowGuidedLane(guidedLane.getBitmap());
                    naviView.onShowGuidedLaneInfo(guidedLane);
                }
            }
        }
    }

    /**
     * Every non-null view, map view or not, is told to hide the lane guidance.
     */
    private void dispatchHideGuidedLane() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {

                if (naviView != null) {
                    naviView.onHideGuidedLane();
                }
            }
        }
    }

    /**
     * Map views only; a null segment is passed on unchanged.
     */
    private void dispatchDistanceOfTipsType(RoadSegmentInfo segmentInfo) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onUpdateDistanceOfTipsType(segmentInfo);
                }
            }
        }
    }

    /**
     * Map views only. type and info arrive already unpacked by case 1036.
     */
    private void dispatchToast(int type, String info) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onToastTips(type, info);
                }
            }
        }
    }

    /**
     * Every non-null view receives the status, not just map views.
     */
    private void dispatchTrafficStatus(com.tencent.map.navi.data.RouteTrafficStatus status){
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onUpdateTraffic(status);
                }
            }
        }
    }

    private void dispatchBackupRoutesTraffic(ArrayList<com.tencent.map.navi.data.RouteTrafficStatus> trafficStatuses){
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onUpdateBackupRoutesTraffic(trafficStatuses);
                }
            }
        }
    }

    /**
     * Reads the Object[] by the fixed indexes set in onUpdateTraffic: 0 id, 1 traffic items, 2
     * coordinates, 3 boxed flag. The distances come from arg1 and arg2. Swapping the two lists
     * there would not fail here, because both casts are to ArrayList, but views would receive the
     * wrong list.
     */
    private void dispatchTraffic(Message message) {
        Object[] datas = (Object[]) message.obj;
        String routeID = (String) datas[0];
        boolean isEvaledTraffic = (Boolean) datas[3];

        ArrayList<TrafficItem> trafficLines = ((ArrayList<TrafficItem>) datas[1]);
        ArrayList<LatLng> coords = (ArrayList<LatLng>) datas[2];
        int totalDistance = message.arg1;
        int remainDistance = message.arg2;
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onUpdateTraffic(routeID, totalDistance, remainDistance, coords, trafficLines, isEvaledTraffic);
                }
            }
        }
    }

    /**
     * Each callback gets two calls: the status itself, then a road type taken from
     * getFirstHintRoadType, or 0 when the status is null. Map views then receive the status,
     * possibly null, through onUpdateRoadTypeNearby.
     */
    private void dispatchParallelRoadStatus(ParallelRoadStatus status) {
        if(isSuppressed()){
            return;
        }
        if (callbacks != null) {
            for (TencentNaviCallback callback : callbacks) {
                callback.onUpdateParallelRoadStatus(status);
                callback.onUpdateRoadType(status != null ? status.getFirstHintRoadType() : 0);
            }
        }
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView instanceof IMapView) {
                    ((IMapView) naviView).onUpdateRoadTypeNearby(status);
                }
            }
        }
    }

    /**
     * Map views only; the bubble info object is passed through unchanged.
     */
    private void dispatchTrafficBubble(@NonNull TrafficBubbleInfo trafficBubbleInfo) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowTrafficBubble(trafficBubbleInfo);
                }
            }
        }
    }

    private void dispatchHideTrafficBubble(@Nullable String id) {
        if (id == null) {
            return;
        }
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onHideTrafficBubble(id);
                }
            }
        }
    }

    /**
     * Traffic items come from updateTrafficItems, falling back to trafficItemsList when that is
     * null or empty. For each view, map views first receive the raw Route. Then every non-null
     * view gets two onRouteDidChange calls, without and with the reason, and the route is
     * converted afresh for each call.
     */
    private void dispatchRouteChanged(RouteChangeEvent routeChangeEvent) {
        if (routeChangeEvent == null) {
            return;
        }

        if (naviViews != null) {
            ArrayList<TrafficItem> trafficItems = routeChangeEvent.route.updateTrafficItems;
            if (trafficItems == null || trafficItems.size() == 0) {
                trafficItems = routeChangeEvent.route.trafficItemsList;
            }

            for (INaviView naviView : naviViews) {
                if (naviView instanceof IMapView) {
                    ((IMapView) naviView).onInnerRouteDidChange(routeChangeEvent.route);
                }

                if (naviView != null) {
                    naviView.onRouteDidChange(NaviUtil.toRouteData(routeChangeEvent.route), trafficItems);
                    naviView.onRouteDidChange(NaviUtil.toRouteData(routeChangeEvent.route), trafficItems, routeChangeEvent.reason);
                }
            }
        }
    }

    /**
     * Example: status 1 calls onSmartLocEnd on each view, while status 2 matches neither branch
     * and calls nothing.
     */
    private void dispatchSmartLoc(int status) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    if (status == 0) {
                        naviView.onSmartLocStart();
                    } else if (status == 1) {
                        naviView.onSmartLocEnd();
                    }
                }
            }
        }
    }

    private void dispatchDeleteBackupRoutes(ArrayList<String> routeIds){
        TLog.d("jordan",1,"didDeleteBackupRoutes..."+Thread.currentThread());
        // A null list and an empty list both end here, without any view being called.
        if(routeIds == null){
            return;
        }
        if(routeIds.size() == 0){
            return;
        }
        if(naviViews != null){
            for(INaviView view : naviViews){
                if(view != null){
                    view.onDeleteBackupRoutes(routeIds);
                }
            }
        }
    }

    /**
     * Map views first receive the raw routes through onInnerAddBackupRoutes. Then every non-null
     * view receives NaviUtil.convertRoutes(routes), which is computed again for each view.
     */
    private void dispatchAddBackupRoutes(ArrayList<Route> routes){
        if(routes == null){
            return;
        }
        if(naviViews != null){
            for(INaviView view : naviViews){
                if(view instanceof IMapView) {
                    ((IMapView) view).onInnerAddBackupRoutes(routes);
                }
                if(view != null){
                    view.onAddBackupRoutes(NaviUtil.convertRoutes(routes));
                }
            }
        }
    }

    /**
     * Every non-null view is told to hide the enlarged intersection.
     */
    private void dispatchHideEnlargedIntersection() {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onHideEnlargedIntersection();
                }
            }
        }
    }

    /**
     * The bitmap goes to all non-null views, whereas the vector-data and combined-image variants
     * go to map views only.
     */
    private void dispatchEnlargedIntersection(Bitmap bitmap) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null) {
                    naviView.onShowEnlargedIntersection(bitmap);
                }
            }
        }
    }

    /**
     * Map views only; the byte array is passed on unchanged.
     */
    private void dispatchEnlargedIntersectionVectorData(byte[] data) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowEnlargedIntersectionVectorData(data);
                }
            }
        }
    }

    /**
     * Map views only; reached through case 1051 from notifyEnlargedIntersectionUnion.
     */
    private void dispatchEnlargedIntersectionUnion(ImageResult image) {
        if (naviViews != null) {
            for (INaviView naviView : naviViews) {
                if (naviView != null && naviView instanceof IMapView) {
                    ((IMapView) naviView).onShowEnlargedIntersectionUnion(image);
                }
            }
        }
    }

    /**
     * Only map views can take the TTS mode; other views are skipped.
     */
    private void dispatchTtsMode(NavTtsMode ttsMode){
        if(naviViews == null){
            return;
        }
        for(INaviView view : naviViews){
            if(view instanceof IMapView){
                ((IMapView) view).setNavTtsMode(ttsMode);
            }
        }
    }

    /**
     * Map views only; a null explanation is passed on as null.
     */
    private void dispatchCongestionReminder(@Nullable RouteExplainInfo explain){
        if(naviViews == null){
            return;
        }
        for(INaviView view : naviViews){
            if(view instanceof IMapView){
                ((IMapView) view).notifyCongestionReminder(explain);
            }
        }
    }

    /**
     * Elements are not null-checked here, which holds because addNaviView never adds null.
     */
    private void dispatchRecommendRoute(com.tencent.map.navi.data.RecommendRouteInfo recommendRouteInfo) {
        if (naviViews == null) return;
        for (INaviView view : naviViews) {
            view.onRouteRecommend(recommendRouteInfo);
        }
    }

    /**
     * Only callbacks are told about the idle section.
     */
    private void dispatchIdleRange(com.tencent.map.navi.data.IdleRangeInfo idleRangeInfo) {
        if (callbacks == null) return;
        for (TencentNaviCallback callback : callbacks) {
            callback.onEnterIdleSection(idleRangeInfo);
        }
    }

    /**
     * Only callbacks receive toll-station updates.
     */
    private void dispatchTollStation(com.tencent.map.navi.data.TollStationInfo tollStationInfo) {
        if (callbacks == null) return;
        for (TencentNaviCallback callback : callbacks) {
            callback.onTollStationInfoUpdate(tollStationInfo);
        }
    }

    /**
     * Plain holder that pairs a route with the reason it changed, so both fit in a single Message
     * obj for code 1045.
     */
    static class RouteChangeEvent {
        Route route;
        com.tencent.map.navi.data.RouteChangedReason reason;

        static RouteChangeEvent create(Route route, com.tencent.map.navi.data.RouteChangedReason reason) {
            RouteChangeEvent event = new RouteChangeEvent();
            event.route = route;
            event.reason = reason;
            return event;
        }

    }

    /**
     * A non-static inner class, so its cases can call the dispatcher's private methods and read
     * its current lists. init binds it to the main looper, so every case below runs on the main
     * thread.
     */
    private class NaviHandler extends Handler {

        public NaviHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Codes with no case here fall through the switch and are discarded without error.
            switch (msg.what) {
                // The Object[] comes from onUpdateRoute: routes at index 0, id at index 1.
                case 1001: {
                    Object[] datas = (Object[]) msg.obj;
                    List<Route> routes = (List<Route>) datas[0];
                    String routeID = (String) datas[1];
                    dispatchRouteUpdate(routes, routeID);
                    break;
                }
                case 1002: {
                    NavAttachedPoint point = (NavAttachedPoint) msg.obj;
                    dispatchAttachedPoint(point);
                    break;
                }
                case 1003: {
                    dispatchArrivedDestination();
                    break;
                }
                case 1004: {
                    dispatchOffRoute();
                    break;
                }
                // arg1 equal to 1 restores true, and any other value reads as false.
                case 1006: {
                    dispatchGpsStatus(msg.arg1 == 1);
                    break;
                }
                case 1007: {
                    dispatchGpsRssi(msg.arg1);
                    break;
                }
                case 1008: {
                    dispatchPassedWayPoint(msg.arg1);
                    break;
                }
                case 1009: {
                    dispatchTurnStart();
                    break;
                }
                case 1010: {
                    dispatchTurnCompleted();
                    break;
                }
                case 1011: {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    dispatchEnlargedIntersection(bitmap);
                    break;
                }
                case 1012: {
                    dispatchHideEnlargedIntersection();
                    break;
                }
                case 1015: {
                    ArrayList<ElectronicEyeInfo> list = (ArrayList<ElectronicEyeInfo>) msg.obj;
                    dispatchElectronicEye(list);
                    break;
                }
                case 1016: {
                    dispatchHideElectronicEye();
                    break;
                }
                case 1017: {
                    GuidedLaneInfo guidedLane = (GuidedLaneInfo) msg.obj;
                    dispatchGuidedLane(guidedLane);
                    break;
                }
                case 1018: {
                    dispatchHideGuidedLane();
                    break;
                }
                case 1023: {
                    ParallelRoadStatus status = (ParallelRoadStatus) msg.obj;
                    dispatchParallelRoadStatus(status);
                    break;
                }
                case 1024: {
                    NavigationData navigationData = (NavigationData) msg.obj;
                    dispatchNavigationData(navigationData);
                    break;
                }
                case 1025: {
                    dispatchStartNavi();
                    break;
                }
                case 1026: {
                    stopNavi();
                    break;
                }
                case 1027: {
                    // Unboxes the Boolean that onChangeRes always sets, so obj is never null on
                    // this path.
                    boolean isNight = (boolean) msg.obj;
                    dispatchChangeRes(isNight);
                    break;
                }
                case 1028: {
                    AttachedLocation attachedLocation = (AttachedLocation) msg.obj;
                    dispatchAttachedLocation(attachedLocation);
                    break;
                }
                // The pair is unpacked inline and forwarded only to callbacks, with no separate
                // dispatch method.
                case 1031: {
                    Object[] datas = (Object[]) msg.obj;
                    String routeId = (String) datas[0];
                    ArrayList<LatLng> simplifiedPoints = (ArrayList<LatLng>) datas[1];

                    if (callbacks != null) {
                        for (TencentNaviCallback callback : callbacks) {
                            callback.onFollowRouteClick(routeId, simplifiedPoints);
                        }
                    }
                    break;
                }
                case 1032: {
                    String exitInfo = (String) msg.obj;
                    dispatchExitInfo(exitInfo);
                    break;
                }
                case 1033: {
                    dispatchHideExitInfo();
                    break;
                }
                case 1035: {
                    if (msg.obj != null) {
                        dispatchDistanceOfTipsType((RoadSegmentInfo) msg.obj);
                    } else {
                        dispatchDistanceOfTipsType(null);
                    }
                    break;
                }
                case 1036: {
                    try {
                        // The int cast unboxes the Integer that notifyToast autoboxed into slot 0.
                        int type = (int) ((Object[]) msg.obj)[0];
                        String info = (String) ((Object[]) msg.obj)[1];
                        dispatchToast(type, info);
                    } catch (Exception e) {
                        // a malformed toast payload is ignored
                    }
                    break;
                }
                case 1037: {
                    dispatchSmartLoc(msg.arg1);
                    break;
                }
                case 1038: {
                    dispatchGpsWeak();
                    break;
                }
                case 1039: {
                    dispatchGpsStrong();
                    break;
                }
                case 1040: {
                    RouteData routeData = (RouteData) msg.obj;
                    dispatchRouteData(routeData);
                    break;
                }
                case 1041: {
                    // Unboxes the Float from notifyDirectionUpdate, so the sensor fan-out runs on
                    // the main thread on this path.
                    float direction = (float) msg.obj;
                    onDirectionUpdateBySensor(direction);
                    break;
                }
                case 1042: {
                    byte[] data = (byte[]) msg.obj;
                    dispatchEnlargedIntersectionVectorData(data);
                    break;
                }
                case 1043: {
                    TrafficBubbleInfo trafficBubbleInfo = (TrafficBubbleInfo) msg.obj;
                    dispatchTrafficBubble(trafficBubbleInfo);
                    break;
                }
                case 1044: {
                    String id = (String) msg.obj;
                    dispatchHideTrafficBubble(id);
                    break;
                }
                case 1045: {
                    RouteChangeEvent routeChangeEvent = (RouteChangeEvent) msg.obj;
                    dispatchRouteChanged(routeChangeEvent);
                    break;
                }
                case 1046:{
                    ArrayList<String> routeIds = (ArrayList<String>)msg.obj;
                    dispatchDeleteBackupRoutes(routeIds);
                    break;
                }
                case 1047:{
                    ArrayList<Route> routes = (ArrayList<Route>)msg.obj;
                    dispatchAddBackupRoutes(routes);
                    break;
                }
                case 1048:{
                    com.tencent.map.navi.data.RouteTrafficStatus status = (com.tencent.map.navi.data.RouteTrafficStatus)msg.obj;
                    dispatchTrafficStatus(status);
                    break;
                }
                case 1049:{
                    ArrayList<com.tencent.map.navi.data.RouteTrafficStatus> trafficStatuses = (ArrayList<com.tencent.map.navi.data.RouteTrafficStatus>) msg.obj;
                    dispatchBackupRoutesTraffic(trafficStatuses);
                    break;
                }
                case 1050:{
                    NavTtsMode ttsMode = (NavTtsMode) msg.obj;
                    dispatchTtsMode(ttsMode);
                    break;
                }
                case 1051: {
                    ImageResult image = (ImageResult) msg.obj;
                    dispatchEnlargedIntersectionUnion(image);
                    break;
                }
                case 1052:{
                    dispatchCongestionReminder((RouteExplainInfo) msg.obj);
                    break;
                }

                case 1053: {
                    dispatchRecommendRoute((com.tencent.map.navi.data.RecommendRouteInfo) msg.obj);
                    break;
                }

                case 1054: {
                    dispatchIdleRange((com.tencent.map.navi.data.IdleRangeInfo) msg.obj);
                    break;
                }

                case 1055: {
                    dispatchTollStation((com.tencent.map.navi.data.TollStationInfo) msg.obj);
                    break;
                }

                // The only case that hands the whole Message down, because its payload spans obj,
                // arg1 and arg2.
                case 10221: {
                    dispatchTraffic(msg);
                    break;
                }
            }
        }
    }
}
