/*
 * Coordinates several location sources: a GNSS fusion engine, a PDR engine, a VDR tracker, a
 * navigation hub and a sensor hub. It republishes their output through the EvaContext sink. start
 * wires each source to this object as a listener, but the GNSS and VDR path only when called from
 * the service; stop unwires them and resets them. GNSS fixes flow through gnssListener to the sink
 * and on to the navigation hub. PDR, VDR and WB DR results arrive as callbacks, are rebuilt as
 * Location objects and are published through reportFusedLocation. Flags such as vdrStatus,
 * vdrLocating, lastVdrFixTime and the PDR state are shared between those callbacks and the query
 * methods.
 */
package location.core;

import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentNaviDirectionListener;

import java.util.Date;
import java.util.Locale;

public class FusionProvider implements PdrStatusListener, NavigationManager.NavResultListener, NavigationManager.NavLocationListener, ArListener, LocationFixListener {

    /**
     * Sink that every result goes to; its context is also used to fetch the engine and hub
     * singletons.
     */
    private final EvaContext fusionSink;
    private GnssFusionEngine gnssFusion;
    private PdrEngine pdrEngine;
    private NavigationManager naviHub;
    private Handler callbackHandler;
    /**
     * Result of pdrEngine.startEngine; any nonzero value keeps initGps from retrying until
     * resetPdrState clears it.
     */
    private int pdrErrorCode = 0;
    private boolean pdrStarted = false;
    /**
     * True only after the PDR engine started with code 0 in initGps; volatile because isUsingPdr
     * may be read from other threads.
     */
    private volatile boolean usingPdr = false;
    /**
     * Set from outside through setLastGpsTime; isGpsRecent compares it with the wall clock.
     */
    private long lastGpsTime = 0;
    private long lastGnssUploadTime = 0;
    private SensorHub sensorHub;
    /**
     * Latest activity result from the sensor hub; getLastArResult hides it once it is older than
     * 10 s, and unbindSensorHub clears it.
     */
    private volatile LocationResult lastArResult;
    /**
     * Assigned only when the PDR engine starts successfully; until then transferNetworkLocation
     * logs an error and onArResult skips its callback.
     */
    private FusionOutputListener outputListener;
    /**
     * Most recent network fix, used by onPdrLocation as the base for non-GPS PDR results; while it
     * is null those results are dropped.
     */
    private ExtendedLocation lastNetworkLocation;
    private int networkLocationType;
    private boolean pdrRequestAllowed;
    private VdrTracker vdrTracker;
    /**
     * Last status from onVdrStatus, reset to -1 by startVdr; 2 is the only value isVdrReady
     * accepts, and a change from 1 to 2 stamps vdrStartTime.
     */
    private int vdrStatus;
    /**
     * Timestamp of the previous VDR fix received, so a repeat with the same time is ignored.
     */
    private long lastVdrTime;
    /**
     * Time of the last VDR fix actually published; isLocationFresh treats the location as fresh
     * for 1 s after it, and 0 disables that.
     */
    private long lastVdrFixTime;
    /**
     * Static, so it is readable without an instance; true while VDR fixes are being published, and
     * cleared on stop, on errors, on duplicates and on any status other than 2.
     */
    public static volatile boolean vdrLocating;
    private GnssFusionEngine.GnssFusionListener gnssListener = new GnssFusionEngine.GnssFusionListener() {
        @Override
        public void onGnssLocation(FusedLocation location) {
            boolean useDr = Config.getInstance().getBoolean("use_walk_cycle_simple_dr");
            boolean useTrustDr = Config.getInstance().getBoolean("use_wb_navi_dr");
            // Publication is skipped when use_wb_navi_dr is on and WB DR is active, or when
            // use_walk_cycle_simple_dr is on and walk DR is active.
            if ((!useTrustDr || !naviHub.isWbDrActive()) && (!naviHub.isWalkDrActive() || !useDr)){
                fusionSink.publish(location);
            }
            // Runs whether or not the fix was published, so the navigation hub keeps receiving
            // GPS.
            feedGpsLocation(location.location);
        }
    };
    /**
     * Window in ms after vdrStartTime in which VDR fixes may be published; it starts at two
     * minutes, but startVdr replaces it from config.
     */
    private long vdrMaxDrTime = 2 * 60000;
    /**
     * Set only on a status change from 1 to 2; while it is 0, currentTime minus it is the whole
     * epoch time, far past the default window, so no VDR fix is published.
     */
    private long vdrStartTime = 0;

