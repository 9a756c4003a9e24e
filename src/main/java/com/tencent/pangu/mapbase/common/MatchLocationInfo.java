/*
 * Carries one matched location: the raw position, a road-level match, a list of per-route matches
 * and extra data, plus a main route id and integer type and status codes. The no-argument
 * constructor fills every object field except mainRouteId with a fresh empty instance, so those
 * getters return non-null until a setter stores null. equals and hashCode compare all eight fields
 * and treat a null field as equal only to null.
 */
package com.tencent.pangu.mapbase.common;

import java.util.ArrayList;

public class MatchLocationInfo {

  /**
   * Fields are package-private, so classes in this package can write them directly. roadResult has
   * no setter, so code outside the package changes it only through the object returned by
   * getRoadResult.
   */
  String mainRouteId;
  int posType;
  int posSubType;
  PosPoint originPos;
  RoadMatchResult roadResult;
  ArrayList<MatchResult> routeResult;
  int matchStatus;
  ExtraInfo extraInfo;

  public MatchLocationInfo() {
    originPos = new PosPoint();
    roadResult = new RoadMatchResult();
    // routeResult starts empty rather than null. setRouteResult stores the caller's list itself,
    // so later changes to that list show through this object.
    routeResult = new ArrayList<>();
    extraInfo = new ExtraInfo();
  }

  public String getMainRouteId() {
    return mainRouteId;
  }

  public int getPosType() {
    return posType;
  }

  public int getPosSubType() {
    return posSubType;
  }

  public PosPoint getOriginPos() {
    return originPos;
  }

  public RoadMatchResult getRoadResult() {
    return roadResult;
  }

  public ArrayList<MatchResult> getRouteResult() {
    return routeResult;
  }

  public int getMatchStatus() {
    return matchStatus;
  }

  public ExtraInfo getExtraInfo() {
    return extraInfo;
  }

  public void setMainRouteId(String mainRouteId) {
    this.mainRouteId = mainRouteId;
  }

  public void setPosType(int posType) {
    this.posType = posType;
  }

  public void setPosSubType(int posSubType) {
    this.posSubType = posSubType;
  }

  public void setOriginPos(PosPoint originPos) {
    this.originPos = originPos;
  }

  public void setMatchStatus(int matchStatus) {
    this.matchStatus = matchStatus;
  }

  public void setRouteResult(ArrayList<MatchResult> routeResult) {
    this.routeResult = routeResult;
  }

  public void setExtraInfo(ExtraInfo extraInfo) {
    this.extraInfo = extraInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MatchLocationInfo that = (MatchLocationInfo) o;

    if (matchStatus != that.matchStatus) {
      return false;
    }
    if (posType != that.posType) {
      return false;
    }
    if (posSubType != that.posSubType) {
      return false;
    }
    // Null-safe comparison: two nulls match, and a null never matches a non-null.
    if (mainRouteId != null ? !mainRouteId.equals(that.mainRouteId) : that.mainRouteId != null) {
      return false;
    }
    if (originPos != null ? !originPos.equals(that.originPos) : that.originPos != null) {
      return false;
    }
    if (roadResult != null ? !roadResult.equals(that.roadResult) : that.roadResult != null) {
      return false;
    }
    if (routeResult != null ? !routeResult.equals(that.routeResult) : that.routeResult != null) {
      return false;
    }
    return extraInfo != null ? extraInfo.equals(that.extraInfo) : that.extraInfo == null;
  }

  @Override
  public int hashCode() {
    // Applies the 31-multiplier hash over the same eight fields equals compares, so equal objects
    // get equal hashes; a null field adds 0.
    int result = mainRouteId != null ? mainRouteId.hashCode() : 0;
    result = 31 * result + posType;
    result = 31 * result + posSubType;
    result = 31 * result + (originPos != null ? originPos.hashCode() : 0);
    result = 31 * result + (roadResult != null ? roadResult.hashCode() : 0);
    result = 31 * result + (routeResult != null ? routeResult.hashCode() : 0);
    result = 31 * result + matchStatus;
    result = 31 * result + (extraInfo != null ? extraInfo.hashCode() : 0);
    return result;
  }
}
