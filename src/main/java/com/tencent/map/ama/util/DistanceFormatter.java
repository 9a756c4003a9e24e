/*
 * Formats distances in metres as display strings ending in 米 or 公里. Kilometre values use one
 * decimal in the default locale, with a trailing .0 removed, except in the branch for 100 km and
 * above.
 */
package com.tencent.map.ama.util;

import java.util.Locale;

public class DistanceFormatter {
    /**
     * 格式化较短距离<br>
     * 小于等于25米，返回空字符串
     * 小于1000米，返回xxx米，整数
     * 大于等于1000米，返回xx.x公里，小数为0时去掉小数
     */
    public static String formatShortDistance(int i) {
        // Examples: 25 gives an empty string, 26 gives 26米, 1234 gives 1.2公里 and 2000 gives 2公里.
        if (i <= 25) {
            return "";
        } else if (i < 1000) {
            return i + "米";
        } else {
            String formatDistance = String.format(Locale.getDefault(), "%.1f", i / 1000.0);
            if (formatDistance.endsWith(".0")) {
                formatDistance = formatDistance.substring(0, formatDistance.length() - 2);
            }
            return formatDistance + "公里";
        }
    }

    /**
     * 格式化距离<br>
     * 小于1000米，返回xxx米，整数
     * 大于等于1000米，返回xx.x公里
     *
     * @param distance 距离（米）
     * @return 格式化后的距离
     */
    public static String formatDistance(int distance) {
        // Unlike formatShortDistance there is no lower cutoff, so 0 gives 0米.
        if (distance < 1000) {
            return distance + "米";
        } else {
            return formatKilometers(distance);
        }
    }

    /**
     * 格式化距离为xx.x公里
     *
     * @param distance 距离（米）
     * @return xx.x公里
     */
    public static String formatKilometers(int distance) {
        String formatDistance = String.format(Locale.getDefault(), "%.1f", distance / 1000.0);
        if (formatDistance.endsWith(".0")) {
            formatDistance = formatDistance.substring(0, formatDistance.length() - 2);
        }
        return formatDistance + "公里";
    }

    /**
     * 格式化距离<br>
     * 小于100公里  :  同formatDistance
     * 大于等于100公里  ： xx公里
     *
     * @param distance 距离（米）
     */
    public static String formatRoundedDistance(int distance) {
        if (distance < 100 * 1000) {
            return DistanceFormatter.formatDistance(distance);
        } else {
            // Rounds to whole kilometres, e.g. 150400 gives 150公里. Just below the threshold, 99999
            // goes through formatDistance and prints 100公里, because 99.999 rounds to 100.0.
            return String.format(Locale.getDefault(), "%.0f", distance / 1000.0) + "公里";
        }
    }
}