    /**
     * Creates the GNSS engine on the sink and fetches the PDR engine and navigation hub
     * singletons; nothing runs until start.
     */
    public FusionProvider(EvaContext fusionSink) {
        this.fusionSink = fusionSink;
        gnssFusion = new GnssFusionEngine(fusionSink);
        pdrEngine = PdrEngine.getInstance(fusionSink.context);
        naviHub = NavigationManager.getInstance(fusionSink.context);
    }

    public void start(Handler callbackHandler, Handler calHandler, boolean daemon, boolean fromService) {
        this.callbackHandler = callbackHandler;
        // initGps reads this flag, so it must be assigned before that call.
        this.isDaemon = daemon;
        initGps();
        bindSensorHub();

        // GNSS, VDR and the GNSS listener start only for service callers; the navigation hub below
        // is started either way.
        if (fromService) {
            startGnss(callbackHandler, calHandler, daemon);
            startVdr(callbackHandler.getLooper());

            gnssFusion.setListener(gnssListener);
        } else {
            LocationLog.info("TxFusionProvider", "TencentRequest is setted to not use gps");
        }

        if (NullUtil.isNotNull(naviHub)) {
            naviHub.start(calHandler);
            naviHub.addLocationListener(this);
            naviHub.addResultListener(this);
        }
    }

    /**
     * Clearing callbackHandler at the end stops onAppForegroundChanged from starting VDR again
     * after shutdown.
     */
    public void stop() {
        gnssFusion.stop();
        gnssFusion.release();

        if (NullUtil.isNotNull(naviHub)) {
            naviHub.removeLocationListener(this);
            naviHub.resetWbDr();
            naviHub.stop();
        }

        stopVdr();
        stopPdr();
        unbindSensorHub();
        // Clears the error code too, so a later start can try PDR again.
        resetPdrState();

        callbackHandler = null;
    }

    /**
     * Sends the navigation hub a copy whose coordinates come from the "lat" and "lng" extras
     * rather than from the fix itself; if either is missing (read as 0) or exactly 0, nothing is
     * sent.
     */
    public void feedGpsLocation(Location location) {
        if (NullUtil.isNotNull(naviHub)) {
                // Copied so the caller's location keeps its own coordinates.
                Location naviGps = new Location(location);
                Bundle extras = naviGps.getExtras();
                naviGps.setLatitude(extras.getDouble("lat", 0));
                naviGps.setLongitude(extras.getDouble("lng", 0));

                if (naviGps.getLatitude() != 0 && naviGps.getLongitude() != 0) {
                    naviHub.onGpsLocation(naviGps);
                }
        }
    }

    public GnssFusionEngine getGnssFusion() {
        return gnssFusion;
    }

    /**
     * Does nothing unless CryptoUtil.enabled. The first call only starts the clock; later calls
     * upload once more than 10 s have passed. For example, calls at 0 s, 5 s and 11 s upload only
     * at 11 s, which also restarts the clock.
     */
    public void uploadGnssMeasure() {
        if (CryptoUtil.enabled) {
            long currentTimme = System.currentTimeMillis();
            if (lastGnssUploadTime == 0) {
                lastGnssUploadTime = currentTimme;
            }
            if (currentTimme - lastGnssUploadTime > 10000) {
                LocationLog.info("TxFusionProvider", "upload gnss measure,because time is > 10s");
                gnssFusion.uploadGnssMeasure(3);
                lastGnssUploadTime = currentTimme;
            }
        }
    }

    /**
     * Raw fixes reach the engine only while RuntimeFlags.enabled is set; otherwise they are
     * dropped.
     */
    public void feedGnssLocation(Location rawLocation) {
        if (RuntimeFlags.enabled) {
            gnssFusion.onLocationChanged(rawLocation);
        }
    }

