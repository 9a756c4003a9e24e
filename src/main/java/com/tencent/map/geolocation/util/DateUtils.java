package com.tencent.map.geolocation.util;

import java.util.Calendar;

/**
 * 毫秒时间戳的年月日时分秒（本地时区，月份从 1 开始）。
 */
public class DateUtils {
    /**
     * A new Calendar is built on every call with the default time zone at that moment, so no state
     * is shared between threads.
     */
    private static Calendar at(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    public static int getYear(long time) {
        return at(time).get(Calendar.YEAR);
    }

    public static int getMonth(long time) {
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return at(time).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long time) {
        return at(time).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(long time) {
        return at(time).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long time) {
        return at(time).get(Calendar.MINUTE);
    }

    public static int getSecond(long time) {
        return at(time).get(Calendar.SECOND);
    }
}
