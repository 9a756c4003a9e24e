/*
 * Takes a snapshot of one positioning result as flat primitive fields and serializes them as a
 * UTF-8 JSON object with type code 1. One constructor derives the values from an ExtendedLocation,
 * the shared NmeaAnalysis singleton, a platform GNSS status object and a location request. The
 * other copies values that a LocationSignal already holds. Nothing is read again after
 * construction, so toByteArray reflects the state captured at that moment plus any later
 * setEncrypted call. A null source in either constructor leaves every field at its declared
 * default.
 */
package location.core;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.os.Build;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentMotion;
import com.tencent.map.geolocation.databus.base.BaseBusData;
import com.tencent.map.geolocation.util.DateUtils;
import com.tencent.map.geolocation.util.NmeaAnalysis;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationSignalData extends BaseBusData {


    private double latitude;
    private double longitude;

    private double altitude;
    private float accuracy;
    private float originAccuracy;
    private float bearing;

    private float direction;
    private float deltaAngle;
    private float deltaSpeed;

    private float speed;

    private int type;
    /**
     * Defaults to 1, which is what a null source leaves; the first constructor replaces it with
     * the result of computeStatus.
     */
    private int gpsAvailable = 1;

    private int satelliteNum;
    private int sourceForRoute;

    private float hdop;
    private float vdop;
    private float pdop;

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private long tickTime;
    private long timestamp;
    private long callbackTime;
    private int motion;
    private double mainConfidence;
    private double quality = 0.0;
    private int inOut;
    /**
     * The LocationSignal constructor never sets originAccuracy, netLocType, backTriggerFlag,
     * viaStatus, viaStatusConf or candidates, so those keep these defaults (candidates stays null)
     * on that path.
     */
    private int encrypted = 1;                 //是否加密，这里默认为1
    private int backTriggerFlag = 0;        // 是否为后台模式，1：后台，0：非后台
    private int netLocType = 0;
    private int viaStatus = -12;
    private double viaStatusConf = -1;

    private LocCandidate[] candidates;

    public LocationSignalData(ExtendedLocation currentLocation, Object GnssStatus, TencentLocationRequest request) {
        if (currentLocation != null) {
            NmeaAnalysis instance = NmeaAnalysis.getInstance();
            // True when the availability values of satellite systems 0 to 3 add up to at least 1;
            // the leading 0.0F makes the sum floating point. In computeStatus a true value here
            // forces gpsAvailable to 1.
            boolean notNull = 0.0F + NmeaAnalysis.getInstance().getSatelliteSystem(0).getIsAvailable()
                    + NmeaAnalysis.getInstance().getSatelliteSystem(1).getIsAvailable()
                    + NmeaAnalysis.getInstance().getSatelliteSystem(2).getIsAvailable()
                    + NmeaAnalysis.getInstance().getSatelliteSystem(3).getIsAvailable() >= 1;
            this.latitude = currentLocation.getLatitude();
            this.longitude = currentLocation.getLongitude();
            this.altitude = currentLocation.getAltitude();
            this.accuracy = currentLocation.getAccuracy();
            this.originAccuracy = currentLocation.getOriginAccuracy();
            this.netLocType = currentLocation.getNetLocType();

            this.bearing = currentLocation.getBearing();
            this.direction = (float) currentLocation.getDirection();
            this.deltaAngle = currentLocation.getDeltaAngle();
            // Both speeds are multiplied by 3.6, the metres-per-second to km/h factor, so 10
            // becomes 36. The LocationSignal constructor copies its speeds without this scaling.
            this.deltaSpeed = currentLocation.getDeltaSpeed() * 3.6F;
            this.speed = currentLocation.getSpeed() * 3.6F;
            // Any provider other than "network" gives type 0. getProvider() is dereferenced, so a
            // null provider throws here.
            this.type = currentLocation.getProvider().equals("network") ? 1 : 0;
            // Example with no mock, the filter enabled, no satellite system available and a
            // non-network provider: with 5 used satellites the last two inputs are true and true,
            // so the result is 1; with 3 used satellites it is 0.
            this.gpsAvailable = this.computeStatus(currentLocation.isMockGps() == 1,
                    !ExtraKeysImpl.mockFilterEnabled, notNull, this.type == 0,
                    this.countUsedSatellites(GnssStatus) >= 4);
            this.satelliteNum = NmeaAnalysis.getInstance().getTotalVisibleSatelliteNum();
            this.sourceForRoute = this.providerCode(currentLocation.getFusionProvider());
            // The same system index feeds hdop, vdop and pdop, so the three values always come
            // from one satellite system.
            int systemIndex = this.pickSatelliteSystem();
            this.hdop = NmeaAnalysis.getInstance().getSatelliteSystem(systemIndex).getHdop();
            this.vdop = NmeaAnalysis.getInstance().getSatelliteSystem(systemIndex).getVdop();
            this.pdop = NmeaAnalysis.getInstance().getSatelliteSystem(systemIndex).getPdop();
            // All six date parts come from the same getTime() value, so together they describe one
            // instant.
            this.year = DateUtils.getYear(currentLocation.getTime());
            this.month = DateUtils.getMonth(currentLocation.getTime());
            this.day = DateUtils.getDay(currentLocation.getTime());
            this.hour = DateUtils.getHour(currentLocation.getTime());
            this.minute = DateUtils.getMinute(currentLocation.getTime());
            this.second = DateUtils.getSecond(currentLocation.getTime());
            // tickTime is the boot-relative time at construction, not the time of the fix.
            this.tickTime = DateUtils.getBootTime(TimeUnit.MILLISECONDS);
            this.timestamp = currentLocation.getTime();
            this.callbackTime = currentLocation.getCallbackTime();
            TencentMotion motion = currentLocation.getMotion();
            // Without a motion object, motion and mainConfidence stay 0.
            if (motion != null) {
                this.motion = motion.getSubType();
                this.mainConfidence = (double) motion.getSubConfidence();
            }

            this.quality = (double) currentLocation.getGpsQuality();
            this.inOut = currentLocation.getInOutStatus();
            // request is only dereferenced when currentLocation is non-null, and a null request
            // then throws.
            this.backTriggerFlag = request.ismBackgroundMode() ? 1 : 0;
            this.viaStatus = currentLocation.getViaStatus();
            this.viaStatusConf = currentLocation.getViaStatusConf();
            // getCandidates() must be non-null and hold LocCandidate elements. Each slot receives
            // that element's copy() result, and an empty list gives a zero-length array, which
            // serializes as an empty candidateLocs array.
            this.candidates = new LocCandidate[currentLocation.getCandidates().size()];

            for (int i = 0; i < currentLocation.getCandidates().size(); ++i) {
                this.candidates[i] = ((LocCandidate) currentLocation.getCandidates().get(i)).copy();
            }
        }

    }

    public LocationSignalData(LocationSignal currentLocation) {
        if (currentLocation != null) {
            this.latitude = currentLocation.getLatitude();
            this.longitude = currentLocation.getLongitude();
            this.altitude = currentLocation.getAltitude();
            this.accuracy = currentLocation.getAccuracy();
            this.bearing = currentLocation.getBearing();

            this.direction = currentLocation.getDirection();
            this.deltaAngle = currentLocation.getDeltaAngle();
            this.deltaSpeed = currentLocation.getDeltaSpeed();

            this.speed = currentLocation.getSpeed();

            this.type = currentLocation.getType();
            this.gpsAvailable = currentLocation.getGpsAvailable();

            this.satelliteNum = currentLocation.getSatelliteNum();
            this.sourceForRoute = currentLocation.getSourceForRoute();

            this.hdop = currentLocation.getHdop();
            this.vdop = currentLocation.getVdop();
            this.pdop = currentLocation.getPdop();

            this.year = currentLocation.getYear();
            this.month = currentLocation.getMonth();
            this.day = currentLocation.getDay();
            this.hour = currentLocation.getHour();
            this.minute = currentLocation.getMinute();
            this.second = currentLocation.getSecond();
            this.tickTime = currentLocation.getTickTime();
            this.timestamp = currentLocation.getTimestamp();
            this.callbackTime = currentLocation.getTimestamp();
            this.motion = currentLocation.getMotion();
            this.mainConfidence = currentLocation.getMainConfidence();
            this.quality = currentLocation.getQuality();
            this.inOut = currentLocation.getInOut();
            this.encrypted = currentLocation.getIsEncrypted();
        }

    }

    /**
     * Checks satellite systems in the order 0, 2, 3, 1 and returns the first one whose hdop is
     * positive. Example: hdop values of 0 for system 0 and 1.2 for system 2 give 2. If none is
     * positive, the result is 0.
     */
    private int pickSatelliteSystem() {
        if (NmeaAnalysis.getInstance().getSatelliteSystem(0).getHdop() > 0.0F) {
            return 0;
        } else if (NmeaAnalysis.getInstance().getSatelliteSystem(2).getHdop() > 0.0F) {
            return 2;
        } else if (NmeaAnalysis.getInstance().getSatelliteSystem(3).getHdop() > 0.0F) {
            return 3;
        } else {
            return NmeaAnalysis.getInstance().getSatelliteSystem(1).getHdop() > 0.0F ? 1 : 0;
        }
    }

    /**
     * Counts the satellites flagged usedInFix. The object is cast to GnssStatus on API level 24
     * and up, and to GpsStatus below that. Null gives 0. An object of the other type, or any other
     * exception, is logged as a warning and also gives 0.
     */
    private int countUsedSatellites(Object gnss) {
        int count = 0;

        try {
            if (gnss == null) {
                return 0;
            }

            if (Build.VERSION.SDK_INT >= 24) {
                GnssStatus gnssStatus = (GnssStatus) gnss;
                count = 0;

                for (int i = 0; i < gnssStatus.getSatelliteCount(); ++i) {
                    if (gnssStatus.usedInFix(i)) {
                        ++count;
                    }
                }
            } else {
                Iterator<GpsSatellite> itor = ((GpsStatus) gnss).getSatellites().iterator();

                count = 0;
                while (itor.hasNext()) {
                    GpsSatellite _gpsSatellite = itor.next();
                    if (_gpsSatellite.usedInFix()) {
                        ++count;
                    }
                }
            }

            return count;
        } catch (Exception ex) {
            LocationLog.warn("LocationSignal", "getUsedSatelliteNum error -> " + ex.getMessage());
            return 0;
        }
    }

    /**
     * Maps the fusion provider string to a route source code. "gps_dr" gives 12, "network" 10,
     * "network_dr" 11 and "low_conf" -1. Any other value gives 0, including null, because the
     * constant is on the left of each equals.
     */
    private int providerCode(String provider) {
        if ("gps_dr".equals(provider)) {
            return 12;
        } else if ("network".equals(provider)) {
            return 10;
        } else if ("network_dr".equals(provider)) {
            return 11;
        } else {
            return "low_conf".equals(provider) ? -1 : 0;
        }
    }

    /**
     * Writes every field under its own JSON key and adds the candidates as an array of lat, lng,
     * conf, cid and info objects. Any exception is logged and returns EMPTY_BYTE_ARRAY instead of
     * partial JSON.
     */
    public byte[] toByteArray() {
        JSONObject jo = new JSONObject();

        try {
            jo.put("latitude", this.latitude);
            jo.put("longitude", this.longitude);
            jo.put("altitude", this.altitude);
            jo.put("accuracy", this.accuracy);
            jo.put("originAcc", this.originAccuracy);
            jo.put("bearing", this.bearing);
            // JSONObject.put rejects NaN, so direction is replaced by 0 here. Only direction is
            // guarded: a NaN or infinite value in another floating field makes put throw, and the
            // method then returns EMPTY_BYTE_ARRAY.
            jo.put("direction", Double.isNaN((double) this.direction) ? 0.0D : (double) this.direction);
            jo.put("deltaAngle", this.deltaAngle);
            jo.put("deltaSpeed", this.deltaSpeed);
            jo.put("speed", this.speed);
            jo.put("type", this.type);
            jo.put("gpsAvailable", this.gpsAvailable);
            jo.put("satelliteNum", this.satelliteNum);
            jo.put("sourceForRoute", this.sourceForRoute);
            jo.put("hdop", (double) this.hdop);
            jo.put("vdop", (double) this.vdop);
            jo.put("pdop", (double) this.pdop);
            jo.put("year", this.year);
            jo.put("month", this.month);
            jo.put("day", this.day);
            jo.put("hour", this.hour);
            jo.put("minute", this.minute);
            jo.put("second", this.second);
            jo.put("tickTime", this.tickTime);
            jo.put("timestamp", this.timestamp);
            jo.put("callbackTime", this.callbackTime);
            jo.put("motion", this.motion);
            jo.put("mainConfidence", this.mainConfidence);
            jo.put("quality", this.quality);
            jo.put("inOut", this.inOut);
            jo.put("isEncrypted", this.encrypted);
            jo.put("backTriggerFlag", this.backTriggerFlag);
            jo.put("netLocType", this.netLocType);
            jo.put("viaStatus", this.viaStatus);
            jo.put("viaStatusConf", this.viaStatusConf);
            JSONArray jArr = new JSONArray();
            LocCandidate[] candidateArray = this.candidates;
            // When candidates was never set, as on the LocationSignal path, candidateLocs is still
            // written, as an empty array.
            if (candidateArray != null) {
                LocCandidate[] array = candidateArray;
                int length = candidateArray.length;

                for (int index = 0; index < length; ++index) {
                    LocCandidate candidate = array[index];
                    JSONObject _jo = new JSONObject();
                    _jo.put("lat", candidate.getLat());
                    _jo.put("lng", candidate.getLng());
                    _jo.put("conf", candidate.getConf());
                    _jo.put("cid", candidate.getCid());
                    _jo.put("info", candidate.getInfo());
                    jArr.put(_jo);
                }
            }

            jo.put("candidateLocs", jArr);
            return jo.toString().getBytes("UTF-8");
        } catch (Throwable e) {
            LocationLog.error("LocationSignal", this.getType() + " toByteArray() error.", e);
            return EMPTY_BYTE_ARRAY;
        }
    }

    /**
     * Overrides the default of 1 or the value copied from a LocationSignal; it only affects later
     * toByteArray calls.
     */
    public void setEncrypted(int encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Returns 0 only when the value is not mocked, the mock filter is on, the NMEA flag is false,
     * and the fix is either not from GPS or has fewer than 4 used satellites. Any other
     * combination gives 1.
     */
    private int computeStatus(boolean isMockeValue, boolean isMockLocationFilterOff, boolean isNmeaInvalid, boolean isMobile, boolean isSatelliteEnough) {
        return !isMockeValue && !isMockLocationFilterOff && !isNmeaInvalid && (!isMobile || !isSatelliteEnough) ? 0 : 1;
    }

    /**
     * Always returns null.
     */
    @Override
    public BaseBusData build(byte[] data) {
        return null;
    }

    public int getType() {
        return 1;
    }

}
