/*
 * Describes one route point: a location, name, uid, indoor building id and floor, a pass-point
 * type and a battery charge percentage. Equality and hashing rest only on name, location and uid.
 * Two nodes that differ only in building, floor, pass-point type or charge are therefore equal and
 * hash alike.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

/**
 * @description 节点信息
 */
public class RouteNode {

  private GeoCoordinate location;
  private String name;
  private String uid;
  private String indoorBuildingId;
  private String indoorBuildingFloor;   //所在楼层
  private int passPointType;        //通过点类型
  private int chargePercent;            //电池电量百分比

  public RouteNode() {
    this.passPointType = 0;
    // New nodes start with pass-point type 0 and charge percent 90. setChargePercent accepts any
    // int, with no check against a 0 to 100 range.
    this.chargePercent = 90;
  }

  public GeoCoordinate getLocation() {
    return location;
  }

  public void setLocation(GeoCoordinate location) {
    this.location = location;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getIndoorBuildingId() {
    return indoorBuildingId;
  }

  public void setIndoorBuildingId(String indoorBuildingId) {
    this.indoorBuildingId = indoorBuildingId;
  }

  public String getIndoorBuildingFloor() {
    return indoorBuildingFloor;
  }

  public void setIndoorBuildingFloor(String indoorBuildingFloor) {
    this.indoorBuildingFloor = indoorBuildingFloor;
  }

  public int getPassPointType() {
    return passPointType;
  }

  public void setPassPointType(int passPointType) {
    this.passPointType = passPointType;
  }

  public int getChargePercent() {
    return chargePercent;
  }

  public void setChargePercent(int chargePercent) {
    this.chargePercent = chargePercent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Below API 19, equality falls back to Object identity, so distinct nodes compare unequal.
    // RouteResultNode reaches this same path through super.equals.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.equals(o);
    }
    RouteNode routeNode = (RouteNode) o;
    return Objects.equals(name, routeNode.name) &&
        Objects.equals(location, routeNode.location) &&
        Objects.equals(uid, routeNode.uid);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }
    return Objects.hash(name, location, uid);
  }
}