    private void startGnss(Handler callbackHandler, Handler calHandler, boolean daemon) {
        gnssFusion.start(callbackHandler, calHandler, daemon);
    }

    /**
     * VDR is stopped before and restarted after the GNSS restart, so startVdr resets its state on
     * the given looper; callbackHandler must be non-null.
     */
    public void restartGnss(Handler callbackHandler, Handler calHandler, boolean daemon) {
        stopVdr();
        if (gnssFusion != null) {
            gnssFusion.restart(callbackHandler, calHandler, daemon);
        }
        startVdr(callbackHandler.getLooper());
    }

    public void setLastGpsTime(long curtime) {
        lastGpsTime = curtime;
    }

    /**
     * A GPS time counts as recent for 120 s on API 28 and later and for 80 s below that. For
     * example, 100 s after setLastGpsTime this returns true on API 28 and false on API 27.
     */
    public boolean isGpsRecent() {
        long maxCache = Build.VERSION.SDK_INT >= 28 ? 120000 : 80000;
        return System.currentTimeMillis() - lastGpsTime < maxCache;
    }

    public void resetPdrState() {
        pdrStarted = false;
        pdrErrorCode = 0;
    }

    public void startPdrEngine() {
        pdrEngine.start();
    }

    public void stopPdrEngine() {
        pdrEngine.stop();
    }

    public void setGnssProviderName(String value) {
        if (gnssFusion != null) {
            gnssFusion.setProviderName(value);
        }
    }

    /**
     * Turns an extended network fix into a platform Location, stores it for onPdrLocation, and
     * passes it to the output listener with cellTransferedNlp as the fusion type; it needs
     * outputListener, which exists only after PDR has started.
     */
    public void transferNetworkLocation(ExtendedLocation exLocation, int type, int cellTransferedNlp) {
        if (outputListener != null && exLocation != null) {
            Location location = new Location(LocationManager.NETWORK_PROVIDER);
            location.setLongitude(exLocation.getLongitude());
            location.setLatitude(exLocation.getLatitude());
            location.setAccuracy(exLocation.getAccuracy());
            location.setTime(exLocation.getTime());
            location.setBearing(exLocation.getBearing());
            location.setSpeed(exLocation.getSpeed());
            // An empty extras bundle is always set so the indoor fields below can be added to it.
            location.setExtras(new Bundle());
            // Indoor fields are added only when a building id is present; the floor is copied as
            // it is, even if empty.
            if (!TextUtils.isEmpty(exLocation.getIndoorBuildingId())) {
                Bundle bundle = location.getExtras();
                bundle.putString("buildid", exLocation.getIndoorBuildingId());
                bundle.putString("floor", exLocation.getIndoorBuildingFloor());
                location.setExtras(bundle);
            }
            // Stored before the callback so onPdrLocation can use this fix as its network base.
            setNetworkLocation(exLocation, type);
            outputListener.onFusedLocation(location, cellTransferedNlp);
        } else {
            LocationLog.info("TxFusionProvider", "transferNetworklocation error");
        }
    }

    public void addNaviListener(TencentNaviDirectionListener listener) {
        if (naviHub != null) {
            naviHub.addDirectionListener(listener);
        }
    }

    public void removeNaviListener(TencentNaviDirectionListener listener) {
        if (naviHub != null) {
            naviHub.removeDirectionListener(listener);
        }
    }

    public void setNetworkLocation(ExtendedLocation networkLocation, int locationType) {
        this.lastNetworkLocation = networkLocation;
        this.networkLocationType = locationType;
    }

    public void setGnssFlags(boolean gpsEnabled, boolean networkEnabled) {
        gnssFusion.setGpsEnabled(gpsEnabled);
        gnssFusion.setNetworkEnabled(networkEnabled);
    }

    public void setPdrRequestAllowed(boolean value) {
        this.pdrRequestAllowed = value;
    }

    public boolean isGnssUsable() {
        return gnssFusion.isUsable();
    }

    public boolean isGnssFixed() {
        return gnssFusion.isFixed();
    }

