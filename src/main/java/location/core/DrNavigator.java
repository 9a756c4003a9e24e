/*
 * Decides once a second, on its own handler thread, whether to begin or end a dead-reckoning run
 * tied to a navigation route, and hands each reckoned point to registered listeners as a Location.
 * GPS fixes come in through onGpsUpdate and SensorHub results through sensorListener, and both are
 * posted to DrHandler, so its LocationHistory is touched only on that thread. updateNaviLine
 * stores the route, its first point as a projection origin and the derived segments under lock,
 * and startDr later reads them to snap the latest fix onto the route. Posting calls use the
 * handler that start creates, and stop posts a reset that quits the thread.
 */
package location.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.tencentmap.lbssdk.service.wbn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

public class DrNavigator {

    private final static String TAG = "lp";

    private static final int MSG_RESET = 6000;
    private static final int MSG_DO_DR = 6001;
    private static final int MSG_GPS_UPDATE = 6002;
    private static final int MSG_FIX_UPDATE = 6003;
    private static final int MSG_NAVI_LINE_UPDATE = 6004;
    private final CopyOnWriteArraySet<NavLocationListener> listeners = new CopyOnWriteArraySet<>();
    private SensorHub locationSource;
    private DrHandler handler;
    /**
     * drActive is true from a successful startDr until endDr. drAllowed gates new runs: it goes
     * false when the native point is invalid or matching fails, and true again once the history
     * has a recent location.
     */
    private boolean drActive = false;
    private boolean drAllowed = true;
    private boolean started = false;
    private ArrayList<GeoPoint2> naviLine;
    private int naviType;
    private ArrayList<RouteSegment2> naviSegments = new ArrayList<>();
    /**
     * Holds the latitude and longitude of the route's first point, which matchToLine passes as the
     * origin to every projection. reset replaces it with a fresh two-element array.
     */
    private double[] lineOffset = new double[2];
    /**
     * Guards naviLine, naviType, naviSegments and lineOffset, which are written on the caller's
     * thread in updateNaviLine and reset and read on the handler thread.
     */
    private final byte[] lock = new byte[0];
    /**
     * Only onUpdate does work: it posts each SensorHub result, so the wbn call in MSG_FIX_UPDATE
     * runs on the handler thread.
     */
    private LocationFixListener sensorListener = new LocationFixListener() {

        @Override
        public void onUpdate(LocationResult locationFix) {
            HandlerUtil.sendMessage(handler, MSG_FIX_UPDATE, 0, 0, locationFix);
        }

        @Override
        public void onAttach(LocationResult locationFix) {
        }

        @Override
        public void onDetach(LocationResult locationFix) {
        }
    };
    private SensorFusionController drEngine = new SensorFusionController();

    public DrNavigator(Context context) {
        locationSource = SensorHub.getInstance(context);
        // The name joins the data directory with a time stamp in the pattern yyyyMMdd_HHmmss, so
        // each construction gets a new name down to the second.
        String drLog = NavPaths.navDataDir + File.separator + "pdr_nlog_" + DateUtil.getDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = new File(drLog);
        // Only the parent directories are created here, not the file itself.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        wbn.g(drLog, LocationLog.getLogPath());
    }

    public void start() {
        // A second start is ignored, so the listener, thread and handler are created at most once
        // per start/stop cycle.
        if (started) {
            LocationLog.logDebug(TAG, "already started");
            return;
        }
        locationSource.addListener(sensorListener);
        HandlerThread thread = ThreadManager.createThread("wb_impl_thread");
        handler = new DrHandler(thread.getLooper());
        drEngine.start(thread.getLooper());
        // Starts the MSG_DO_DR loop, which re-posts itself every second.
        handler.sendEmptyMessage(MSG_DO_DR);
        LocationLog.logDebug(TAG, "start up");
        started = true;
        wbn.sa(0, 0.0d);
    }

