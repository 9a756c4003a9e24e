/*
 * Wraps a location SDK client as a LiveData of MyLocation, so location updates run only while an
 * observer is active. onActive registers the listener and starts the client, and onInactive stops
 * the client and unregisters the listener. Each accepted fix is converted into an Address and a
 * MyLocation and published with setValue. The shared instance is created lazily on the main thread
 * with the application context.
 */
package com.qualavel.loveyinchuan.utils.location;

import androidx.lifecycle.LiveData;
import android.content.Context;
import androidx.annotation.MainThread;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qualavel.loveyinchuan.base.MyApplication;

public class LocationLiveData extends LiveData<MyLocation> {

    @MainThread
    public static LocationLiveData get() {
        if (sInstance == null) {
            sInstance = new LocationLiveData(
                    MyApplication.globalApplication.getApplicationContext());
        }
        return sInstance;
    }

    private BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Discards fixes with no address text or with a latitude or longitude of zero or
            // below. Nothing is emitted for them, so observers keep the last accepted location.
            if (location == null
                    || location.getLatitude() <= 0d
                    || location.getLongitude() <= 0d
                    || location.getAddress() == null
                    || location.getAddress().address == null) {
                return;
            }
            com.baidu.location.Address bdAddress = location.getAddress();
            Address address = new Address(bdAddress.country, bdAddress.countryCode, bdAddress.province,
                    bdAddress.city, bdAddress.cityCode, bdAddress.district, bdAddress.street,
                    bdAddress.streetNumber, bdAddress.address, bdAddress.adcode);
            setValue(new MyLocation(location.getLatitude(), location.getLongitude(),
                    location.getAltitude(), location.getSpeed(),
                    location.getRadius(),
                    location.getTime(), address));
        }

    };
    private LocationClient locationClient;

    private static LocationLiveData sInstance;

    private LocationLiveData(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // Address lookup is needed because the listener drops any fix whose address text is
        // missing.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Requests coordinates in the bd09ll system, which is what MyLocation's latitude and
        // longitude then hold.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
    }

    @Override
    protected void onActive() {
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    @Override
    protected void onInactive() {
        locationClient.stop();
        locationClient.unRegisterLocationListener(listener);
    }
}
