/*
 * Bridges route match output from the native layer and the data bus to app listeners on the
 * threads they choose. Each add method wraps the listener in a weak reference inside a Handler
 * bound to the caller's Looper, registers this object on the DataBus and tells RmJni to start that
 * stream. updateInner receives bus data and posts it as a Message to the matching handler, which
 * unwraps it and calls the listener on that Looper's thread. The three removed flags are shared
 * state: the bus registration is dropped only once all three streams have been removed. The last
 * geo location set here is attached to each route match result as it is delivered.
 */
package com.tencent.map.geolocation.routematch.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import location.core.HighFreqLocInfo;
import location.core.LocationLog;
import location.core.RouteMatchData;

import com.tencent.map.fusionlocation.HighFreqLocInfoListener;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.databus.DataBus;
import com.tencent.map.geolocation.databus.base.BaseBusData;
import com.tencent.map.geolocation.databus.base.DataListener;
import com.tencent.map.geolocation.routematch.api.MapMatchFeedbackObserver;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MapMatchFeedbackInfo;
import com.tencent.map.geolocation.routematch.jni.RmJni;

import java.lang.ref.WeakReference;

/**
 * 位置匹配结果实现类
 */
public class PosMatchResultImpl extends DataListener {

    /**
     * Replaced on each addMatchResultListener call and not cleared by removal, so only the most
     * recent listener and Looper receive results.
     */
    private InnerMatchResultHandler mInnerMatchResultHandler;

    private InnerHighFreqHandler mInnerHighFreqHandler;

    /**
     * Handler for map match feedback, replaced on each addMapMatchFeedbackObserver call in the
     * same way as the other two handlers.
     */
    private InnerMapMatchFeedbackHandler mInnerMMFHandler;

    /**
     * Written by setLastTencentGeoLocation and read later on the match result handler's thread
     * when a result is delivered.
     */
    private TencentGeoLocation mLastTencentGeoLocation;

    private static final String TAG = "PosMatchResultImpl";

    /**
     * Message codes for the three handlers; each handler ignores any other code, and each release
     * method removes only its own code.
     */
    private static final int MSG_MATCH_INFO = 1;

    private static final int MSG_HIGH_FREQ_INFO = 2;

    private static final int MSG_MAP_MATH_FEEDBACK = 3;

    /**
     * True means that stream has no listener; all three start true, and safeUnregisterDataListener
     * reads them together to decide whether the bus registration is still needed.
     */
    private boolean mRmRouteMatchFlag = true;

    private boolean mRmHighFreqLocFlag = true;

    private boolean mRmMMFFlag = true;

    /**
     * The listener is held only weakly, so the caller must keep its own strong reference or
     * deliveries stop without notice.
     */
    public void addMatchResultListener(PosMatchResultListener listener,Looper looper) {
        LocationLog.debug(TAG, "addMatchResultListener()");
        WeakReference<PosMatchResultListener> wr = new WeakReference(listener);
        mInnerMatchResultHandler = new InnerMatchResultHandler(looper, wr);
        DataBus.getDataBus().registerDataListener(this);
        // Cleared so that a later removal of another stream does not unregister the bus while this
        // stream is still active.
        mRmRouteMatchFlag = false;
        RmJni.addMatchResultListener();
    }

    /**
     * Queued results not yet handled are dropped first, so the old listener receives none after
     * removal; the bus registration goes only if the other two streams are also removed.
     */
    public void removeMatchResultListener(PosMatchResultListener listener) {
        LocationLog.debug(TAG, "removeMatchResultListener()");
        releaseMatchResultMessage();
        RmJni.removeMatchResultListener();
        mRmRouteMatchFlag = true;
        safeUnregisterDataListener();
    }

    /**
     * Same sequence as addMatchResultListener for high frequency location info: replace the
     * handler, hold the listener weakly, register on the bus, then start the native stream.
     */
    public void addHighFreqLocInfoListener(HighFreqLocInfoListener listener,Looper looper) {
        LocationLog.debug(TAG, "addHighFreqLocInfoListener()");
        WeakReference<HighFreqLocInfoListener> wr = new WeakReference(listener);
        mInnerHighFreqHandler = new InnerHighFreqHandler(looper, wr);
        DataBus.getDataBus().registerDataListener(this);
        mRmHighFreqLocFlag = false;
        RmJni.addHighFreqLocInfoListener();
    }

    public void removeHighFreqLocInfoListener(HighFreqLocInfoListener listener) {
        LocationLog.debug(TAG, "removeHighFreqLocInfoListener()");
        releaseHighFreqLocInfoMessage();
        RmJni.removeHighFreqLocInfoListener();
        mRmHighFreqLocFlag = true;
        safeUnregisterDataListener();
    }

