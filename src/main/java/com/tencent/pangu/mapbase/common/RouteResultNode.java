/*
 * Adds a recommend flag and a RoutePos to a route node. On API 19 and up, equality and hashing
 * depend on routePos alone and ignore recommend and every inherited field.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

/**
 * @description 路线规划节点信息
 */
public class RouteResultNode extends RouteNode {

  private boolean recommend;
  private RoutePos routePos;

  public RoutePos getRoutePos() {
    return routePos;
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
      // Below API 19 this delegates to RouteNode.equals, which in turn falls back to Object
      // identity, so distinct nodes compare unequal.
      return super.equals(o);
    }
    RouteResultNode that = (RouteResultNode) o;
    return Objects.equals(routePos, that.routePos);
  }

  @Override
  public int hashCode() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return super.hashCode();
    }
    return Objects.hash(routePos);
  }

  public boolean isRecommend() {
    return recommend;
  }

  public void setRecommend(boolean recommend) {
    this.recommend = recommend;
  }
}
