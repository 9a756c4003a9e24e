package com.qualavel.loveyinchuan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 相对时间：刚刚、x分钟前、x小时前、x天前，30天以上显示日期
 */
public class RelativeDateFormat {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * @param time yyyy-MM-dd HH:mm:ss
     */
    public static String format(String time) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
            // A future time gives a negative delta and shows as 刚刚. For example, 90 minutes ago
            // gives 90 / 60, which is 1小时前.
            long delta = System.currentTimeMillis() - t;
            if (delta < MINUTE) {
                return "刚刚";
            } else if (delta < HOUR) {
                return delta / MINUTE + "分钟前";
            } else if (delta < DAY) {
                return delta / HOUR + "小时前";
            } else if (delta < 30 * DAY) {
                return delta / DAY + "天前";
            }
            // 30 days or more shows the yyyy-MM-dd part. Null input is caught and comes back as
            // null.
            return time.substring(0, 10);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
