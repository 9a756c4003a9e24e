/*
 * Connects a heading listener to a fusion-backed sensor: start builds the sensor from the
 * application context, gives it the listener and starts it, while stop does nothing until start
 * has run.
 */
package com.tencent.map.heading;

import android.content.Context;

public class HeadingManager{
    Context mContext;
    HeadingProvider.HeadingListener listener;
    HeadingProvider.HeadingSensor sensor;
    public HeadingManager(Context context, HeadingProvider.HeadingListener listener) {
        this.mContext = context;
        this.listener = listener;
    }
    public void start() {
        sensor = new FusionHeadingSensor(mContext.getApplicationContext());
        sensor.setListener(listener);
        sensor.start();
    }
    public void stop(){
        if(sensor != null){
            sensor.stop();
        }
    }
}
