/*
 * Picks the position written into each reported location from recent GPS and network candidates.
 * addGpsLocation and addNetLocation keep candidate lists trimmed to one minute, and setStatus
 * stores hints from the status bundle that decide whether GPS is reliable. selectLocation first
 * uses whichever source alone is fresh. Otherwise it enters a selection state while the network is
 * good and GPS is unreliable, and overwrites the location with pickBestCandidate's choice. During
 * a selection session every added fix is also kept in a session list, whose spread is logged when
 * the session ends through tryFallbackToNet.
 */
package location.core;

import android.content.Context;
import android.os.Bundle;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 位置选择器，定位上报汇报时选择好的一条定位上报
 */
public class LocationSelector {

    private static final String TAG = "gu";
    /**
     * Double-checked creation; volatile makes the built instance visible to threads that skip the
     * lock.
     */
    private static volatile LocationSelector instance;

    /**
     * 未进入GPS选择策略
     */
    private static final int STATE_NORMAL = 8002;

    /**
     * 网络状态初始值
     */
    private static final int STATE_NET = 6002;
    /**
     * GPS状态初始值
     */
    private static final int STATE_GPS = 7002;

    /**
     * 进入GPS选择策略
     */
    private static final int STATE_SELECT = 8001;



    private int netStateCode = STATE_NET;
    private int gpsStateCode = STATE_GPS;
    /**
     * Moves to STATE_SELECT only in tryEnterGpsSelect, and back only through finishSelect or
     * clear.
     */
    private int selectState = STATE_NORMAL;

    private Context context;
    /**
     * Last values read from the status bundle; they persist when later statuses have no extras,
     * and clear does not reset them.
     */
    private int noGpsType;
    private double noGpsConf;
    private LocationResult locationStatus;

    /**
     * Kept in arrival order; trimExpired removes from the head and stops at the first entry that
     * has not expired.
     */
    private LinkedList<Candidate> gpsCandidates = new LinkedList<Candidate>();
    private LinkedList<Candidate> netCandidates = new LinkedList<Candidate>();
    /**
     * The session lists fill only while selectState is STATE_SELECT, and finishSelect empties
     * them.
     */
    private LinkedList<Candidate> gpsRecent = new LinkedList<Candidate>();
    private LinkedList<Candidate> netRecent = new LinkedList<Candidate>();

    /**
     * 单例
     */
    public static LocationSelector getInstance(Context ctx) {
        // The first caller's context is kept, and ctx on later calls is ignored.
        if (instance == null) {
            synchronized (LocationSelector.class) {
                if (instance == null) {
                    instance = new LocationSelector(ctx);
                }
            }
        }

        return instance;
    }

    private LocationSelector(Context ctx) {
        if (ctx != null) {
            // The application context is stored rather than the one passed in; with a null ctx the
            // field stays null and is still handed to NetworkUtils.
            context = ctx.getApplicationContext();
        }
    }

    /**
     * GPS定位
     */
    public synchronized void addGpsLocation(ExtendedLocation location) {
        if (location != null) {
            // Expired GPS entries are dropped before the new one is added; 10000 picks the GPS
            // list.
            trimExpired(10000);
            gpsCandidates.add(new Candidate(location));
            if(selectState == STATE_SELECT){
                gpsRecent.add(new Candidate(location));
            }

            if (LocationLog.isDebugEnabled()) {
                LocationLog.debug(TAG, "NRG, gps add. " + location.toString());
            }
        }
    }

