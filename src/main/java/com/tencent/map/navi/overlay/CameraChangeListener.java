/*
 * Component whose empty camera-position callback a subclass overrides to react to map camera
 * changes.
 */
package com.tencent.map.navi.overlay;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * 视图变化监听器
 */
public abstract class CameraChangeListener extends NaviComponent {
    public void onCameraChange(CameraPosition cameraPosition) {

    }
}
