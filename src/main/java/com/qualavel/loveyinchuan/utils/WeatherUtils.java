/*
 * Turns a weather description string into the id of a drawable in the app's mipmap resources, with
 * one method per icon set. Each method runs the same chain of exact string comparisons, sorting
 * the text into eight groups (clear, overcast, cloudy, wind, rain, snow, fog, sand and dust), and
 * returns that set's image for the group. The methods keep no state and never call one another, so
 * they can be used in any order. Text that matches no listed term falls through to the set's
 * clear-sky image.
 */
package com.qualavel.loveyinchuan.utils;

import android.text.TextUtils;

import com.qualavel.loveyinchuan.R;

/**
 * 天气
 */

public class WeatherUtils {


    //晴，阴，云，风，雨，雪，雾，沙
    public static int getHomeTestImageResource(String city_name) {
        // The parameter carries a weather description, not a city name. Nothing checks it for
        // null, so a null argument throws NullPointerException at the first equals call.
        int citcyResId;
        // Matching is exact and case-sensitive, with no trimming. For example, "晴 " with a
        // trailing space misses every branch and lands in the default. Because each test compares
        // the whole string, "晴间多云" is not caught here and goes on to the cloudy branch.
        if (city_name.equals("晴")) {
            citcyResId = R.mipmap.icon_sunny;
        } else if (city_name.equals("阴")) {
            citcyResId = R.mipmap.icon_shadow;
        } else if (city_name.equals("晴间多云") || city_name.equals("多云") || city_name.equals("少云")) {
            citcyResId = R.mipmap.icon_cloudy;
        } else if (city_name.equals("有风") || city_name.equals("平静") || city_name.equals("微风") || city_name.equals("和风") || city_name.equals("清风")
                || city_name.equals("强风/劲风") || city_name.equals("疾风") || city_name.equals("大风") || city_name.equals("烈风") || city_name.equals("风暴") || city_name.equals("狂爆风")
                || city_name.equals("飓风") || city_name.equals("龙卷风") || city_name.equals("热带风暴")) {
            citcyResId = R.mipmap.icon_fog;
        } else if (city_name.equals("阵雨") || city_name.equals("强阵雨") || city_name.equals("雷阵雨") || city_name.equals("强雷阵雨") || city_name.equals("雷阵雨伴有冰雹") || city_name.equals("小雨")
                || city_name.equals("中雨") || city_name.equals("大雨") || city_name.equals("极端降雨") || city_name.equals("毛毛雨/细雨") || city_name.equals("暴雨") || city_name.equals("大暴雨")
                || city_name.equals("特大暴雨") || city_name.equals("冻雨")) {
            // Compound terms such as "雷阵雨伴有冰雹" or "毛毛雨/细雨" must match character for character,
            // slash included, or they fall to the default.
            citcyResId = R.mipmap.icon_rain;
        } else if (city_name.equals("小雪") || city_name.equals("中雪") || city_name.equals("大雪") || city_name.equals("暴雪") || city_name.equals("雨夹雪") || city_name.equals("雨雪天气")
                || city_name.equals("阵雨夹雪") || city_name.equals("阵雪")) {
            // "雨夹雪" and "阵雨夹雪" contain the rain character yet are listed here, so they yield the
            // snow image. Only whole-string equality, not a substring search, keeps them out of
            // the rain branch above.
            citcyResId = R.mipmap.icon_snow;
        } else if (city_name.equals("薄雾") || city_name.equals("雾") || city_name.equals("霾")) {
            citcyResId = R.mipmap.icon_fog;
        } else if (city_name.equals("扬沙") || city_name.equals("浮尘") || city_name.equals("沙尘暴") || city_name.equals("强沙尘暴")) {
            // Sand and dust terms form the last listed group; any text that is not in one of the
            // lists above reaches the else below.
            citcyResId = R.mipmap.icon_dust;
        } else {
            // Fallback for any unlisted text, including an empty string. For example, "冰雹" on its
            // own matches no branch and returns the clear-sky icon.
            citcyResId = R.mipmap.icon_sunny;
        }
        // The result is only an integer resource id; it still has to be resolved against the app's
        // resources to get an image.
        return citcyResId;
    }

