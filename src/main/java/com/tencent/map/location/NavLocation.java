/*
 * Holds one navigation position fix and converts between it and other location types. Three static
 * factories build a NavLocation from a GPS reading, from the first two points of a route, or from
 * a fused geo-location, and toLocationSignal turns one back into a LocationSignal. Only a location
 * built by fromGeoLocation keeps its source object, and toLocationSignal then hands off to it; any
 * other location is wrapped by an adapter that reads its getters live. Copies are shallow clones,
 * and equality looks only at position and direction.
 */
package com.tencent.map.location;

import android.os.Bundle;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentMotion;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.GeoUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Calendar;
import java.util.List;

/**
 * 导航位置对象
 *
 */
public class NavLocation implements Cloneable {

    public static String FAKE = "fake";

    /* 网络定位 */
    public static String NETWORK_PROVIDER = "network";
    /* gps定位 */
    public static String GPS_PROVIDER = "gps";
    /* gps航位递推 */
    public static String GPS_DR_PROVIDER = "gps_dr";

    /* 网络航迹推算  */
    public static String NETWORK_DR_PROVIDER = "network_dr";

    /* 启动定位*/
    public static String START_LOCATION_PROVIDER = "StartLocation";

    /* 投影定位*/
    public static String LOW_CONF_PROVIDER = "low_conf";

    /**
     * Compared by equals only after scaling by 1e6 and truncating to int, so finer differences are
     * ignored there.
     */
    private double latitude = 0L;

    private double longitude = 0L;

    private double altitude = 0L;

    private float accuracy = 0L;

    /**
     * Stays -1 until set; fromGeoLocation fills it from the source bearing and fromRoute from the
     * bearing between the first two route points.
     */
    private double direction = -1L;

    /**
     * Kept apart from direction and bearing; fromGpsLocation and fromGeoLocation fill it from the
     * source's phone direction.
     */
    private double phoneDirection = -1L;

    /**
     * The LocationSignal adapter reports this multiplied by 3.6, so a stored 10 is read out as 36.
     */
    private float speed = 0L;

    private long time;

    /**
     * 0 means unset: getTimestamp then returns the current clock instead, and fromGpsLocation
     * never sets it.
     */
    private long timestamp = 0L;

    private long elapsedRealtime;

    /**
     * The adapter's getType maps exactly "network" to 1 and anything else, including this default,
     * to 0.
     */
    private String provider = "gps";
    /**
     * fromRoute sets this to START_LOCATION_PROVIDER to mark its synthesized start fix while
     * provider stays GPS_PROVIDER.
     */
    private String fusionProvider = "gps";
    private String sourceProvider = GPS_PROVIDER;

    private String unusedString1;
    private String unusedString2;
    private String unusedString3;

    private int gpsRssi;

    /**
     * In this class only fromGeoLocation fills these; they have setters but no getters here.
     */
    private String nation, province, city, district, town, village, street, streetNo, cityCode, cityPhoneCode;
    private List<TencentPoi> poiList;
    private int areaStat;
    private int inOutStatus;
    private String indoorBuildingId;
    private String indoorBuildingFloor;
    private int indoorLocationType;
    private TencentMotion motionInfo;
    private int coordinateType;
    private int fakeReason;
    private int mockGps;

    /*运动类型*/
    private int motion = 0;

    public void setGpsQuality(int gpsQuality) {
        this.gpsQuality = gpsQuality;
    }

    private int gpsQuality = 0;

    /*角度差，与上一次的偏转*/
    private float deltaAngle = 0;

    /*速度差，与上一次的速度差*/
    private float deltaSpeed = 0;

    /*运动类型置信度*/
    private double mainConfidence = 0;


    /* 数据来源 */
    private int source;

    /* 定位数据状态 */
    private int status;

    private Bundle extra;

    /**
     * When non-null, toLocationSignal delegates to it instead of building an adapter; only
     * fromGeoLocation sets it, and copy shares the same reference with the clone.
     */
    public TencentGeoLocation geoLocation;