    /**
     * 当前位置是否可用GPS，noGpsType为3，noGpsConf>0.9的定位结果，则认为满足可用GPS的条件。如果最后GPS点的速度
     * 大于5m/s，使用状态对象中的类型和置信度，否则使用保存的无GPS类型和置信度。
     */
    private boolean isGpsReliable(){
        // Defaults to the hints from the last status bundle.
        int type = noGpsType;
        double conf = noGpsConf;

        Candidate lastGpsLoc = getLastCandidate(gpsCandidates);
        LocationResult status = locationStatus;
        // When the newest GPS candidate's speed is above 5, the status object's own getters are
        // used instead.
        if(lastGpsLoc != null && status != null && lastGpsLoc.speed > 5){
            type = status.getNoGpsType();
            conf = status.getNoGpsConf();
        }

        // Needs a status, type 3 and confidence above 0.9. Example: type 3 with confidence 0.95
        // passes, while 0.9 does not.
        return !(status == null || type != 3) && conf > 0.9;
    }

    public void setStatus(LocationResult status){
        locationStatus = status;
        if (status != null) {
            // Without extras, the earlier bundle values stay.
            Bundle bundle = status.getExtras();
            if (bundle != null) {
                noGpsType = bundle.getInt("ar_no_gps_type", 0);
                noGpsConf = bundle.getDouble("ar_no_gps_conf", 0);
            }
        }
    }

    /**
     * 网络定位
     */
    public synchronized void addNetLocation(ExtendedLocation location) {
        if (location != null) {
            // Any value other than 10000 picks the network list.
            trimExpired(10001);
            netCandidates.add(new Candidate(location));
            if(selectState == STATE_SELECT){
                netRecent.add(new Candidate(location));
            }

            if (LocationLog.isDebugEnabled()) {
                LocationLog.debug(TAG, "NRG, net add. " + location.toString());
            }
        }
    }

    /**
     * 定位点超过一分钟被丢弃
     */
    private void trimExpired(int provider) {
        LinkedList<Candidate> candidateList;
        if (provider == 10000) {
            candidateList = gpsCandidates;
        } else {
            candidateList = netCandidates;
        }

        for(Iterator<Candidate> iter = candidateList.iterator(); iter.hasNext();){
            Candidate candidate = iter.next();
            // Age is wall-clock time minus the candidate's own timestamp. Because the loop stops
            // at the first fresh entry, an older entry behind a fresh one is kept.
            if(System.currentTimeMillis() - candidate.timestamp > 60000L){
                iter.remove();
            }else{
                break;
            }
        }
    }

    /**
     * 定位点选择-挑选最终定位上报点
     */
    public synchronized void selectLocation(ExtendedLocation location) {
        //Network未就绪，GPS未就绪
        if (gpsCandidates.size() == 0 || netCandidates.size() == 0) {
            // Nothing happens and no state changes until both lists hold at least one candidate.
            return;
        }

        // 执行位置选择
        if(selectFromLastFix(location)){
            return;
        }

        // Can switch into selection during this same call, so the exit check and the pick below
        // run at once.
        tryEnterGpsSelect();
        if(selectState == STATE_SELECT){
            // 已结束GPS选择
            if(tryFallbackToNet()){
                return;
            }

            // 挑选并应用
            Candidate candidate = pickBestCandidate();
            if (candidate != null) {
                applyCandidate(location, candidate);
                LocationLog.debug(TAG, "gps net select " + candidate.toString());
            }
        }
    }

    /**
     * 尝试进入GPS选择
     */
    private void tryEnterGpsSelect(){
        /**
         * 如果网络可用，信号强度大于-80，且GPS不可用，进入GPS选择
         */
        if(selectState == STATE_NORMAL){
            boolean isNetAvailable = NetworkUtils.isNetworkAvailable(context);
            if(isNetAvailable &&
                    NetworkUtils.getSignalStrength(context) > -80 && LocState.status != 1 && !isGpsReliable()){
                selectState = STATE_SELECT;
                LocationLog.record("NRG", "IND SEL");
            }
        }
    }

    /**
     * 判断是否结束GPS选择
     */
    private boolean tryFallbackToNet(){
        if(LocState.status == 1 || isGpsReliable()){
            // 结束GPS选择
            finishSelect(2);
            return true;
        }

        // Exit with reason 1 needs no network and a signal below -70, while entry needs a signal
        // above -80.
        if(!NetworkUtils.isNetworkAvailable(context) && NetworkUtils.getSignalStrength(context) < -70){
            finishSelect(1);
            return true;
        }
        return false;
    }