    //晴，阴，云，风，雨，雪，雾，沙
    public static int getHomeImageResource(String city_name) {
        // Uses the same chain and the same term lists as the method above, differing only in the
        // mipmap set returned. A term added to one method's lists must be added to every method,
        // or the icon sets disagree for that weather.
        int citcyResId;
        if (city_name.equals("晴")) {
            citcyResId = R.mipmap.qing;
        } else if (city_name.equals("阴")) {
            citcyResId = R.mipmap.yin;
        } else if (city_name.equals("晴间多云") || city_name.equals("多云") || city_name.equals("少云")) {
            citcyResId = R.mipmap.duoyun;
        } else if (city_name.equals("有风") || city_name.equals("平静") || city_name.equals("微风") || city_name.equals("和风") || city_name.equals("清风")
                || city_name.equals("强风/劲风") || city_name.equals("疾风") || city_name.equals("大风") || city_name.equals("烈风") || city_name.equals("风暴") || city_name.equals("狂爆风")
                || city_name.equals("飓风") || city_name.equals("龙卷风") || city_name.equals("热带风暴")) {
            citcyResId = R.mipmap.feng;
        } else if (city_name.equals("阵雨") || city_name.equals("强阵雨") || city_name.equals("雷阵雨") || city_name.equals("强雷阵雨") || city_name.equals("雷阵雨伴有冰雹") || city_name.equals("小雨")
                || city_name.equals("中雨") || city_name.equals("大雨") || city_name.equals("极端降雨") || city_name.equals("毛毛雨/细雨") || city_name.equals("暴雨") || city_name.equals("大暴雨")
                || city_name.equals("特大暴雨") || city_name.equals("冻雨")) {
            citcyResId = R.mipmap.yu;
        } else if (city_name.equals("小雪") || city_name.equals("中雪") || city_name.equals("大雪") || city_name.equals("暴雪") || city_name.equals("雨夹雪") || city_name.equals("雨雪天气")
                || city_name.equals("阵雨夹雪") || city_name.equals("阵雪")) {
            citcyResId = R.mipmap.xue;
        } else if (city_name.equals("薄雾") || city_name.equals("雾") || city_name.equals("霾")) {
            citcyResId = R.mipmap.wu;
        } else if (city_name.equals("扬沙") || city_name.equals("浮尘") || city_name.equals("沙尘暴") || city_name.equals("强沙尘暴")) {
            citcyResId = R.mipmap.sha;
        } else {
            // Unmatched or empty text returns the clear image here, while null input has already
            // thrown before this point.
            citcyResId = R.mipmap.qing;
        }
        return citcyResId;
    }

    //晴，阴，云，风，雨，雪，雾，沙
    public static int getDetailsImageResource(String city_name) {
        // Same matching as the other methods, returning the details-named image set; null input
        // throws here as well.
        int citcyResId;
        if (city_name.equals("晴")) {
            citcyResId = R.mipmap.icon_sunny_details;
        } else if (city_name.equals("阴")) {
            citcyResId = R.mipmap.icon_yin_details;
        } else if (city_name.equals("晴间多云") || city_name.equals("多云") || city_name.equals("少云")) {
            citcyResId = R.mipmap.icon_cloudy_details;
        } else if (city_name.equals("有风") || city_name.equals("平静") || city_name.equals("微风") || city_name.equals("和风") || city_name.equals("清风")
                || city_name.equals("强风/劲风") || city_name.equals("疾风") || city_name.equals("大风") || city_name.equals("烈风") || city_name.equals("风暴") || city_name.equals("狂爆风")
                || city_name.equals("飓风") || city_name.equals("龙卷风") || city_name.equals("热带风暴")) {
            citcyResId = R.mipmap.icon_wind_details;
        } else if (city_name.equals("阵雨") || city_name.equals("强阵雨") || city_name.equals("雷阵雨") || city_name.equals("强雷阵雨") || city_name.equals("雷阵雨伴有冰雹") || city_name.equals("小雨")
                || city_name.equals("中雨") || city_name.equals("大雨") || city_name.equals("极端降雨") || city_name.equals("毛毛雨/细雨") || city_name.equals("暴雨") || city_name.equals("大暴雨")
                || city_name.equals("特大暴雨") || city_name.equals("冻雨")) {
            citcyResId = R.mipmap.icon_rain_details;
        } else if (city_name.equals("小雪") || city_name.equals("中雪") || city_name.equals("大雪") || city_name.equals("暴雪") || city_name.equals("雨夹雪") || city_name.equals("雨雪天气")
                || city_name.equals("阵雨夹雪") || city_name.equals("阵雪")) {
            citcyResId = R.mipmap.icon_snow_details;
        } else if (city_name.equals("薄雾") || city_name.equals("雾") || city_name.equals("霾")) {
            citcyResId = R.mipmap.icon_fog_details;
        } else if (city_name.equals("扬沙") || city_name.equals("浮尘") || city_name.equals("沙尘暴") || city_name.equals("强沙尘暴")) {
            citcyResId = R.mipmap.icon_dust_details;
        } else {
            // Unknown descriptions show the sunny details image rather than an empty slot.
            citcyResId = R.mipmap.icon_sunny_details;
        }
        return citcyResId;
    }