    public void stop() {
        if (!started) {
            LocationLog.logDebug(TAG, "is not started");
            return;
        }

        // Pending messages, including the DR tick and any queued fixes, are dropped before
        // MSG_RESET is queued, so the reset runs next and quits the thread from inside that
        // message.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            HandlerUtil.sendEmptyMessage(handler, MSG_RESET);
            handler = null;
        }
        locationSource.removeListener(sensorListener);
        drEngine.stop();
        // Route and flag state is cleared here on the caller's thread, while the history is
        // cleared by MSG_RESET on the handler thread.
        reset();
        LocationLog.logDebug(TAG, "shutdown");
        started = false;
    }

    public void reset() {
        drActive = false;
        drAllowed = true;
        synchronized (lock) {
            naviLine = null;
            naviType = 0;
            naviSegments = new ArrayList<>();
            lineOffset = new double[2];
        }
        LocationLog.logDebug(TAG, "reset");
    }

    /**
     * Null listeners are ignored, and the set drops duplicates.
     */
    public void addListener(NavLocationListener listener) {
        synchronized (listeners) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Passing null removes every listener.
     */
    public void removeListener(NavLocationListener listener) {
        synchronized (listeners) {
            if (listener != null) {
                listeners.remove(listener);
            } else {
                listeners.clear();
            }
        }
    }


    /**
     * 接收来自外部的gps位置
     */
    public void onGpsUpdate(GpsInfo fix) {
        // The fix is only recorded in the history on the handler thread; drStep looks at it on the
        // next tick.
        HandlerUtil.sendMessage(handler, MSG_GPS_UPDATE, 0, 0, fix);
    }

    public boolean isDrActive() {
        return this.drActive;
    }

    /**
     * naviLine must hold at least one point, because its first point becomes the projection origin
     * and get(0) throws on an empty list. Segments are rebuilt into the existing naviSegments list
     * with 2.0 passed to buildSegments. The line is also posted so the handler sends it to wbn.
     */
    public void updateNaviLine(ArrayList<GeoPoint2> naviLine, int naviType) {
        synchronized (lock) {
            this.naviLine = naviLine;
            this.naviType = naviType;
            lineOffset[0] = naviLine.get(0).getLatitude();
            lineOffset[1] = naviLine.get(0).getLongitude();
            RouteUtils.buildSegments(naviSegments, naviLine, lineOffset[0], lineOffset[1], 2.0);
        }
        LocationLog.logDebug(TAG, "naviLineChange " + naviLine.size() + " type: " + this.naviType);
        HandlerUtil.sendMessage(handler, MSG_NAVI_LINE_UPDATE, naviType, 0, naviLine);
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    /**
     * Runs on the handler thread and calls each listener while holding the set's monitor, so
     * addListener and removeListener wait until delivery ends.
     */
    private void notifyListeners(Location location) {
        LocationLog.logDebug(TAG, String.format(Locale.ENGLISH, "notifyListeners. %.6f,%.6f", location.getLatitude(), location.getLongitude()));
        synchronized (listeners) {
            for (NavLocationListener listener : listeners) {
                if (listener != null) {
                    listener.onLocation(location);
                }
            }
        }
    }

    /**
     * 持续判断是否要开始dr
     */
    class DrHandler extends Handler {

        /**
         * History of GPS fixes, filled by MSG_GPS_UPDATE. drStep asks it whether a fix is recent
         * or stale, startDr takes the latest fix and the last non-zero speed from it, and
         * MSG_RESET clears it.
         */
        private LocationHistory matcher = new LocationHistory();

        DrHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any exception is logged and swallowed so the looper keeps running. A failing
            // MSG_DO_DR has already scheduled its next tick.
            try {
                processMessage(msg);
            } catch (Exception e) {
                LocationLog.logError(TAG, "handle message err", e);
            }
        }

        public void processMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESET:
                    LocationLog.logDebug(TAG, "handler reset");
                    wbn.e();
                    stopDr();
                    ThreadManager.quitThread("wb_impl_thread");
                    break;
                case MSG_DO_DR:
                    // Removing first keeps a single pending tick even if MSG_DO_DR was posted
                    // twice. Scheduling before drStep keeps the 1 s loop alive when drStep throws.
                    removeMessages(MSG_DO_DR);
                    sendEmptyMessageDelayed(MSG_DO_DR, 1000L);
                    drStep();
                    break;
                case MSG_GPS_UPDATE:
                    // onGpsUpdate is the only sender of this code, so obj is a GpsInfo.
                    GpsInfo gps = (GpsInfo) msg.obj;
                    LocationLog.logDebug(TAG, "gps update " + gps.toString());
                    matcher.add(gps);
                    break;
                case MSG_FIX_UPDATE:
                    LocationResult locationFix2 = (LocationResult) msg.obj;
                    wbn.ss(locationFix2.getStatus(), locationFix2.getAltitude());
                    break;
                case MSG_NAVI_LINE_UPDATE:
                    int naviType = msg.arg1;
                    // Sent only by updateNaviLine, so obj is the route and arg1 is its type.
                    ArrayList<GeoPoint2> naviline = (ArrayList<GeoPoint2>) msg.obj;
                    LocationLog.logDebug(TAG, "send navi line " + naviline.size());
                    sendNaviLineToNative(naviType, naviline);
                    break;
            }
        }

        /**
         * Copies the route into an n-by-2 array of latitude and longitude under lock, so a 3-point
         * route gives a 3×2 array. It then calls wbn.sr outside the lock, so updateNaviLine and
         * reset are not held up while that call runs.
         */
        private void sendNaviLineToNative(int naviType, ArrayList<GeoPoint2> naviLine) {
            double[][] nativeLine;
            synchronized (lock) {
                nativeLine = new double[naviLine.size()][2];
                for (int i = 0; i < naviLine.size(); i++) {
                    nativeLine[i][0] = naviLine.get(i).getLatitude();
                    nativeLine[i][1] = naviLine.get(i).getLongitude();
                }
                LocationLog.logDebug(TAG, "send navi line to native: " + naviLine.size() + " type:" + naviType);
            }
            wbn.sr(nativeLine, naviType);
        }

        /**
         * When idle, a recent location allows starting again, and a stale history starts a run if
         * starting is still allowed. When active, one point is pulled. The run ends if the point
         * is invalid, which also blocks restarting, or if a recent fix appears. Otherwise the
         * point reaches listeners only when use_walk_cycle_simple_dr is on.
         */
        private void drStep() {
            if (!drActive) {
                // For example, after a failed match drAllowed is false, so startDr is not tried
                // again until hasRecentLocation returns true.
                if (matcher.hasRecentLocation()) {
                    drAllowed = true;
                }
                if (matcher.isStale() && drAllowed) {
                    startDr();
                }
                return;
            }

            // 拿出一个新的点更新
            double[] n = wbn.gp();
            LocationLog.logDebug(TAG, "dr point:" + Arrays.toString(n));
            if (!isValidPoint(n)) {
                drAllowed = false;
                endDr();
                LocationLog.logInfo("WB", "DR END. INNER");
                LocationLog.logDebug(TAG, "terminate DR. inner");
            } else if (matcher.hasRecentFix()) {
                endDr();
                LocationLog.logInfo("WB", "DR END. GPS");
                LocationLog.logDebug(TAG, "terminate DR. GPS recover");
            } else {
                if (Config.getInstance().getBoolean("use_walk_cycle_simple_dr")) {
                    notifyDrLocation(n);
                }
            }
        }

        /**
         * Element 0 is read as seconds, elements 1 to 3 as latitude, longitude and bearing.
         * Accuracy, altitude and speed are fixed values. The cast applies before the multiply, so
         * fractional seconds are dropped: 12.7 becomes 12000 ms.
         */
        private void notifyDrLocation(double[] n) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setTime((long) n[0] * 1000);
            location.setAccuracy(50.5f);
            location.setAltitude(50.5d);
            location.setSpeed(1.05f);
            location.setLatitude(n[1]);
            location.setLongitude(n[2]);
            location.setBearing((float) n[3]);
            notifyListeners(location);
        }

        /**
         * Needs a route with points and at least one fix. It snaps the latest fix onto the route
         * and takes the bearing of the segment it lands on, reading and copying the route fields
         * to locals under lock. The native calls then run outside the lock: the route goes to
         * sendNaviLineToNative, and wbn.s gets the current time, the snapped point, the last
         * non-zero speed, the bearing and the raw fix.
         */
        private void startDr() {
            //判断有没有导航线
            GpsInfo lastGps = matcher.latest();
            try {
                double[] resultPoint;
                double bearing;
                int type;
                ArrayList<GeoPoint2> line;
                synchronized (lock) {
                    if (naviLine == null || naviLine.size() == 0 || lastGps == null) {
                        LocationLog.logDebug(TAG, "start DR failed");
                        return;
                    }
                    resultPoint = matchToLine(lastGps);
                    if (resultPoint == null) {
                        LocationLog.logDebug(TAG, "match failed.");
                        LocationLog.logInfo("WB", "MATCH FAILED");
                        // A failed match blocks further attempts until drStep sees a recent
                        // location.
                        drAllowed = false;
                        return;
                    }
                    //计算方向
                    bearing = lineBearing(resultPoint);
                    type = naviType;
                    line = naviLine;
                }
                LocationLog.logDebug(TAG, String.format(Locale.ENGLISH, "DR start. %.6f,%.6f,%.6f,%.6f,%.1f", lastGps.getLatitude(), lastGps
                        .getLongitude(), resultPoint[0], resultPoint[1], bearing));
                //启动dr
                sendNaviLineToNative(type, line);
                double lastNonZeroSpeed = matcher.lastNonZeroSpeed();
                LocationLog.logInfo("WB", String.format(Locale.ENGLISH, "DR start. %.6f,%.6f,%.6f,%.6f,%.1f", lastGps.getLatitude(), lastGps
                        .getLongitude(), resultPoint[0], resultPoint[1], bearing));
                wbn.s(System.currentTimeMillis(), resultPoint[0], resultPoint[1], lastNonZeroSpeed, bearing, lastGps
                        .getLatitude(), lastGps.getLongitude());
                // drActive is set only after every call has returned. An exception leaves it
                // false, and drAllowed stays unchanged, so the next tick may try again.
                drActive = true;
            } catch (Exception e) {
                LocationLog.logError(TAG, "match error. ", e);
            }
        }

        /**
         * Passes the fix through KalmanHelper.project with lineOffset as origin and looks up the
         * nearest dense point on the segments. It projects that point the same way and returns
         * null when computeDistance from the fix to the result is over 50, so exactly 50 still
         * matches. startDr calls it while holding lock.
         */
        public double[] matchToLine(GpsInfo gps) {
            ArrayList<RouteSegment2> segments = naviSegments;
            double[] res = new double[2];
            KalmanHelper.project(res, gps.getLatitude(), gps.getLongitude(), lineOffset[0], lineOffset[1], 0);
            RouteUtils.DistanceInfo distanceInfo = RouteUtils.findNearestPoint(segments, res[0], res[1], -1, 100, 100);
            GeoPoint2 naviStart = segments.get(distanceInfo.index1).getDensePoint(distanceInfo.index2);
            GeoPoint2 endPoint = new GeoPoint2();
            KalmanHelper.project(endPoint, naviStart.getLatitude(), naviStart.getLongitude(), lineOffset[0], lineOffset[1], 0);
            double dist = CryptoUtil.computeDistance(gps.getLatitude(), gps.getLongitude(), endPoint.getLatitude(), endPoint.getLongitude());
            LocationLog.logDebug(TAG, "match dist " + dist);
            if (dist > 50) {
                return null;
            } else {
                return new double[]{endPoint.getLatitude(), endPoint.getLongitude()};
            }
        }

        /**
         * Returns the bearing from the start of the nearest segment to the start of the next one.
         * With no next segment, get(startIndex + 1) throws and startDr logs the error.
         */
        private double lineBearing(double[] resultPoint) {
            ArrayList<RouteSegment2> segments = naviSegments;
            int startIndex = RouteUtils.findNearestSegmentIndex(segments, resultPoint[0], resultPoint[1]);
            GeoPoint2 start = segments.get(startIndex).getStartPoint();
            GeoPoint2 end = segments.get(startIndex + 1).getStartPoint();
            return LocationUtils.computeBearing(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude());
        }

        private void stopDr() {
            matcher.clear();
        }

        /**
         * Element 4 of the native point is treated as a flag: zero ends the run in drStep.
         */
        private boolean isValidPoint(double[] nativeResult) {
            return nativeResult[4] != 0;
        }

        /**
         * drAllowed is left as it is; each caller decides whether a restart is allowed.
         */
        private void endDr() {
            wbn.e();
            drActive = false;
        }
    }
}