    /**
     * The location must be non-null, as it is dereferenced at once. Without a geoLocation it
     * returns an anonymous LocationSignal whose getters read the location on every call, so later
     * setter calls on the NavLocation show through the adapter.
     */
    public static LocationSignal toLocationSignal(final NavLocation location) {
        if (location.geoLocation != null) {
            return location.geoLocation.transLocationSignal();
        }

        LocationSignal locationSignal = new LocationSignal() {

            public float getAccuracy() {
                return location.getAccuracy();
            }

            public double getAltitude() {
                return location.getAltitude();
            }

            public float getBearing() {
                return location.getBearing();
            }

            // Date and time fields come from a new Calendar on each call, so they give the wall
            // clock at the moment of reading, not the fix's own time.
            public int getDay() {
                return Calendar.getInstance().get(Calendar.DATE);
            }

            public float getDeltaAngle() {
                return location.getDeltaAngle();
            }

            public float getDeltaSpeed() {
                return location.getDeltaSpeed();
            }

            // Narrows the double heading to float; getBearing above returns the separate bearing
            // field instead.
            public float getDirection() {
                return (float) location.getDirection();
            }

            // This and the other constant getters below return fixed values that do not depend on
            // the location; getMotion and getMainConfidence return 0 even when the location
            // carries a motion type or confidence.
            public int getGpsAvailable() {
                return 1;
            }

            public float getHdop() {
                return 0;
            }

            public int getHour() {
                return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            }

            public int getInOut() {
                return 1;
            }

            public int getIsEncrypted() {
                return 1;
            }

            public double getLatitude() {
                return location.getLatitude();
            }

            public double getLongitude() {
                return location.getLongitude();
            }

            public double getMainConfidence() {
                return 0;
            }

            public int getMinute() {
                return Calendar.getInstance().get(Calendar.MINUTE);
            }

            public int getMonth() {
                // Calendar.MONTH counts from 0, so 1 is added and January reads as 1.
                return Calendar.getInstance().get(Calendar.MONTH) + 1;
            }

            public int getMotion() {
                return 0;
            }

            public float getPdop() {
                return 0;
            }

            public double getQuality() {
                return 0f;
            }

            public int getSatelliteNum() {
                return 30;
            }

            public int getSecond() {
                return Calendar.getInstance().get(Calendar.SECOND);
            }

            public int getSourceForRoute() {
                return 0;
            }

            public float getSpeed() {
                return location.getSpeed() * 3.6F;
            }

            public long getTickTime() {
                return 0;
            }

            // Goes through getTimestamp, so an unset timestamp yields the current time.
            public long getTimestamp() {
                return location.getTimestamp();
            }

            public int getType() {
                // Reads the field directly; only an exact "network" gives 1, so "network_dr" or
                // "gps" give 0.
                return location.provider.equals("network") ? 1 : 0;
            }

            public int getYear() {
                return Calendar.getInstance().get(Calendar.YEAR);
            }

            public float getVdop() {
                return 0;
            }
        };
        return locationSignal;
    }

    /**
     * Returns null for a null input. The one source direction fills both direction and bearing,
     * and velocity becomes speed; timestamp, sourceProvider, geoLocation and the address fields
     * keep their defaults.
     */
    public static NavLocation fromGpsLocation(GpsLocation gpsLocation) {
        if (gpsLocation == null) {
            return null;
        }
        NavLocation navLocation = new NavLocation();

        navLocation.setLatitude(gpsLocation.getLatitude());
        navLocation.setLongitude(gpsLocation.getLongitude());
        navLocation.setAccuracy(gpsLocation.getAccuracy());
        navLocation.setDirection(gpsLocation.getDirection());
        navLocation.setBearing(gpsLocation.getDirection());
        navLocation.setSpeed(gpsLocation.getVelocity());
        navLocation.setTime(gpsLocation.getTime());
        navLocation.setAltitude(gpsLocation.getAltitude());
        navLocation.setProvider(gpsLocation.getProvider());
        navLocation.setGpsRssi(gpsLocation.getGpsRssi());
        navLocation.setPhoneDirection(gpsLocation.getPhoneDirection());
        navLocation.setFusionProvider(gpsLocation.getFusionProvider());
        navLocation.setMotion(gpsLocation.getMotion());
        navLocation.setGpsQuality(gpsLocation.getGpsQuality());
        navLocation.setDeltaAngle(gpsLocation.getDeltaAngle());
        // The source delta speed is narrowed to float to fit the field.
        navLocation.setDeltaSpeed((float) gpsLocation.getDeltaSpeed());
        navLocation.setMainConfidence(gpsLocation.getMainConfidence());
        navLocation.setMockGps(gpsLocation.isMockGps());

        return navLocation;
    }

    /**
     * Builds a synthetic start fix at the route's first point. Returns null when the route or its
     * point list is missing, has fewer than two points, or the first point is null.
     */
    public static NavLocation fromRoute(Route route) {
        if (route == null || route.points == null || route.points.size() < 2) {
            return null;
        }
        LatLng pt1 = route.points.get(0);

        if (pt1 == null) {
            return null;
        }

        NavLocation startLocation = new NavLocation();
        startLocation.setTimestamp(System.currentTimeMillis());
        startLocation.setLongitude(pt1.longitude);
        startLocation.setLatitude(pt1.latitude);

        LatLng pt2 = route.points.get(1);

        // Heading comes from GeoUtils.initialBearing from point 0 toward point 1, which is why two
        // points are required; the separate bearing field stays 0 here.
        double direction = GeoUtils.initialBearing(pt1, pt2);
        startLocation.setDirection(direction);

        // Fixed values rather than readings: accuracy 5, altitude 10 and speed 0.
        startLocation.setAccuracy(5f);
        startLocation.setAltitude(10f);
        startLocation.setSpeed(0f);
        startLocation.setProvider(GPS_PROVIDER);
        startLocation.setFusionProvider(START_LOCATION_PROVIDER);
        startLocation.setSource(2);

        return startLocation;
    }