    /**
     * 新增MapMatchFeedback监听
     */
    public void addMapMatchFeedbackObserver(MapMatchFeedbackObserver observer,Looper looper) {
        // Same add sequence for map match feedback, with its own handler and flag.
        LocationLog.debug(TAG, "addMapMatchFeedbackObserver()");
        WeakReference<MapMatchFeedbackObserver> wr = new WeakReference(observer);
        mInnerMMFHandler = new InnerMapMatchFeedbackHandler(looper, wr);
        DataBus.getDataBus().registerDataListener(this);
        mRmMMFFlag = false;
        RmJni.addMapMatchFeedbackObserver();
    }

    /**
     * 删除MapMatchFeedback监听
     */
    public void removeMapMatchFeedbackObserver(MapMatchFeedbackObserver observer) {
        // Mirrors removeMatchResultListener for the feedback stream: pending messages first, then
        // the native side, then the flag and bus check.
        LocationLog.debug(TAG, "removeMapMatchFeedbackObserver()");
        releaseMapMatchFeedbackMessage();
        RmJni.removeMapMatchFeedbackObserver();
        mRmMMFFlag = true;
        safeUnregisterDataListener();
    }
    /**
     * 安全地注销databus监听
     */
    private void safeUnregisterDataListener() {
        // 如果已经都是无需接收了再delete databuslistener
        if (mRmRouteMatchFlag && mRmHighFreqLocFlag && mRmMMFFlag) {
            // Runs only after the route match, high-frequency and feedback listeners have all been removed.
            DataBus.getDataBus().unregisterDataListener(this);
        }
    }

    /**
     * Does nothing if no listener was ever added, because the handler is still null then.
     */
    public void releaseMatchResultMessage() {
        if (mInnerMatchResultHandler != null) {
            mInnerMatchResultHandler.removeMessages(MSG_MATCH_INFO);
        }
    }

    public void releaseHighFreqLocInfoMessage() {
        if (mInnerHighFreqHandler != null) {
            mInnerHighFreqHandler.removeMessages(MSG_HIGH_FREQ_INFO);
        }
    }

    public void releaseMapMatchFeedbackMessage() {
        if (mInnerMMFHandler != null) {
            mInnerMMFHandler.removeMessages(MSG_MAP_MATH_FEEDBACK);
        }
    }

    @Override
    public void updateInner(BaseBusData obj) {
        // Bus type codes 7, 14 and 15 go to the route match, high frequency and feedback handlers;
        // any other type is ignored. Each case posts only when its handler exists and its Looper
        // thread is alive, otherwise the update is dropped with a log line.
        switch (obj.getType()) {
            case 7:
                LocationLog.debug(TAG, "hotfixbug DATABUS_TYPE_ROUTE_MATCH update");
                // The message targets the handler, so sendMessage runs its handleMessage on the
                // listener's Looper thread; the bus object itself is passed along.
                Message message_route = Message
                        .obtain(mInnerMatchResultHandler, MSG_MATCH_INFO);
                message_route.obj = obj;
                // Checks the Looper's thread so updates are not queued for a thread that has
                // already ended.
                if (mInnerMatchResultHandler != null
                        && mInnerMatchResultHandler.getLooper().getThread().isAlive()
                        ) {
                    LocationLog.debug(TAG, "thread state: "
                            + mInnerMatchResultHandler.getLooper().getThread()
                            .getState().name());
                    mInnerMatchResultHandler.sendMessage(message_route);
                } else {
                    LocationLog.debug(TAG,
                            "DATABUS_TYPE_ROUTE_MATCH update,but thread is null");
                }
                break;
            case 14:
                Message message_high_freq = Message.obtain(mInnerHighFreqHandler,
                        MSG_HIGH_FREQ_INFO);
                message_high_freq.obj = (HighFreqLocInfo) obj;
                if (mInnerHighFreqHandler != null
                        && mInnerHighFreqHandler.getLooper().getThread().isAlive()) {
                    mInnerHighFreqHandler.sendMessage(message_high_freq);
                } else {
                    LocationLog.debug(TAG,
                            "DATABUS_TYPE_HIGH_FREQ update,but thread is null");
                }
                break;
            case 15:
                Message message_map_math_feedback = Message.obtain(mInnerMMFHandler,
                        MSG_MAP_MATH_FEEDBACK);
                message_map_math_feedback.obj = obj;
                if (mInnerMMFHandler != null
                        && mInnerMMFHandler.getLooper().getThread().isAlive()) {
                    mInnerMMFHandler.sendMessage(message_map_math_feedback);
                } else {
                    LocationLog.debug(TAG, "DATABUS_TYPE_MAP_MATCH_FEEDBACK udpate, "
                            + "but thread is null");
                }
                break;
        }
    }

