package com.tencent.map.fusionlocation.observer;

import com.tencent.map.fusionlocation.model.TencentLocationDirection;

import java.util.Observable;
import java.util.Observer;

/**
 * 方向传感器观察者。
 */
public abstract class TencentLocationDirectionObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        // Other objects published on the same observable, and null, are ignored.
        if (arg instanceof TencentLocationDirection) {
            onDirectionChanged((TencentLocationDirection) arg);
        }
    }

    public abstract void onDirectionChanged(TencentLocationDirection direction);
}