    /**
     * True if GNSS is fixed or a VDR fix was published within the last second; after a reset,
     * lastVdrFixTime is 0, which makes the gap huge, so then only GNSS counts.
     */
    public boolean isLocationFresh() {
        long currentTime = System.currentTimeMillis();
        boolean fixed = gnssFusion.isFixed();
        long gapTime = currentTime - lastVdrFixTime;
        return fixed || gapTime < 1000;
    }

    public Location getGnssLocation() {
        return gnssFusion.getLastLocation();
    }

    /**
     * Decides whether PDR runs. Daemon callers, an engine already started, a stored error, or a
     * disabled request or config flag all leave PDR off. Otherwise it starts the engine and, on
     * code 0, takes the engine's output listener and registers for status callbacks.
     */
    private void initGps() {
        if (isDaemon) {
            LocationLog.info("TxFusionProvider", "current thread is daemon,use init gps");
            usingPdr = false;
            return;
        }
        // Returns without touching usingPdr, so a running engine stays in use and a failed one is
        // not retried until resetPdrState.
        if (pdrStarted || pdrErrorCode != 0) {
            return;
        }
        boolean enablePdr = Config.getInstance().getBoolean("start_pdr");
        LocationLog.info("TxFusionProvider", "pdr set: request allow [" + pdrRequestAllowed + "],cc [" + enablePdr + "]");
        if (!pdrRequestAllowed || !enablePdr) {
            LocationLog.info("TxFusionProvider", "set pdr close, so use init gps,network use previous");
            usingPdr = false;
            LocationLog.error("FUS", "set pdr close.");
            return;
        }
        LocationLog.info("TxFusionProvider", "start pdr");
        pdrErrorCode = pdrEngine.startEngine();
        if (pdrErrorCode == 0) {
            // Only success sets outputListener, which transferNetworkLocation and onArResult
            // depend on.
            outputListener = pdrEngine.getOutputListener();
            pdrEngine.registerStatusListener(this);
            pdrStarted = true;
            usingPdr = true;
            LocationLog.info("TxFusionProvider", "start pdr success. version: " + PdrEngine.getVersion());
        } else {
            usingPdr = false;
            LocationLog.info("TxFusionProvider", "start pdr failed : " + pdrErrorCode);
        }
        LocationLog.error("FUS", "pdr:[" + pdrErrorCode + "," + PdrEngine.getVersion() + "]");
    }

    /**
     * The hub instance is fetched once and kept, while the listener is added again on every start.
     */
    private void bindSensorHub() {
        if (sensorHub == null) {
            sensorHub = SensorHub.getInstance(fusionSink.context);
        }
        sensorHub.addListener(this);
    }

    public boolean isUsingPdr() {
        return usingPdr;
    }

    private void stopPdr() {
        // Guarded by pdrStarted, so repeated stops do nothing.
        if (!pdrStarted) {
            return;
        }
        pdrStarted = false;
        LocationLog.info("TxFusionProvider", "stop pdr.");
        pdrEngine.unregisterStatusListener(this);
        pdrEngine.stopEngine();
    }

    private void unbindSensorHub() {
        if (sensorHub != null) {
            sensorHub.removeListener(this);
            // Dropping the stored result makes getLastArResult return null after unbinding.
            lastArResult = null;
        }
    }

