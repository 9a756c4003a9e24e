package com.qualavel.loveyinchuan.home.model;

/**
 * 附近停车场：名称、位置、距离（服务端给米，页面换算后显示）、剩余/总车位和经纬度；按距离排序
 */
public class ParkingInfo implements Comparable<ParkingInfo> {
    private String parkinglotName;
    private String position;
    private String distance;
    private int remainingParkingSpace;
    private int totalParkingSpace;
    private double latitude;
    private double longitude;

    public String getParkinglotName() {
        return parkinglotName;
    }

    public void setParkinglotName(String parkinglotName) {
        this.parkinglotName = parkinglotName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getRemainingParkingSpace() {
        return remainingParkingSpace;
    }

    public void setRemainingParkingSpace(int remainingParkingSpace) {
        this.remainingParkingSpace = remainingParkingSpace;
    }

    public int getTotalParkingSpace() {
        return totalParkingSpace;
    }

    public void setTotalParkingSpace(int totalParkingSpace) {
        this.totalParkingSpace = totalParkingSpace;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 按距离由近到远：距离是换算后的显示文字（如 "850m"、"1.2km"），比较前换回米
     */
    @Override
    public int compareTo(ParkingInfo o) {
        // Distances are compared in metres. For example, "850m" becomes 850 and "1.2km" becomes
        // 1200, so the 850 m lot comes first. Null or unparseable values sort last and compare
        // equal to each other.
        return Double.compare(metres(distance), metres(o.distance));
    }

    private static double metres(String d) {
        // null maps to MAX_VALUE so that entry sorts after every real distance.
        if (d == null) return Double.MAX_VALUE;
        try {
            // "km" is checked before "m" because "1.2km" also ends with "m"; "1.2km" gives 1.2 *
            // 1000 = 1200.
            if (d.endsWith("km")) return Double.parseDouble(d.substring(0, d.length() - 2)) * 1000;
            if (d.endsWith("m")) return Double.parseDouble(d.substring(0, d.length() - 1));
            // A bare number is read as metres, so "300" gives 300.
            return Double.parseDouble(d);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
