package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 电子眼：限速、位置、距离与说明文字。
 */
public class ElectronicEye {
    /**
     * The protected fields are filled by subclasses, and only tag has a setter.
     */
    protected int limitSpeed;
    protected LatLng latlng;
    protected int distance;
    protected String tag;

    public int getLimitSpeed() {
        return limitSpeed;
    }

    /**
     * Returns the latlng field, which is null until set.
     */
    public LatLng getPoint() {
        return latlng;
    }

    public int getDistance() {
        return distance;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
