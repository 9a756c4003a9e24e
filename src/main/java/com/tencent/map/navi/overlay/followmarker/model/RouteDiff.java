/*
 * Holds one route's differences from another route and turns them into short labels, with
 * thresholds so that small gaps read as similar.
 */
package com.tencent.map.navi.overlay.followmarker.model;

import com.tencent.map.util.NaviUtil;

/**
 * 多条路线之间的某个指标的差异数据结构
 */
public class RouteDiff {

    public String routeID;
    public OverlapPoint point;

    /**
     * 与另一条路线在耗时、距离、数量上的差值
     */
    public float timeDiff;
    public float distanceDiff;
    public int countDiff = 0;

    /**
     * 显示耗时方面的差异
     */
    public String describeTime() {
        float absTimeDiff = Math.abs(timeDiff);
        // Anything within one minute either way reads as similar; e.g. timeDiff -3.7 gives the
        // faster label with 3 minutes, because formatMinutes truncates.
        if (absTimeDiff <= 1) {
            return "耗时相近";
        } else if (timeDiff > 1) {
            return "慢" + formatMinutes(absTimeDiff);
        }
        return "快" + formatMinutes(absTimeDiff);
    }

    /**
     * 显示距离方面的差异
     */
    public String describeDistance() {
        float distance = Math.abs(distanceDiff);
        // Gaps under 1000 read as similar, while exactly 1000 or -1000 is already formatted as
        // more or less.
        if (distance < 1000) {
            return "距离相近";
        } else if (distanceDiff >= 1000) {
            return "多" + formatDistance(distance);
        }
        return "少" + formatDistance(distance);
    }

    /**
     * 显示数量方面的差异
     */
    public String describeCount() {
        // Count has no tolerance, so any nonzero difference is reported with its absolute value.
        if (countDiff == 0) {
            return "相等";
        } else if (countDiff > 0) {
            return "多" + countDiff + "个";
        }
        return "少" + Math.abs(countDiff) + "个";
    }

    private String formatMinutes(float value) {
        // Truncates toward zero, so 1.9 shows as 1.
        return ((int) value) + "分钟";
    }

    private String formatDistance(float value) {
        return NaviUtil.formatDistance((int) value, false);
    }

}
