package com.tencent.map.fusionlocation.observer;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;

import java.util.Observable;
import java.util.Observer;

/**
 * 融合定位观察者：按发布的对象分到定位、GNSS 信息与 NMEA 语句三个回调。
 */
public class TencentGeoLocationObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        // The callback is chosen by runtime type. Other argument types and null are ignored.
        if (arg instanceof TencentGeoLocation) {
            onGeoLocationChanged((TencentGeoLocation) arg);
        } else if (arg instanceof TencentGnssInfo) {
            onGNSSInfoChanged((TencentGnssInfo) arg);
        } else if (arg instanceof String) {
            onNmeaMsgChanged((String) arg);
        }
    }

    /**
     * The default handlers do nothing, so subclasses override only what they need.
     */
    public void onGeoLocationChanged(TencentGeoLocation geoLocation) {
    }

    public void onGNSSInfoChanged(TencentGnssInfo gnssInfo) {
    }

    public void onNmeaMsgChanged(String nmea) {
    }
}
