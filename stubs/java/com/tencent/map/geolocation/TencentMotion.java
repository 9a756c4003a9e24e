// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

/** The device's motion state (still, walking, driving...) as the SDK guesses it. */
public class TencentMotion {
    private int subType;
    private float subConfidence;

    public int getSubType() {
        return subType;
    }

    public float getSubConfidence() {
        return subConfidence;
    }
}