    /**
     * 是否已有结果可用
     */
    private boolean selectFromLastFix(ExtendedLocation location){
        Candidate lastNet = getLastCandidate(netCandidates);
        Candidate lastGps = getLastCandidate(gpsCandidates);

        // 异常
        if (lastGps == null || lastNet == null){
            // Both lists are non-empty here, so this path is reached only if getLastCandidate
            // returned null after an error; the session ends with reason 3.
            finishSelect(3);
            return true;
        }

        // Fresh means under 120000 ms for network and under GnssFusionEngine.getGpsTimeout() for
        // GPS. The network path sets only latitude and longitude and leaves the source alone,
        // while the GPS path also sets the source to "gps".
        if(lastNet.isRecent() && !lastGps.isRecent()){
            location.setLatLng(lastNet.latitude, lastNet.longitude);
            finishSelect(4);
            return true;
        }

        if(!lastNet.isRecent() && lastGps.isRecent()){
            applyCandidate(location, lastGps);
            finishSelect(5);
            return true;
        }

        // When both are fresh or both are stale, selection goes on.
        return false;
    }
    /**
     * 结束
     */
    private void finishSelect(int reason){
        selectState = STATE_NORMAL;

        // Only reasons 1 and 2, the exits from tryFallbackToNet, log the session spread; reasons 3
        // to 5 end without a record.
        if(reason <= 2){
            LocationLog.record("NRG", "IND SEL FINISH,"+reason +"," + formatStats());
        }
        // Cleared on every exit, so the next session's spread starts from nothing.
        netRecent.clear();
        gpsRecent.clear();
    }

    private String formatStats(){
        double gpsSpread = computeSpread(gpsRecent);
        double netSpread = computeSpread(netRecent);

        DecimalFormat df = new DecimalFormat("0.00");

        // Example: a GPS spread of 12.345 with no network points gives "12.35,-1.00".
        return (df.format(gpsSpread)+","+df.format(netSpread));
    }

    private double computeSpread(LinkedList<LocationSelector.Candidate> recent){
        double maxLat = -Double.MAX_VALUE;
        double minLat = Double.MAX_VALUE;
        double maxLng = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        for(LocationSelector.Candidate candidate: recent){
            if(candidate.latitude > maxLat){
                maxLat = candidate.latitude;
            }
            if(candidate.latitude < minLat){
                minLat = candidate.latitude;
            }
            if(candidate.longitude > maxLng){
                maxLng = candidate.longitude;
            }
            if(candidate.longitude < minLng){
                minLng = candidate.longitude;
            }
        }

        // An empty list gives -1.0; otherwise the result is the corner-to-corner distance of the
        // bounding box.
        return (recent.size()==0)?-1.0:CryptoUtil.distance(maxLat, maxLng, minLat, minLng);
    }

    /**
     * 应用
     */
    private void applyCandidate(ExtendedLocation location, Candidate candidate){
        // Marks the location as GPS-sourced even when the chosen candidate came from the network
        // list.
        location.setSource("gps");
        location.setLatLng(candidate.latitude, candidate.longitude);
    }

