package com.tencent.map.util;

import static org.junit.Assert.assertEquals;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.TimeZone;

/** 日出日落（夜间模式）：银川与上海都在东八区，日出日落的中点在当地 12 点前后 */
public class SunTimeUtilsTest {
    @Test
    public void sunTimesAreInTheZoneOfTheDevice() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals(12 * 60 + 55, solarNoon(38.49, 106.23), 30); // 银川
            assertEquals(11 * 60 + 54, solarNoon(31.23, 121.47), 30); // 上海
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** 日出与日落的中点，当地时间的分钟数 */
    private static double solarNoon(double latitude, double longitude) throws Exception {
        SunTimeUtils.updateSunTimes(new LatLng(latitude, longitude));
        Field field = SunTimeUtils.class.getDeclaredField("sunTimes");
        field.setAccessible(true);
        int[] t = (int[]) field.get(null);
        return (t[0] * 60 + t[1] + t[2] * 60 + t[3]) / 2.0;
    }
}
