/*
 * Describes how a position matched one route: the route id, the snapped position, the matched
 * index, several integer status codes, and yaw and bus strings. Strings default to empty and
 * sceneStatus to -1, so a fresh instance differs from one whose fields are all zero or null.
 * equals and hashCode both cover all twelve fields.
 */
package com.tencent.pangu.mapbase.common;

public class MatchResult {

  /**
   * The three String fields start as empty strings, not null, so getters return non-null until a
   * setter stores null.
   */
  private String routeId = "";
  private PosPoint matchPos;
  private int matchedIndex;
  private int sceneStatus;
  private int smartType;
  private int smartState;
  private int destinationSubtype;
  private String yawInfo = "";
  private int yawType;
  private int outwayDuringTime;
  private String busSubUid = "";
  private int subType;

  public MatchResult() {
    // sceneStatus is the only int with a non-zero default. A new instance and an otherwise
    // identical one with sceneStatus 0 are therefore unequal.
    sceneStatus = -1;
    // matchPos is created here and has no setter, so callers update it through getMatchPos rather
    // than replacing it.
    matchPos = new PosPoint();
  }

  public PosPoint getMatchPos() {
    return matchPos;
  }

  public String getRouteId() {
    return routeId;
  }

  public int getMatchedIndex() {
    return matchedIndex;
  }

  public int getSceneStatus() {
    return sceneStatus;
  }

  public int getSmartType() {
    return smartType;
  }

  public int getSmartState() {
    return smartState;
  }

  public int getDestinationSubtype() {
    return destinationSubtype;
  }

  public String getYawInfo() {
    return yawInfo;
  }

  public int getYawType() {
    return yawType;
  }

  public int getOutwayDuringTime() {
    return outwayDuringTime;
  }

  public void setRouteId(String routeId) {
    this.routeId = routeId;
  }

  public void setMatchedIndex(int matchedIndex) {
    this.matchedIndex = matchedIndex;
  }

  public void setSceneStatus(int sceneStatus) {
    this.sceneStatus = sceneStatus;
  }

  public void setSmartType(int smartType) {
    this.smartType = smartType;
  }

  public void setSmartState(int smartState) {
    this.smartState = smartState;
  }

  public void setDestinationSubtype(int destinationSubtype) {
    this.destinationSubtype = destinationSubtype;
  }

  public void setYawInfo(String yawInfo) {
    this.yawInfo = yawInfo;
  }

  public void setYawType(int yawType) {
    this.yawType = yawType;
  }

  public void setOutwayDuringTime(int outwayDuringTime) {
    this.outwayDuringTime = outwayDuringTime;
  }

  public String getBusSubUid() {
    return busSubUid;
  }

  public void setBusSubUid(String busSubUid) {
    this.busSubUid = busSubUid;
  }

  public int getSubType() {
    return subType;
  }

  public void setSubType(int subType) {
    this.subType = subType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MatchResult that = (MatchResult) o;

    // Primitive fields are checked before object fields; the order affects only how soon a
    // mismatch returns, not the result.
    if (matchedIndex != that.matchedIndex) {
      return false;
    }
    if (sceneStatus != that.sceneStatus) {
      return false;
    }
    if (smartType != that.smartType) {
      return false;
    }
    if (smartState != that.smartState) {
      return false;
    }
    if (destinationSubtype != that.destinationSubtype) {
      return false;
    }
    if (yawType != that.yawType) {
      return false;
    }
    if (outwayDuringTime != that.outwayDuringTime) {
      return false;
    }
    if (subType != that.subType) {
      return false;
    }
    // Object fields follow the null-safe pattern: they are equal when both are null, otherwise the
    // field's own equals decides, so PosPoint's rules govern matchPos.
    if (matchPos != null ? !matchPos.equals(that.matchPos) : that.matchPos != null) {
      return false;
    }
    if (routeId != null ? !routeId.equals(that.routeId) : that.routeId != null) {
      return false;
    }
    if (yawInfo != null ? !yawInfo.equals(that.yawInfo) : that.yawInfo != null) {
      return false;
    }
    return busSubUid != null ? busSubUid.equals(that.busSubUid) : that.busSubUid == null;

  }

  @Override
  public int hashCode() {
    // Starts from matchPos and folds in each field with multiplier 31, with a null object field
    // adding 0. Reordering these lines changes the hash values but keeps them consistent with
    // equals.
    int result = matchPos != null ? matchPos.hashCode() : 0;
    result = 31 * result + (routeId != null ? routeId.hashCode() : 0);
    result = 31 * result + matchedIndex;
    result = 31 * result + sceneStatus;
    result = 31 * result + smartType;
    result = 31 * result + smartState;
    result = 31 * result + destinationSubtype;
    result = 31 * result + (yawInfo != null ? yawInfo.hashCode() : 0);
    result = 31 * result + yawType;
    result = 31 * result + outwayDuringTime;
    result = 31 * result + (busSubUid != null ? busSubUid.hashCode() : 0);
    result = 31 * result + subType;
    return result;
  }
}
