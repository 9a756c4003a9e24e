package com.tencent.map.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** 剩余距离的公里数：小数点为逗号的系统语言下也读得出 */
public class NaviUtilTest {
    @Test
    public void distanceValueIsReadInACommaLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(1.5f, NaviUtil.getDistanceValue(1500, true), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
