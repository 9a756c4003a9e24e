package com.qualavel.loveyinchuan.utils.room;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room 类型转换：Date 按毫秒时间戳存储
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        // Both directions map null to null. The stored value is milliseconds since the epoch.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
