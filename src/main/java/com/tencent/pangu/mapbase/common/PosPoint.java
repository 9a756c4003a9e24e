/*
 * Records one positioning fix: a geographic coordinate, a Mercator centimetre position, a
 * timestamp, a source type, altitude, course, speed, a speed-availability flag and an accuracy
 * value. The constructor creates both coordinate objects, and numeric fields otherwise start at
 * zero. Equality and hashing cover every field except speedAvailable, so two fixes that differ
 * only in that flag are equal and hash alike.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class PosPoint {

  private GeoCoordinate geoCoordinate;
  private MercatorCentimeterPos centimeterPos;
  private long timestamp;
  private int sourceType;
  private float alt;
  private float course;
  private float speed;
  private int speedAvailable;
  private float posAcc;

  public PosPoint() {
    geoCoordinate = new GeoCoordinate();
    centimeterPos = new MercatorCentimeterPos();
    // speedAvailable starts at 1, the only non-zero numeric default.
    speedAvailable = 1;
  }

  public GeoCoordinate getGeoCoordinate() {
    return geoCoordinate;
  }

  public MercatorCentimeterPos getCentimeterPos() {
    return centimeterPos;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public int getSourceType() {
    return sourceType;
  }

  public float getAlt() {
    return alt;
  }

  public float getCourse() {
    return course;
  }

  public float getSpeed() {
    return speed;
  }

  public int getSpeedAvailable() {
    return speedAvailable;
  }

  public float getPosAcc() {
    return posAcc;
  }

  public void setGeoCoordinate(GeoCoordinate geoCoordinate) {
    this.geoCoordinate = geoCoordinate;
  }

  public void setCentimeterPos(MercatorCentimeterPos centimeterPos) {
    this.centimeterPos = centimeterPos;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setSourceType(int sourceType) {
    this.sourceType = sourceType;
  }

  public void setAlt(float alt) {
    this.alt = alt;
  }

  public void setCourse(float course) {
    this.course = course;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setSpeedAvailable(int speedAvailable) {
    this.speedAvailable = speedAvailable;
  }

  public void setPosAcc(float posAcc) {
    this.posAcc = posAcc;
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
    // identity, which after the same-instance check means false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.equals(o);
    }

    PosPoint posPoint = (PosPoint) o;

    // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which matches how the
    // boxed floats hash in Objects.hash, so equal points hash alike.
    return timestamp == posPoint.timestamp
        && sourceType == posPoint.sourceType
        && Float.compare(posPoint.alt, alt) == 0
        && Float.compare(posPoint.course, course) == 0
        && Float.compare(posPoint.speed, speed) == 0
        && Float.compare(posPoint.posAcc, posAcc) == 0
        && Objects.equals(geoCoordinate, posPoint.geoCoordinate)
        && Objects.equals(centimeterPos, posPoint.centimeterPos);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }

    // Objects.hash boxes the primitives; its field list is exactly the one equals compares.
    return Objects
        .hash(geoCoordinate, centimeterPos, timestamp, sourceType, alt, course, speed, posAcc);
  }
}
