/*
 * Read-only holder of a status, display text and limited-city list. Nothing here sets them, so a
 * new instance holds 0 and two nulls.
 */
package com.tencent.pangu.mapbase.common;

import java.util.ArrayList;

public class RoutePlanLimitInfo {

  private int status;

  // 提示文案
  private String displayText;

  // 受限城市名称列表
  private ArrayList<String> limitedCities;

  public int getStatus() {
    return status;
  }

  public String getDisplayText() {
    return displayText;
  }

  public ArrayList<String> getLimitedCities() {
    return limitedCities;
  }

}