    //晴，阴，云，风，雨，雪，雾，沙
    public static int getHomeBlackImageResource(String city_name) {
        // Unlike the other three methods, this one accepts missing input without failing.
        int citcyResId;
        // TextUtils.isEmpty is true for both null and "", so either returns the black clear-sky
        // icon instead of throwing NullPointerException on the equals calls below.
        if (TextUtils.isEmpty(city_name)) {
            citcyResId = R.mipmap.icon_black_qing;
        } else if (city_name.equals("晴")) {
            citcyResId = R.mipmap.icon_black_qing;
        } else if (city_name.equals("阴")) {
            citcyResId = R.mipmap.icon_black_yin;
        } else if (city_name.equals("晴间多云") || city_name.equals("多云") || city_name.equals("少云")) {
            citcyResId = R.mipmap.icon_black_duoyun;
        } else if (city_name.equals("有风") || city_name.equals("平静") || city_name.equals("微风") || city_name.equals("和风") || city_name.equals("清风")
                || city_name.equals("强风/劲风") || city_name.equals("疾风") || city_name.equals("大风") || city_name.equals("烈风") || city_name.equals("风暴") || city_name.equals("狂爆风")
                || city_name.equals("飓风") || city_name.equals("龙卷风") || city_name.equals("热带风暴")) {
            citcyResId = R.mipmap.icon_black_feng;
        } else if (city_name.equals("阵雨") || city_name.equals("强阵雨") || city_name.equals("雷阵雨") || city_name.equals("强雷阵雨") || city_name.equals("雷阵雨伴有冰雹") || city_name.equals("小雨")
                || city_name.equals("中雨") || city_name.equals("大雨") || city_name.equals("极端降雨") || city_name.equals("毛毛雨/细雨") || city_name.equals("暴雨") || city_name.equals("大暴雨")
                || city_name.equals("特大暴雨") || city_name.equals("冻雨")) {
            citcyResId = R.mipmap.icon_black_yu;
        } else if (city_name.equals("小雪") || city_name.equals("中雪") || city_name.equals("大雪") || city_name.equals("暴雪") || city_name.equals("雨夹雪") || city_name.equals("雨雪天气")
                || city_name.equals("阵雨夹雪") || city_name.equals("阵雪")) {
            citcyResId = R.mipmap.icon_black_xue;
        } else if (city_name.equals("薄雾") || city_name.equals("雾") || city_name.equals("霾")) {
            citcyResId = R.mipmap.icon_black_wu;
        } else if (city_name.equals("扬沙") || city_name.equals("浮尘") || city_name.equals("沙尘暴") || city_name.equals("强沙尘暴")) {
            citcyResId = R.mipmap.icon_black_sha;
        } else {
            // Non-empty text that matches no list gets the same black clear-sky icon as empty
            // input.
            citcyResId = R.mipmap.icon_black_qing;
        }
        return citcyResId;
    }

}
