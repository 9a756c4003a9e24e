package com.tencent.map.fusionlocation.observer;

import com.tencent.map.fusionlocation.model.TencentLocationPermission;

import java.util.Observable;
import java.util.Observer;

/**
 * 定位状态（权限、开关）观察者。
 */
public abstract class TencentLocationPermissionObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        // Other published objects and null are ignored, so this observer can share an observable
        // with others.
        if (arg instanceof TencentLocationPermission) {
            onPermissionChanged((TencentLocationPermission) arg);
        }
    }

    public abstract void onPermissionChanged(TencentLocationPermission permission);
}
