/*
 * Holds the result of matching a position to a road: the matched position, a link id, a matched
 * index, and road class, kind, direction and kind-confidence values. With no explicit constructor,
 * matchPos starts null and the numbers start at zero. Fields are package-private, so this package
 * can also write them without the setters.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class RoadMatchResult {

  PosPoint matchPos;
  long linkId;
  int matchedIndex;
  int funcClass;
  int roadKind;
  float roadDir;
  int roadKindConf;

  public PosPoint getMatchPos() {
    return matchPos;
  }

  public void setMatchPos(PosPoint matchPos) {
    this.matchPos = matchPos;
  }

  public long getLinkId() {
    return linkId;
  }

  public void setLinkId(long linkId) {
    this.linkId = linkId;
  }

  public int getMatchedIndex() {
    return matchedIndex;
  }

  public void setMatchedIndex(int matchedIndex) {
    this.matchedIndex = matchedIndex;
  }

  public int getFuncClass() {
    return funcClass;
  }

  public void setFuncClass(int funcClass) {
    this.funcClass = funcClass;
  }

  public int getRoadKind() {
    return roadKind;
  }

  public void setRoadKind(int roadKind) {
    this.roadKind = roadKind;
  }

  public float getRoadDir() {
    return roadDir;
  }

  public void setRoadDir(float roadDir) {
    this.roadDir = roadDir;
  }

  public int getRoadKindConf() {
    return roadKindConf;
  }

  public void setRoadKindConf(int roadKindConf) {
    this.roadKindConf = roadKindConf;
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
    // identity, so two distinct results compare unequal there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.equals(o);
    }
    RoadMatchResult that = (RoadMatchResult) o;
    // The six primitive fields are compared directly, and matchPos goes last through
    // Objects.equals, which treats two null positions as equal and otherwise defers to
    // PosPoint.equals.
    return linkId == that.linkId
        && matchedIndex == that.matchedIndex
        && funcClass == that.funcClass
        && roadKind == that.roadKind
        && roadDir == that.roadDir
        && roadKindConf == that.roadKindConf
        && Objects.equals(matchPos, that.matchPos);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }
    // Hashes the same seven fields equals compares, boxing the primitives; a null matchPos
    // contributes a fixed value rather than failing.
    return Objects
        .hash(matchPos, linkId, matchedIndex, funcClass, roadKind, roadDir, roadKindConf);
  }
}