    /**
     * Rebuilds each PDR output as a Location, passes its acceleration and angular rate to the GNSS
     * engine, and stops if the engine does not accept the fix. GPS-based outputs go to the GNSS
     * engine and are published as fused locations. Other outputs are published only when a network
     * fix is stored, merged with that fix's indoor data.
     */
    @Override
    public void onPdrLocation(PdrLocation pdrLocation) {
        if (pdrLocation == null) {
            return;
        }

        LocationLog.error("FUS", String.format(Locale.ENGLISH, "out,%.6f,%.6f,%.2f,%.6f,%s",
                pdrLocation.getLatitude(), pdrLocation.getLongitude(), pdrLocation.getAccuracy(),
                pdrLocation.getExtras() == null ? 0.0 : pdrLocation.getExtras().getDouble("pdr_direction"),
                pdrLocation.getExtras() == null ? null : pdrLocation.getExtras().getString("floor_id")));
        // The provider starts as GPS for the accept check; the non-GPS branch switches it to
        // network below.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(pdrLocation.getLongitude());
        location.setLatitude(pdrLocation.getLatitude());
        location.setAltitude(pdrLocation.getAltitude());
        location.setSpeed(pdrLocation.getSpeed());
        location.setAccuracy(pdrLocation.getAccuracy());
        location.setBearing(pdrLocation.getBearing());
        location.setTime(pdrLocation.getTime());
        location.setExtras(pdrLocation.getExtras());
        // Sensor values are stored in the location's extras only when the PDR result carried
        // extras.
        if (location.getExtras() != null) {
            location.getExtras().putFloat("acceleration", pdrLocation.getAcceleration());
            location.getExtras().putFloat("angularrate", pdrLocation.getAngularRate());
        }
        gnssFusion.updateSensors(pdrLocation.getAcceleration(), pdrLocation.getAngularRate());

        if (!gnssFusion.accept(location)) {
            return;
        }

        // Any provider containing "gps" takes this branch, but reportFusedLocation only maps the
        // exact names "fusion_gps_nlp" and "fusion_gps" to GPS.
        if (pdrLocation.getProvider().contains(LocationManager.GPS_PROVIDER)) {
            gnssFusion.feedLocation(location, 0);
            reportFusedLocation(location, pdrLocation.getProvider(), pdrLocation.getFusionType());
        } else {
            if (lastNetworkLocation != null) {
                // Since the provider is set to network here, the setSource check below always
                // resolves to network.
                location.setProvider(LocationManager.NETWORK_PROVIDER);
                try {
                    ExtendedLocation exLocation = new ExtendedLocation.NetworkLocationBuilder().from(lastNetworkLocation).setProvider(location.getProvider()).setSource(LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER).setAngularRate(pdrLocation.getAngularRate()).setAcceleration(pdrLocation.getAcceleration()).setIndoorType(networkLocationType).build();
                    exLocation.applyLocation(location);
                    String buildingId = lastNetworkLocation.getIndoorBuildingId();
                    String buildingFloor = lastNetworkLocation.getIndoorBuildingFloor();
                    int indoorType = lastNetworkLocation.getIndoorLocationType();
                    Bundle extras = location.getExtras();
                    if (extras != null) {
                        // A floor id from PDR overrides the stored network floor; the sentinel
                        // default means PDR gave none.
                        String floorId = extras.getString("floor_id", "default_floor_id");
                        buildingFloor = !floorId.equals("default_floor_id") ? floorId : buildingFloor;
                        MapUtil.put(exLocation.getExtra(), "steps", extras.getDouble("steps"), Double.class);
                        MapUtil.put(exLocation.getExtra(), "pdr_direction", extras.getDouble("pdr_direction"), Double.class);
                    }
                    exLocation.setIndoor(buildingId, buildingFloor, indoorType);
                    fusionSink.publish(exLocation);
                } catch (Throwable e) {
                    fusionSink.publish(ExtendedLocation.EMPTY);
                }
            }
        }
    }

    /**
     * Maps provider names to a source: "fusion_gps_nlp" or "fusion_gps" give GPS, "VDR" gives VDR,
     * "WBDR" gives WBDR, null gives NONE, and any other name, such as "fused_gps", gives PDR. The
     * fix is wrapped with the GNSS engine's current quality, main confidence and Wi-Fi count, then
     * published.
     */
    private void reportFusedLocation(Location location, String locationProvider, int fusionType) {
        FusedLocation.LocationSource2 source = FusedLocation.LocationSource2.NONE;
        if (locationProvider != null) {
            if ("fusion_gps_nlp".equals(locationProvider) || "fusion_gps".equals(locationProvider)) {
                source = FusedLocation.LocationSource2.GPS;
            } else if ("VDR".equals(locationProvider)) {
                source = FusedLocation.LocationSource2.VDR;
            }else if("WBDR".equals(locationProvider)){
                source = FusedLocation.LocationSource2.WBDR;
            }else {
                source = FusedLocation.LocationSource2.PDR;
            }
        }
        FusedLocation fusedLocation = new FusedLocation(location, location.getTime(), gnssFusion.getGpsQuality(), gnssFusion.getMainConfidence(), gnssFusion.getWifiCount(), source, fusionType);
        fusionSink.publish(fusedLocation);
    }