    /**
     * Non-static so handleMessage can read the enclosing object's last geo location at delivery
     * time.
     */
    class InnerMatchResultHandler extends Handler {

        private final WeakReference<PosMatchResultListener> mWRListener;

        InnerMatchResultHandler(Looper looper,
                WeakReference<PosMatchResultListener> wr) {
            super(looper);
            mWRListener = wr;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_MATCH_INFO) {
                try {
                    LocationLog.debug(TAG, "handleMessage---MSG_MATCH_INFO");
                    RouteMatchData matchLocData = (RouteMatchData) msg.obj;
                    if (mWRListener != null) {
                        PosMatchResultListener listener = mWRListener.get();
                        // Attached at delivery, so the result carries whichever location was set
                        // most recently before the handler ran; this happens even when the
                        // listener has already been collected.
                        matchLocData
                                .setLastTencentGeoLocation(mLastTencentGeoLocation);
                        if (listener != null) {
                            if (LocationLog.isEnabled()) {
                                LocationLog.debug(TAG, "handleMessage -> matchLocationInfo: "
                                        + matchLocData.toString());
                            }
                            listener.onMatchResultUpdate(matchLocData);
                        } else {
                            LocationLog.debug(TAG, "handleMessage -> WR has been recycled.");
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the cast or the listener are logged and swallowed so the
                    // Looper thread keeps running.
                    LocationLog.error(TAG, "handleMessage error -> " + e.getMessage());
                }
            }
        }
    }

    /**
     * Static, unlike the other two handlers, as it needs nothing from the enclosing object; it has
     * no try block, so an exception from the listener propagates to the Looper.
     */
    static class InnerHighFreqHandler extends Handler {

        private final WeakReference<HighFreqLocInfoListener> mWRListener;

        public InnerHighFreqHandler(Looper looper,
                WeakReference<HighFreqLocInfoListener> wr) {
            super(looper);
            mWRListener = wr;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HIGH_FREQ_INFO) {
                LocationLog.debug(TAG, "handleMessage---MSG_HIGH_FREQ_INFO");
                HighFreqLocInfo highFreqLocInfo = (HighFreqLocInfo) msg.obj;
                if (mWRListener != null) {
                    HighFreqLocInfoListener llistener = mWRListener.get();
                    // If the listener has been garbage collected, the info is dropped with no log
                    // line.
                    if (llistener != null) {
                        if (LocationLog.isEnabled()) {
                            LocationLog.debug(TAG, "handleMessage -> highFreqLocInfo: "
                                    + highFreqLocInfo.toString());
                        }
                        llistener.OnHighFreqLocInfoUpdate(highFreqLocInfo);
                    }
                }
            }
        }
    }

    /**
     * Delivers feedback the same way as the route match handler, but without attaching a location.
     */
    class InnerMapMatchFeedbackHandler extends Handler {
        /**
         * 为mapmatch的信息添加了一个handler处理信息
         */
        private final WeakReference<MapMatchFeedbackObserver> mWRObserver;

        InnerMapMatchFeedbackHandler(Looper looper,
                WeakReference<MapMatchFeedbackObserver> wr) {
            super(looper);
            mWRObserver = wr;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_MAP_MATH_FEEDBACK) {
                try {
                    LocationLog.debug(TAG, "handleMessage---MSG_MATCH_INFO");
                    MapMatchFeedbackInfo matchLocData = (MapMatchFeedbackInfo) msg.obj;
                    if (mWRObserver != null) {
                        MapMatchFeedbackObserver observer = mWRObserver.get();
                        if (observer != null) {
                            if (LocationLog.isEnabled()) {
                                LocationLog.debug(TAG, "handleMessage -> matchLocationInfo: "
                                        + matchLocData.toString());
                            }
                            observer.onMMFUpdate(matchLocData);
                        } else {
                            LocationLog.debug(TAG, "handleMessage -> WR has been recycled.");
                        }
                    }
                } catch (Exception e) {
                    LocationLog.error(TAG, "handleMessage error -> " + e.getMessage());
                }
            }
        }
    }

    /**
     * Affects only results delivered after this call; results already handed to the listener keep
     * the location they were given.
     */
    public void setLastTencentGeoLocation(TencentGeoLocation geoLocation) {
        if (LocationLog.isEnabled()) {
            LocationLog.debug(TAG, "setLastTencentGeoLocation -> geoLocation: "
                    + geoLocation.toString());
        }
        mLastTencentGeoLocation = geoLocation;
    }

    /**
     * 从JNI层获取缓存的定位流
     */
    public String getCachedLocationStream() {
        if (LocationLog.isEnabled()) {
            LocationLog.debug(TAG, "getCachedLocationStream");
        }
        // Reads the stream from the native layer on the calling thread, whether or not any
        // listener is registered.
        return RmJni.getCachedLocationStream();
    }


}
