/*
 * Holds a start and an end RoutePos on a route as a mutable pair that compares by value. The
 * no-argument constructor leaves both ends null, and equality accepts null ends.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class LimitRange {

  private RoutePos start;
  private RoutePos end;

  public LimitRange() {
  }

  public LimitRange(RoutePos start, RoutePos end) {
    this.start = start;
    this.end = end;
  }

  public RoutePos getStart() {
    return start;
  }

  public void setStart(RoutePos start) {
    this.start = start;
  }

  public RoutePos getEnd() {
    return end;
  }

  public void setEnd(RoutePos end) {
    this.end = end;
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
    // identity, and since the same-instance case has already returned true, two distinct ranges
    // compare unequal.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.equals(o);
    }
    LimitRange that = (LimitRange) o;
    return Objects.equals(start, that.start)
        && Objects.equals(end, that.end);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }
    return Objects.hash(start, end);
  }
}