    /**
     * Reads the volatile field once, so the null check and the age check apply to the same object;
     * a result more than 10 s old gives null.
     */
    public LocationResult getLastArResult() {
        LocationResult arResult = lastArResult;
        if (arResult == null) {
            return null;
        }
        if (System.currentTimeMillis() - arResult.getTimestamp() > 10000) {
            return null;
        }
        return arResult;
    }

    @Override
    public void onArResult(LocationResult arResult) {
        lastArResult = arResult;
        InOutDetector.getInstance(fusionSink.context).postSource(6, arResult);
        Bundle extras = arResult.getExtras();
        // The defaults come from status and altitude; when extras exist, the "ar_no_gps_*" values
        // (0 if absent) replace them, and only then is a motion sample added.
        int subType = arResult.getStatus();
        double subconf = arResult.getAltitude();
        if (extras != null) {
            subType = extras.getInt("ar_no_gps_type", 0);
            subconf = extras.getDouble("ar_no_gps_conf", 0.0);
            MotionStat.getInstance().addMotionSample(subType, subconf);
            LocationLog.info("TxFusionProvider", "AR update subType:" + subType + ",subconf:" + subconf);
        }
        // Skipped until PDR has started and supplied an output listener.
        if (outputListener != null) {
            MotionStateData arDataInfo = new MotionStateData(arResult.getTimestamp(), arResult.getAccuracyLevel(), arResult.getAccuracy(), arResult.getStatus(), arResult.getAltitude());
            LocationLog.info("TxFusionProvider", "transferArDataInfo,arDataInfo:" + arDataInfo.toString());
            outputListener.onArDataInfo(arDataInfo);
        }
        LocationSelector.getInstance(fusionSink.context).setStatus(arResult);
        VdrEvaManager.getInstance().onMountChanged(arResult.getTimestamp(), arResult.getStatus());
        MotionRecorder.record(arResult.getTimestamp(), arResult.getStatus(), arResult.getAltitude(), subType, subconf);
    }

    @Override
    public void onArDataReceived(LocationResult arDataInfo) {

    }

    @Override
    public void onArDataUpdated(LocationResult arDataInfo) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onErrorReported(int errorCode) {

    }

    public void setGnssMode(String mode) {
        // Mode changes are ignored while the engine is inactive.
        if (gnssFusion.isActive()) {
            gnssFusion.setMode(mode);
        }
    }

    /**
     * On foreground, VDR starts only once start has set callbackHandler and no tracker is running;
     * background always stops it.
     */
    public void onAppForegroundChanged() {
        AppStateTracker.State state = AppStateTracker.getState();
        if (state == AppStateTracker.State.FOREGROUND) {
            if (callbackHandler != null && (vdrTracker == null || !vdrTracker.isRunning())) {
                startVdr(callbackHandler.getLooper());
            }
        } else if (state == AppStateTracker.State.BACKGROUND) {
            stopVdr();
        }
    }

    private long lastVdrLogTime = 0;

