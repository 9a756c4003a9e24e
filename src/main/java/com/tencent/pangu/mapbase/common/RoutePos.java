/*
 * Extends a geographic coordinate with an integer coorStart offset. On API 19 and up, equality
 * needs both the offset and the inherited coordinate to match.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class RoutePos extends GeoCoordinate {

  private int coorStart;

  public RoutePos() {}

  public RoutePos(int coorStart, double latitude, double longitude) {
    super(latitude, longitude);
    this.coorStart = coorStart;
  }

  public int getCoorStart() {
    return coorStart;
  }

  public void setCoorStart(int coorStart) {
    this.coorStart = coorStart;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.equals(o);
    }
    RoutePos routePos = (RoutePos) o;
    return coorStart == routePos.coorStart && super.equals(o);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }
    // The hash uses only coorStart, which stays consistent with equals because equal positions
    // share coorStart. Positions that differ only in coordinate get the same hash.
    return Objects.hash(coorStart);
  }
}
