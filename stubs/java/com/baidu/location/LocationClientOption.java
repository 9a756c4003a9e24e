// Stand-in for the Baidu location SDK (a device service with native code): request options.
package com.baidu.location;

public class LocationClientOption {
    private boolean needAddress;
    private boolean openGps;
    private String coorType = "gcj02";

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /**
     * Stored and never read, so no coordinates are converted, unlike Baidu's.
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