    /**
     * Refuses when config disallows it or the app is in the background. Otherwise it resets all
     * VDR state, even if the tracker turns out to be running already, then starts the tracker with
     * GPS and network input off at a 1000 ms interval.
     */
    private void startVdr(Looper looper) {
        boolean vdrAllowed = Config.getInstance().getBoolean("set_vdr_allow_start");
        boolean isBackground = AppStateTracker.getState() == AppStateTracker.State.BACKGROUND;
        if (!vdrAllowed || isBackground) {
            LocationLog.error("V", "start vdr deny. cc:" + vdrAllowed + ",back:" + isBackground);
            return;
        }
        final boolean enableOffline = Config.getInstance().getBoolean("upload_loc_core_offline_log");
        vdrMaxDrTime = Config.getInstance().getLong("set_vdr_max_dr_time");
        vdrStatus = -1;
        lastVdrFixTime = 0;
        lastVdrTime = 0;
        vdrLocating = false;
        Diagnostics.set("set_cur_vdr_status", vdrStatus);
        vdrStartTime = 0;
        lastVdrLogTime = 0;
        // Kept even when the tracker is already running, so stopVdr can stop it later.
        vdrTracker = VdrTracker.getInstance(fusionSink.context);
        if (vdrTracker.isRunning()) {
            LocationLog.error("V", "start vdr deny. already running.");
            return;
        }
        VdrStartOptions options = new VdrStartOptions()
                .setUseGps(false)
                .setUseNetwork(false)
                .setOfflineLog(enableOffline)
                .setMode(RuntimeFlags.getMode())
                .setInterval(1000)
                .setAutoAdjust(false)
                .setLocked(false);
        vdrTracker.configure(options);
        int result = vdrTracker.start(this, looper);
        LocationLog.error("V", "start:" + result + "," + VdrTracker.getVersion());

        // Auto evaluation is turned on only when start returned 0 and config allows it.
        if (result == 0 && Config.getInstance().getBoolean("set_vdr_allow_auto_evaluator")) {
            VdrEvaManager.getInstance().enableAutoEvaluator();
        }
    }

    /**
     * Only a running tracker is stopped and released; evaluation state, vdrLocating and
     * lastVdrFixTime are reset in every case.
     */
    private void stopVdr() {
        if (vdrTracker != null && vdrTracker.isRunning()) {
            LocationLog.error("V", "stop vdr.");

            vdrTracker.stop(this);
            vdrTracker = null;
        }
        VdrEvaManager.getInstance().reset();
        vdrLocating = false;
        lastVdrFixTime = 0;
    }

