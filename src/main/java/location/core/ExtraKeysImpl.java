/*
 * Implements the bridge's extra-key hooks. It reads and writes raw payloads under "raw_data",
 * "raw_query" and "raw_gps" in a location's extra Bundle, and a "request_raw_data" flag in a
 * request's extras. It also forwards logging, library loading, coordinate conversion and context
 * setup to other classes. The static fields are shared by every instance, so a setter called on
 * one instance changes the value seen by all of them.
 */
package location.core;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.geolocation.bridge.IExtraKeys;
import com.tencent.map.geolocation.databus.DataProListener;

public class ExtraKeysImpl implements IExtraKeys {

    /**
     * Created on the first getBusDataGenerator call and reused after that.
     */
    private static BusDataGenerator sDataGenerator;
    public static boolean mNetworkDebugEnabled = false;
    public static boolean mMockFilterEnabled = true; // default: enable mock check

    @Override
    public void enableMockLocationFilter(boolean enable) {
        mMockFilterEnabled = enable;
        LocationLog.info("LOG","enableMockLocationFilter:"+enable);
    }

    /**
     * Both the context and its application context must be non-null; otherwise a
     * NullPointerException is thrown before AppContext is touched.
     */
    @Override
    public void setContext(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }

        if (context.getApplicationContext() == null) {
            throw new NullPointerException("application context is null");
        }

        AppContext.init(context);
        AppContext.setEnabled(true);
    }

    @Override
    public void enableNetworkDebug(boolean enable) {
        mNetworkDebugEnabled = enable;
        // Stored inverted: enabling network debug records false for "set_is_vdr_use_gps", and
        // disabling records true.
        Diagnostics.put("set_is_vdr_use_gps", !enable);
        LocationLog.info("LOG","enableIntelligentNetworkDebug:"+enable);
    }

    /**
     * Returns null for a null location or when "raw_data" is absent from the extras.
     */
    @Override
    public byte[] getRawData(TencentLocation tencentLocation) {
        if(tencentLocation == null) {
            return null;
        }
        Bundle bundle = tencentLocation.getExtra();
        byte[] rawData = bundle.getByteArray("raw_data");
        return rawData;
    }

    /**
     * The location must be non-null here. The bytes are stored with Byte.class as the checked
     * element type, and the same location is returned so the call can be chained.
     */
    @Override
    public TencentLocation setRawData(TencentLocation tencentLocation, byte[] bytes) {
        Bundle bundle = tencentLocation.getExtra();
        BundleUtil.putValueChecked(bundle, "raw_data", bytes, Byte.class);
        return tencentLocation;
    }

    @Override
    public String getRawQuery(TencentLocation tencentLocation) {
        if(tencentLocation == null) {
            return null;
        }
        Bundle bundle = tencentLocation.getExtra();
        String rawQuery = bundle.getString("raw_query");
        return rawQuery;
    }

    @Override
    public void setRawQuery(TencentLocation tencentLocation, String query) {
        if(tencentLocation == null) {
            return ;
        }
        Bundle bundle = tencentLocation.getExtra();
        BundleUtil.putValue(bundle, "raw_query", query, String.class);
    }

    @Override
    public Location getRawGps(TencentLocation tencentLocation) {
        if(tencentLocation == null) {
            return null;
        }
        Bundle bundle = tencentLocation.getExtra();
        Location rawGps = (Location)bundle.getParcelable("raw_gps");
        return rawGps;
    }

    /**
     * Any exception from reading the extras or storing the Location is swallowed, so this setter
     * never throws once the null check passes.
     */
    @Override
    public void setRawGps(TencentLocation tencentLocation, Location gps) {
        if(tencentLocation == null) {
            return;
        }
        try {
            Bundle bundle = tencentLocation.getExtra();
            BundleUtil.putValue(bundle, "raw_gps", gps, Parcelable.class);
        } catch (Exception e) {};
    }

    /**
     * A null request comes back as null; otherwise the flag is written into the request's extras
     * and the same request is returned.
     */
    @Override
    public TencentLocationRequest setRequestRawData(TencentLocationRequest request, boolean requestRawData) {
        if(request != null) {
            Bundle bundle = request.getExtras();
            bundle.putBoolean("request_raw_data", requestRawData);
        }
        return request;
    }

    /**
     * Bundle.getBoolean yields false when the key was never set, so a request never passed to
     * setRequestRawData reads as false.
     */
    @Override
    public boolean isRequestRawData(TencentLocationRequest request) {
        if(request == null) {
            return false;
        }
        Bundle bundle = request.getExtras();
        return bundle.getBoolean("request_raw_data");
    }

    /**
     * Levels of 1001 and above use the three-argument log call; lower levels use the four-argument
     * overload with null as the last argument.
     */
    @Override
    public void logCallbackFromJni(int level, String tag, String msg) {
        if(level>=1001) {
            LocationLog.log(level, tag, msg);
        }
        else {
            LocationLog.log(level, tag, msg, null);
        }
    }

    /**
     * A null context returns 0 without running the check.
     */
    @Override
    public int isInsIllegalApp(Context context) {
        if(context == null) {
            return 0;
        }
        else {
            return IllegalAppChecker.check(context);
        }
    }

    /**
     * "gps" wins whenever the fix comes from GPS. A network fix is "wifi" only when "wifi_ap_num"
     * is at least 3, and "cell" otherwise. A network fix with wifi_ap_num 2 gives "cell", and so
     * does a missing key, which reads as 0. A null location gives "".
     */
    @Override
    public String getLocationSource(TencentLocation tencentLocation) {
        if(tencentLocation == null) {
            return "";
        }

        int atGps = 0;
        int atNet = 0;
        int wifiNum = 0;

        atGps = (TencentLocationUtils.isFromGps(tencentLocation)) ? 1 : 0;
        atNet = (TencentLocationUtils.isFromNetwork(tencentLocation)) ? 1 : 0;
        wifiNum = tencentLocation.getExtra().getInt("wifi_ap_num");

        return (atGps==1)?"gps":((atNet==1&&wifiNum>=3)?"wifi":"cell");
    }

    @Override
    public boolean isTencentExtraKeysDIDI_INTERNAL() {
        return false;
    }

    @Override
    public boolean isTencentExtraKeysTENCENT_INTERNAL() {
        return true;
    }

    @Override
    public void loadLibrary(String path) {
        System.load(path);
    }

    /**
     * Levels 0, 1, 3, 4 and 7 return true; every other value, including negatives, returns false.
     */
    @Override
    public boolean isAllowedLevel(int level) {
        if (level == 0
                || level == 1
                || level == 3
                || level == 4
                || level == 7) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean wgs84ToGcj02(double[] wgsLatLon, double[] gcjLatLon) {
        return CryptoUtil.wgs84ToGcj02(wgsLatLon, gcjLatLon);
    }

    @Override
    public DataProListener getBusDataGenerator() {
        if (sDataGenerator == null) {
            sDataGenerator = new BusDataGenerator();
        }

        return sDataGenerator;
    }
}