    /**
     * Returns null when the geo-location or its wrapped TencentLocation is null. Keeps a reference
     * to the input so toLocationSignal can use its own conversion, stamps timestamp with the
     * current time rather than the source time, and copies the remaining fields.
     */
    public static NavLocation fromGeoLocation(TencentGeoLocation geoLocation) {
        if (geoLocation == null) {
            return null;
        }
        TencentLocation location = geoLocation.getLocation();
        if (location == null) {
            return null;
        }
        NavLocation navLocation = new NavLocation();
        navLocation.geoLocation = geoLocation;

        navLocation.setLatitude(location.getLatitude());
        navLocation.setLongitude(location.getLongitude());
        navLocation.setAltitude(location.getAltitude());
        navLocation.setAccuracy(location.getAccuracy());
        navLocation.setDirection(location.getBearing());
        navLocation.setSpeed(location.getSpeed());
        navLocation.setGpsRssi(location.getGPSRssi());
        navLocation.setTime(location.getTime());
        navLocation.setTimestamp(System.currentTimeMillis());
        navLocation.setProvider(location.getProvider());
        navLocation.setFusionProvider(location.getFusionProvider());
        navLocation.setSourceProvider(location.getSourceProvider());
        navLocation.setNation(location.getNation());
        navLocation.setProvince(location.getProvince());
        navLocation.setCity(location.getCity());
        navLocation.setDistrict(location.getDistrict());
        navLocation.setTown(location.getTown());
        navLocation.setVillage(location.getVillage());
        navLocation.setStreet(location.getStreet());
        navLocation.setStreetNo(location.getStreetNo());
        // The area status is boxed in the source and unboxing null would throw, so it is copied
        // only when present; otherwise areaStat stays 0.
        if (location.getAreaStat() != null) {
            navLocation.setAreaStat(location.getAreaStat().intValue());
        }
        navLocation.setPoiList(location.getPoiList());
        // Bearing is filled from the same source bearing as direction above.
        navLocation.setBearing(location.getBearing());
        navLocation.setElapsedRealtime(location.getElapsedRealtime());
        navLocation.setInOutStatus(location.getInOutStatus());
        navLocation.setIndoorBuildingId(location.getIndoorBuildingId());
        navLocation.setIndoorBuildingFloor(location.getIndoorBuildingFloor());
        navLocation.setIndoorLocationType(location.getIndoorLocationType());
        navLocation.setCityCode(location.getCityCode());
        navLocation.setCityPhoneCode(location.getCityPhoneCode());
        navLocation.setMotionInfo(location.getMotion());
        navLocation.setCoordinateType(location.getCoordinateType());
        navLocation.setFakeReason(location.getFakeReason());
        navLocation.setMockGps(location.isMockGps());
        navLocation.setExtra(location.getExtra());
        /* 方向为NaN时使用-1 */
        navLocation.setPhoneDirection(!Double.isNaN(location.getDirection()) ? location.getDirection() : -1.0);
        // Motion sub-type and its confidence fall back to 0 when the source has no motion; the
        // whole motion object is also kept through setMotionInfo above.
        navLocation.setMotion(location.getMotion() != null ? location.getMotion().getSubType() : 0);
        navLocation.setMainConfidence(location.getMotion() != null ? location.getMotion().getSubConfidence() : 0.0);
        navLocation.setDeltaAngle(location.getDeltaAngle());
        navLocation.setDeltaSpeed(location.getDeltaSpeed());

        return navLocation;
    }

    /**
     * 获取定位数据来源
     *
     * @return 定位数据来源 定位
     */
    public String getProvider() {
        return provider;
    }

    public String getFusionProvider() {
        return fusionProvider;
    }

    /**
     * 获取定位数据维度
     *
     * @return 定位数据维度 纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 获取定位数据经度
     *
     * @return 定位数据经度 *
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 获取定位数据海拔
     *
     * @return 定位数据海拔
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * 获取定位数据精度
     *
     * @return 定位数据精度
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * 获取定位数据方向角
     *
     * @return 定位数据方向角
     */
    public float getBearing() {
        return bearing;
    }

