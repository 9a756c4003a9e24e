package com.tencent.map.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值取舍。
 */
public class NumberUtil {
    /**
     * BigDecimal.valueOf goes through the double's decimal string. So 2.675 at scale 2 gives 2.68
     * under HALF_UP, not the 2.67 that new BigDecimal(2.675) would give.
     */
    public static double roundDouble(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
