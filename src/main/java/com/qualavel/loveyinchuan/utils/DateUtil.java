package com.qualavel.loveyinchuan.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 今天的显示时刻，更早的显示日期
     */
    public static String dateOrTime(Date date) {
        if (date == null) {
            return "";
        }
        // DateUtils.isToday uses the device time zone. A null date gives an empty string.
        String pattern = DateUtils.isToday(date.getTime()) ? "HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
