/*
 * Describes the traffic condition of one road segment: its start and end coordinates, the offsets
 * from the start where congestion begins and ends, a shape type, predicted speed, pass time,
 * length and congestion state. No constructor is declared, so both coordinates start null and
 * every integer starts at zero. equals and hashCode cover all nine fields.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

/**
 * @description 路段拥堵信息
 */
public class RouteEvent {

  // 路段起点gps经纬度
  private GeoCoordinate startPoint;
  // 路段终点gps经纬度
  private GeoCoordinate endPoint;
  // 拥堵起始点对起点的坐标偏移量
  private int coorStart;
  // 拥堵结束点对起点的坐标偏移量
  private int coorEnd;
  // 该路段坐标串类型
  private int shapeType;
  // 预测实时车速
  private int speedKmph;
  // 通过路段预估时间
  private int passTime;
  // 路段长度
  private int length;
  // 路线拥堵状态
  private int roadCond;

  public GeoCoordinate getStartPoint() {
    return startPoint;
  }

  public void setStartPoint(GeoCoordinate startPoint) {
    this.startPoint = startPoint;
  }

  public GeoCoordinate getEndPoint() {
    return endPoint;
  }

  public void setEndPoint(GeoCoordinate endPoint) {
    this.endPoint = endPoint;
  }

  public int getCoorStart() {
    return coorStart;
  }

  public void setCoorStart(int coorStart) {
    this.coorStart = coorStart;
  }

  public int getCoorEnd() {
    return coorEnd;
  }

  public void setCoorEnd(int coorEnd) {
    this.coorEnd = coorEnd;
  }

  public int getShapeType() {
    return shapeType;
  }

  public void setShapeType(int shapeType) {
    this.shapeType = shapeType;
  }

  public int getSpeedKmph() {
    return speedKmph;
  }

  public void setSpeedKmph(int speedKmph) {
    this.speedKmph = speedKmph;
  }

  public int getPassTime() {
    return passTime;
  }

  public void setPassTime(int passTime) {
    this.passTime = passTime;
  }

  public int getLength() {
    return length;
  }

  public void setLength(int length) {
    this.length = length;
  }

  public int getRoadCond() {
    return roadCond;
  }

  public void setRoadCond(int roadCond) {
    this.roadCond = roadCond;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    // java.util.Objects exists only from API 19. Below that, equality falls back to Object
    // identity, so distinct events never compare equal there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.equals(o);
    }

    RouteEvent that = (RouteEvent) o;

    // The seven integers are compared first. The two coordinates come last through Objects.equals,
    // which treats two nulls as equal and otherwise uses GeoCoordinate's own equals.
    return coorStart == that.coorStart &&
        coorEnd == that.coorEnd &&
        shapeType == that.shapeType &&
        speedKmph == that.speedKmph &&
        passTime == that.passTime &&
        length == that.length &&
        roadCond == that.roadCond &&
        Objects.equals(startPoint, that.startPoint) &&
        Objects.equals(endPoint, that.endPoint);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }

    // Hashes the same nine fields equals uses, so equal events hash alike. Argument order sets the
    // hash value but not its consistency with equals.
    return Objects.hash(startPoint, endPoint, coorStart, coorEnd,
        shapeType, speedKmph, passTime, length, roadCond);
  }
}