    /**
     * 挑选
     */
    private Candidate pickBestCandidate() {
        // Both lists are walked newest first.
        Iterator<Candidate> gpsIter = gpsCandidates.descendingIterator();
        Iterator<Candidate> netIter = netCandidates.descendingIterator();

        Candidate selectSupCandidate = null;
        Candidate selectWifiCandidate = null;
        Candidate selectBestCandidate = null;
        Candidate selectBetterCandidate = null;

        // SUP > WiFi
        while (netIter.hasNext()) {
            Candidate candidate = netIter.next();
            if (candidate.usable) {
                selectSupCandidate = candidate;
                break;
            } else if (candidate.wifiCount >= 10) {
                selectWifiCandidate = candidate;
                break;
            } else if (candidate.wifiCount >= 8 && selectBestCandidate == null) {
                selectBestCandidate = candidate;
            }
        }

        // SUP=1，返回
        if(selectSupCandidate != null){
            return selectSupCandidate;
        }

        // WiFi>=10，返回
        if(selectWifiCandidate != null){
            return selectWifiCandidate;
        }

        // WiFi>=8，返回
        if(selectBestCandidate != null){
            return selectBestCandidate;
        }

        // GPS
        while (gpsIter.hasNext()) {
            Candidate candidate = gpsIter.next();
            // Accuracy of 5 or better returns at once. Otherwise the newest at 10 or better beats
            // the newest at 20 or better. Example: accuracies of 15, 8 and 30, newest first,
            // return the one with 8.
            if (candidate.accuracy <= 5) {
                return candidate;
            } else if (candidate.accuracy <= 10 && selectBetterCandidate == null) {
                selectBetterCandidate = candidate;
            } else if (candidate.accuracy <= 20 && selectBestCandidate == null) {
                selectBestCandidate = candidate;
            }
        }

        // GPS，精度为10的定位点
        if (selectBetterCandidate != null) {
            return selectBetterCandidate;
        }

        // GPS，精度为20的定位点
        if (selectBestCandidate != null) {
            return selectBestCandidate;
        }

        // GPS，最后一条定位点
        return getLastCandidate(gpsCandidates);
    }

    /**
     * 清空
     */
    public synchronized void clear() {
        // noGpsType and noGpsConf keep their last bundle values.
        locationStatus = null;

        gpsCandidates.clear();
        netCandidates.clear();
        netStateCode = LocationSelector.STATE_NET;
        gpsStateCode = LocationSelector.STATE_GPS;
        selectState = LocationSelector.STATE_NORMAL;
        gpsRecent.clear();
        netRecent.clear();
    }

    /**
     * 得到列表中最后一个定位点
     */
    private Candidate getLastCandidate(LinkedList<Candidate> candidates) {
        if (candidates == null || candidates.size() == 0) {
            return null;
        }
        Candidate candidate = null;
        try {
            candidate = candidates.getLast();
        } catch (Exception e) {
            LocationLog.error(TAG, "get last err", e);
        }
        return candidate;
    }

    /**
     * 候选定位
     */
    class Candidate {

        private long timestamp;

        private double latitude;

        private double longitude;

        private double accuracy;

        private double altitude;

        private double speed;

        private double bearing;

        /**
         * Set to 1 for "gps", 2 for "network" and 0 otherwise; isRecent treats 0 as never fresh.
         */
        private int providerType;

        private boolean usable;

        /**
         * Set only for network candidates; GPS candidates keep 0.
         */
        private int wifiCount;

        private Candidate(ExtendedLocation location) {
            this.timestamp = location.getTime();
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.accuracy = location.getAccuracy();
            this.altitude = location.getAltitude();
            this.speed = location.getSpeed();
            this.bearing = location.getBearing();
            this.usable = location.isUsable();

            String provider = location.getProvider();
            if (provider.equals("gps")) {
                this.providerType = 1;
            } else if (provider.equals("network")) {
                this.wifiCount = location.getWifiCount();
                this.providerType = 2;
            }
        }

        private boolean isRecent(){
            switch (providerType){
                case 1:
                    return System.currentTimeMillis()-timestamp<GnssFusionEngine.getGpsTimeout();
                case 2:
                    return System.currentTimeMillis()-timestamp<120000L;

                default:
                    return false;
            }
        }

        @Override
        public String toString() {
            return "SimpleLocInfo{" +
                    "time=" + timestamp +
                    ", lat=" + latitude +
                    ", lng=" + longitude +
                    ", acc=" + accuracy +
                    ", alt=" + altitude +
                    ", speed=" + speed +
                    ", bearing=" + bearing +
                    ", wificount=" + wifiCount +
                    ", type=" + providerType +
                    '}';
        }
    }

}
