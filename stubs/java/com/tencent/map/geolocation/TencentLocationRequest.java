// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private long interval = 5000;
    private int requestLevel;
    private boolean allowGps = true, allowDirection, backgroundMode;
    private String qq;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        allowGps = allow;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allow) {
        allowDirection = allow;
        return this;
    }

    public TencentLocationRequest setQQ(String qq) {
        this.qq = qq;
        return this;
    }

    public boolean ismBackgroundMode() {
        return backgroundMode;
    }
}
