/*
 * Carries the indoor part of one map-match feedback node: whether the position is in parking,
 * building and floor identifiers, a link type, floor numbers and a ParkingSlope.
 * MapMatchFeedbackInfo.build creates one per node from that node's indoor JSON object and attaches
 * it with setIndoor. The class itself only stores and prints values.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

public class IndoorData {
    private boolean isInParking;
    private String buildingID;
    private String floorName;
    private int buildingLinkType;
    private int buildingFloor;
    private int parkingFloorIdx;
    /**
     * Held by reference; the setter stores the given object as is, and toString prints it through
     * its own toString, or as null when unset.
     */
    private ParkingSlope parkingSlope;

    /**
     * Strings are wrapped in single quotes, so an unset ID prints as 'null'.
     */
    @Override
    public String toString() {
        return "IndoorData{" +
                "isInParking=" + isInParking +
                ", buildingID='" + buildingID + '\'' +
                ", floorName='" + floorName + '\'' +
                ", buildingLinkType=" + buildingLinkType +
                ", buildingFloor=" + buildingFloor +
                ", parkingFloorIdx=" + parkingFloorIdx +
                ", parkingSlope=" + parkingSlope +
                '}';
    }

    public boolean isInParking() {
        return isInParking;
    }

    public void setInParking(boolean inParking) {
        isInParking = inParking;
    }

    public String getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getBuildingLinkType() {
        return buildingLinkType;
    }

    public void setBuildingLinkType(int buildingLinkType) {
        this.buildingLinkType = buildingLinkType;
    }

    public int getBuildingFloor() {
        return buildingFloor;
    }

    public void setBuildingFloor(int buildingFloor) {
        this.buildingFloor = buildingFloor;
    }

    public int getParkingFloorIdx() {
        return parkingFloorIdx;
    }

    public void setParkingFloorIdx(int parkingFloorIdx) {
        this.parkingFloorIdx = parkingFloorIdx;
    }

    public ParkingSlope getParkingSlope() {
        return parkingSlope;
    }

    public void setParkingSlope(ParkingSlope parkingSlope) {
        this.parkingSlope = parkingSlope;
    }
}
