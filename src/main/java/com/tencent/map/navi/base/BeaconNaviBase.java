/*
 * Base for result callbacks: initBeacon passes the context to BeaconHelper.init, and release does
 * nothing here.
 */
package com.tencent.map.navi.base;

import android.content.Context;

import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.car.ResultCallback;

public abstract class BeaconNaviBase implements ResultCallback {

    public void initBeacon(Context context) {
        BeaconHelper.init(context);
    }

    public void release() {
    }

}
