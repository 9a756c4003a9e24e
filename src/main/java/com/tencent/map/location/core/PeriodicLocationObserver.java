/*
 * Caches the latest location, NMEA and GNSS values pushed by the location SDK, and re-sends all
 * three to a GeoLocationObserver on the main looper once per interval, whether or not they
 * changed. The loop starts in the constructor and reschedules itself until deactivate is called.
 * Values may be null before the first update.
 */
package com.tencent.map.location.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.location.api.GeoLocationObserver;

/**
 * @description: 使用handler轮询发送给外部listener的定位数据
 */
class PeriodicLocationObserver extends TencentGeoLocationObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Written by SDK callbacks without synchronisation and read by the main-looper task.
     */
    private TencentGeoLocation geoLocation;
    private String nmeaMsg;
    private TencentGnssInfo gnssInfo;

    /**
     * Volatile so that a deactivate call from any thread is seen by the main-looper task.
     */
    private volatile boolean active = true;

    private final GeoLocationObserver target;

    public PeriodicLocationObserver(final GeoLocationObserver observer, final int interval) {
        target = observer;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Once inactive, the task returns without reposting, which ends the loop.
                if (!active){
                    return;
                }
                //正常运行则先重新延迟，再执行任务
                //1.删除原有的延时调用
                handler.removeCallbacks(this);
                //2.重新延迟指定时间
                handler.postDelayed(this, interval);
                //位置主动上报
                observer.onGeoLocationChanged(geoLocation);
                observer.onNmeaMsgChanged(nmeaMsg);
                observer.onGNSSInfoChanged(gnssInfo);
            }
        };
        // geoLocation is still null here, so the first delivery always waits one interval.
        if (geoLocation != null){
            handler.post(task);
        } else {
            handler.postDelayed(task, interval);
        }
    }

    public GeoLocationObserver getTarget() {
        return target;
    }

    public void deactivate() {
        active = false;
    }

    @Override
    public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        geoLocation = tencentGeoLocation;
    }

    @Override
    public void onNmeaMsgChanged(String s) {
        nmeaMsg = s;
    }

    @Override
    public void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo) {
        gnssInfo = tencentGnssInfo;
    }
}