    /**
     * Publishes a VDR fix only when all of these hold: isVdrReady, accuracy of at most 1000,
     * within vdrMaxDrTime of vdrStartTime, at least 2 s since the last GNSS time, and VDR
     * evaluation not active. For example, with a 120 s window, a fix 30 s after the status went
     * from 1 to 2, with accuracy 50 and no GNSS for 3 s, is published; the same fix 1.5 s after a
     * GNSS fix is not.
     */
    @Override
    public void onVdrLocation(Location location, int errorCode) {
        try {
            // Errors, a null location and a repeated timestamp all end locating and share the log
            // message about a repeated location.
            if (errorCode == 0 && location != null && location.getTime() != lastVdrTime) {
                Location newLocation = new Location(location);
                long currentTime = System.currentTimeMillis();
                boolean vdrReadyStatus = isVdrReady();
                boolean legalFlag = newLocation.getAccuracy() <= 1000 && currentTime - vdrStartTime <= vdrMaxDrTime;
                vdrLocating = vdrReadyStatus && legalFlag && currentTime - gnssFusion.getLastTime() >= 2000 && !VdrEvaManager.getInstance().isVdrActive();
                if (vdrLocating) {
                    reportFusedLocation(newLocation, "VDR", 1);
                    lastVdrFixTime = newLocation.getTime();
                }
                // Updated even when the fix is not published, so duplicates are detected against
                // every fix received.
                lastVdrTime = newLocation.getTime();
                logVdrLocation(currentTime, newLocation, vdrReadyStatus, legalFlag);
            } else {
                vdrLocating = false;
                LocationLog.info("TxFusionProvider", "onVdrLocationUpdates: same with pre vdr location.");
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Requires LocState.gpsState and LocState.netState both to be 1 and vdrStatus to be 2.
     */
    private boolean isVdrReady() {
        return LocState.gpsState == 1 && LocState.netState == 1 && vdrStatus == 2;
    }

    /**
     * Feeds the evaluator when accuracy is at most 1000, the fix is within 120 s of vdrStartTime
     * and vdrStatus is 1 or 2. It logs every fix at info level and writes a short error-level line
     * at most every 2 s: coordinates when the status is 2, only the flags otherwise.
     */
    private void logVdrLocation(long currentTime, Location newLocation, boolean vdrReadyStatus, boolean legalFlag) {
        if (newLocation.getAccuracy() <= 1000 && currentTime - vdrStartTime <= 120000 && (vdrStatus == 1 || vdrStatus == 2)) {
            VdrEvaManager.getInstance().onLocation(1, newLocation.getTime(), newLocation.getLatitude(), newLocation.getLongitude(), newLocation.getAltitude(), newLocation.getAccuracy(), newLocation.getSpeed(), newLocation.getBearing(), vdrStatus);
        }
        LocationLog.info("TxFusionProvider", "onVdrLocationUpdates:" + DateUtil.formatter("yyyy-MM-dd kk:mm:ss").format(new Date(newLocation.getTime())) + String.format(Locale.ENGLISH, ",%d,%.6f,%.6f,%.1f,%.1f,%.1f,%.2f,%s,s=[%d],%d-%d", newLocation.getTime(), newLocation.getLatitude(), newLocation.getLongitude(), newLocation.getAltitude(), newLocation.getAccuracy(), newLocation.getBearing(), newLocation.getSpeed(), newLocation.getProvider(), vdrStatus, DoubleUtil.toInt(vdrReadyStatus), DoubleUtil.toInt(legalFlag)));
        long logInterval = 2000;
        // A lastVdrLogTime of 0, as set by startVdr, lets the first line through at once.
        if (lastVdrLogTime != 0 && currentTime - lastVdrLogTime < logInterval) {
            return;
        }
        if (vdrStatus == 2) {
            LocationLog.error("V", String.format(Locale.ENGLISH, "l,%.6f,%.6f,%.1f,%.1f,%.1f,%.2f,s=[%d],%d-%d", newLocation.getLatitude(), newLocation.getLongitude(), newLocation.getAltitude(), newLocation.getAccuracy(), newLocation.getBearing(), newLocation.getSpeed(), vdrStatus, DoubleUtil.toInt(vdrReadyStatus), DoubleUtil.toInt(legalFlag)));
        } else {
            LocationLog.error("V", String.format(Locale.ENGLISH, "s,s=[%d],%d-%d", vdrStatus, DoubleUtil.toInt(vdrReadyStatus), DoubleUtil.toInt(legalFlag)));
        }
        lastVdrLogTime = currentTime;
    }

    /**
     * Records the new status and forwards it to diagnostics, the evaluator and the sink. The DR
     * window starts only on a change from 1 to 2, so moving to 2 straight from -1 leaves
     * vdrStartTime unchanged.
     */
    @Override
    public void onVdrStatus(int status, String provider) {
        LocationLog.info("TxFusionProvider", "onVdrStatusUpdates:" + status + ", " + provider);
        long currentTime = System.currentTimeMillis();
        if (status == 2 && vdrStatus == 1) {
            vdrStartTime = currentTime;
        }
        if (status != 2) {
            vdrLocating = false;
        }
        vdrStatus = status;
        Diagnostics.set("set_cur_vdr_status_for_eva", vdrStatus);
        VdrEvaManager.getInstance().onStatus(currentTime, vdrStatus);
        // Built without a target handler; the status goes in arg2 and the provider name in obj.
        Message msg = Message.obtain(null, 12999, 12005, status, provider);
        fusionSink.publish(msg);
    }

    /**
     * Starts as true, but start always overwrites it before initGps reads it.
     */
    private volatile boolean isDaemon = true;

    /**
     * Every navigation-hub location is published as WBDR, unlike onResult, which depends on
     * use_wb_navi_dr.
     */
    @Override
    public void onLocation(Location location) {
            reportFusedLocation(location, "WBDR", 1);
    }

    /**
     * Builds a GPS-provider location from the DR point with a fixed altitude of 40.5, and
     * publishes it as WBDR only while use_wb_navi_dr is on.
     */
    @Override
    public void onResult(DrPoint point) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setTime(point.timestamp);
        location.setAccuracy((float) point.accuracy);
        location.setAltitude(40.5);
        location.setSpeed((float) point.speed);
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        location.setBearing((float) point.heading);
        if (Config.getInstance().getBoolean("use_wb_navi_dr")) {
            reportFusedLocation(location, "WBDR", 1);
        }
    }
}
