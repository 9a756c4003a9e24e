// Stand-in for the Baidu location SDK (a device service with native code): the position comes from a setting,
// the system property baidu.location ("latitude,longitude", in the coordinate type asked for); without it no result.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * start() locates once (the option sets no scan span) and hands the result to the listeners on the main thread.
 * The address is looked up from the position as the SDK's reverse look-up does, over the districts this stand-in
 * knows (Yinchuan's, by their centres): the nearest one within 50 km; farther out the result has no address.
 */
public class LocationClient {
    public static final String POSITION_PROPERTY = "baidu.location";
    /** name, administrative code, latitude, longitude of the centre */
    private static final Object[][] DISTRICTS = {
            {"兴庆区", "640104", 38.4736, 106.2880},
            {"西夏区", "640105", 38.4920, 106.1563},
            {"金凤区", "640106", 38.4729, 106.2426},
            {"永宁县", "640121", 38.2771, 106.2531},
            {"贺兰县", "640122", 38.5545, 106.3496},
            {"灵武市", "640181", 38.1027, 106.3400},
    };
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private Handler main;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers at most once per call, and nothing when the setting is missing or malformed.
     * Baidu's SDK still reports a result, carrying an error type.
     */
    public void start() {
        BDLocation location = locate(System.getProperty(POSITION_PROPERTY));
        if (location == null) {
            return;
        }
        main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        // Each start makes its own handler, so this cancels only the latest start's pending
        // delivery.
        if (main != null) {
            main.removeCallbacksAndMessages(null);
        }
    }

    /** The position the setting gives, or null when it is missing or not "latitude,longitude". */
    private BDLocation locate(String setting) {
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length != 2) {
            return null;
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return new BDLocation(latitude, longitude, time, option.isNeedAddress() ? address(latitude, longitude) : null);
    }

    private static Address address(double latitude, double longitude) {
        Object[] nearest = null;
        double best = 50000;
        for (Object[] district : DISTRICTS) {
            double d = distance(latitude, longitude, (double) district[2], (double) district[3]);
            if (d <= best) {
                best = d;
                nearest = district;
            }
        }
        if (nearest == null) {
            return null;
        }
        Address address = new Address();
        address.country = "中国";
        address.countryCode = "0";
        address.province = "宁夏回族自治区";
        address.city = "银川市";
        address.cityCode = "360";
        address.district = (String) nearest[0];
        address.adcode = (String) nearest[1];
        address.address = address.country + address.province + address.city + address.district;
        return address;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
