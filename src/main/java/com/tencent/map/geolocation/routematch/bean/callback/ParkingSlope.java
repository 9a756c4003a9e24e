package com.tencent.map.geolocation.routematch.bean.callback;

/**
 * 停车场坡道：连接的楼层、类型、角度、高度与长度。
 */
public class ParkingSlope {
    /**
     * There are no getters, so toString is the only way to read these fields. Example output:
     * ParkingSlope{from=-1, to=-2, type=0, angle=5.0, height=3.0, length=20.0}.
     */
    private int parkingSlopeFromFloor;
    private int parkingSlopeToFloor;
    private int parkingSlopeType;
    private float parkingSlopeAngle;
    private float parkingSlopeHeight;
    private float parkingSlopeLength;

    public void setParkingSlopeFromFloor(int parkingSlopeFromFloor) {
        this.parkingSlopeFromFloor = parkingSlopeFromFloor;
    }

    public void setParkingSlopeToFloor(int parkingSlopeToFloor) {
        this.parkingSlopeToFloor = parkingSlopeToFloor;
    }

    public void setParkingSlopeType(int parkingSlopeType) {
        this.parkingSlopeType = parkingSlopeType;
    }

    public void setParkingSlopeAngle(float parkingSlopeAngle) {
        this.parkingSlopeAngle = parkingSlopeAngle;
    }

    public void setParkingSlopeHeight(float parkingSlopeHeight) {
        this.parkingSlopeHeight = parkingSlopeHeight;
    }

    public void setParkingSlopeLength(float parkingSlopeLength) {
        this.parkingSlopeLength = parkingSlopeLength;
    }

    @Override
    public String toString() {
        return "ParkingSlope{from=" + parkingSlopeFromFloor + ", to=" + parkingSlopeToFloor + ", type="
                + parkingSlopeType + ", angle=" + parkingSlopeAngle + ", height=" + parkingSlopeHeight
                + ", length=" + parkingSlopeLength + '}';
    }
}
