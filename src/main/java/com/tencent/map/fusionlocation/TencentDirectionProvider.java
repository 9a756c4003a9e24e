package com.tencent.map.fusionlocation;

import com.tencent.map.fusionlocation.model.TencentLocationDirection;
import com.tencent.map.geolocation.TencentDirectionListener;

import location.core.DirectionNotifier;

/**
 * 把定位 SDK 的方向变化发布给方向观察者。
 */
public class TencentDirectionProvider implements TencentDirectionListener {
    private DirectionNotifier observable;

    public void setDirectionObservable(DirectionNotifier observable) {
        this.observable = observable;
    }

    public void removeDirectionObservable() {
        observable = null;
    }

    @Override
    public void onDirectionChange(double direction, int accuracy) {
        // The field is read once into a local, so a removeDirectionObservable call between the
        // check and publish cannot cause a null dereference.
        DirectionNotifier target = observable;
        if (target != null) {
            // The timestamp is the time the change was received, not a time supplied by the SDK.
            target.publish(new TencentLocationDirection(direction, System.currentTimeMillis(), accuracy));
        }
    }
}