    /**
     * 获取定位数据速度
     *
     * @return 定位数据速度
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 获取定位数据时戳
     *
     * @return 定位数据时戳
     */
    public long getTimestamp() {
        // With timestamp unset, each call returns a fresh System.currentTimeMillis(), so two reads
        // of the same location can differ.
        return 0L == timestamp ? System.currentTimeMillis() : timestamp;
    }


    /**
     * 获取GPS信号强度
     *
     * @return GPS信号强度
     */
    public int getGPSRssi() {
        return gpsRssi;
    }

    /**
     * 获取定位数据方向角
     *
     * @return 定位数据方向角
     */
    public double getDirection() {
        return direction;
    }

    public float getDeltaAngle() {
        return deltaAngle;
    }

    public float getDeltaSpeed() {
        return deltaSpeed;
    }

    public int getMotion() {
        return motion;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    /**
     * 相对于地理北顺时针角度
     */
    public void setPhoneDirection(double phoneDirection) {
        this.phoneDirection = phoneDirection;
    }

    /**
     * 相对于地理北顺时针角度
     */
    public double getPhoneDirection() {
        return phoneDirection;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setFusionProvider(String fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    public void setSourceProvider(String sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public void setMotion(int motion) {
        this.motion = motion;
    }

    public void setDeltaAngle(float deltaAngle) {
        this.deltaAngle = deltaAngle;
    }

    public void setDeltaSpeed(float deltaSpeed) {
        this.deltaSpeed = deltaSpeed;
    }

    public void setMainConfidence(double mainConfidence) {
        this.mainConfidence = mainConfidence;
    }

    /**
     * Two locations are equal when latitude and longitude agree after multiplying by 1e6 and
     * truncating toward zero, and direction matches exactly. Example: 39.90876541 and 39.90876549
     * both become 39908765 and compare equal; accuracy, speed, time and provider are ignored. A
     * NaN direction never matches under ==, so such a location is unequal even to itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        if (obj instanceof NavLocation) {
            NavLocation that = (NavLocation) obj;
            // The scaled values fit in an int: 180 degrees times 1e6 is 180000000, well below
            // Integer.MAX_VALUE.
            int thatLat = (int) (that.latitude * 1E6);
            int thatLon = (int) (that.longitude * 1E6);
            int thisLat = (int) (this.latitude * 1E6);
            int thisLon = (int) (this.longitude * 1E6);
            boolean theSameLat = thatLat == thisLat;
            boolean theSameLon = thatLon == thisLon;
            boolean theSameDirection = that.direction == this.direction;

            return theSameLat && theSameLon && theSameDirection;
        }

        return false;
    }

    /**
     * 克隆实例
     *
     * @return 克隆实例
     */
    public NavLocation copy() {
        // Object.clone makes a shallow copy, so the clone shares poiList, extra, motionInfo and
        // geoLocation with this instance. If cloning throws, the error is logged and a default
        // NavLocation is returned, so callers never get null but may get an empty location.
        NavLocation instance = null;

        try {
            /* 克隆实例 */
            instance = (NavLocation) super.clone();
        } catch (Exception e) {
            TLog.e("[navLoc]", 1, e.getMessage());
            instance = new NavLocation();
        }

        return instance;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Routes to copy, which catches clone failures itself, so the declared
        // CloneNotSupportedException is never thrown from here.
        return copy();
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setAreaStat(int areaStat) {
        this.areaStat = areaStat;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setInOutStatus(int inOutStatus) {
        this.inOutStatus = inOutStatus;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setIndoorLocationType(int indoorLocationType) {
        this.indoorLocationType = indoorLocationType;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }


    public void setFakeReason(int fakeReason) {
        this.fakeReason = fakeReason;
    }


    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setMockGps(int mockGps) {
        this.mockGps = mockGps;
    }

    public void setCityPhoneCode(String cityPhoneCode) {
        this.cityPhoneCode = cityPhoneCode;
    }

    public void setPoiList(List<TencentPoi> poiList) {
        this.poiList = poiList;
    }

    /**
     * Kept separate from the double direction; getBearing and the adapter's getBearing read this
     * float, and fromRoute leaves it at 0.
     */
    private float bearing;

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    public void setGpsRssi(int gpsRssi) {
        this.gpsRssi = gpsRssi;
    }

    public void setIndoorBuildingId(String indoorBuildingId) {
        this.indoorBuildingId = indoorBuildingId;
    }

    public void setIndoorBuildingFloor(String indoorBuildingFloor) {
        this.indoorBuildingFloor = indoorBuildingFloor;
    }

    public void setMotionInfo(TencentMotion motionInfo) {
        this.motionInfo = motionInfo;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public void setExtra(Bundle extra) {
        this.extra = extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
