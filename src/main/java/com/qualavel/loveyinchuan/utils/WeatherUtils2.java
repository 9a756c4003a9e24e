/*
 * Maps a weather description string to a mipmap drawable id using the same eight groups of
 * exact-match terms as WeatherUtils, but returning two other icon sets, one named for home and one
 * for details. Both methods are stateless and independent of each other. When no term matches,
 * each returns the clear-sky image of its own set.
 */
package com.qualavel.loveyinchuan.utils;

import com.qualavel.loveyinchuan.R;

/**
 * 天气
 */

public class WeatherUtils2 {


    //晴，阴，云，风，雨，雪，雾，沙
    public static int getHomeImageResource(String city_name) {
        // The argument is weather text, not a city name. Null is not checked, so it throws
        // NullPointerException on the first equals call.
        int citcyResId;
        // Comparisons are exact, case-sensitive and untrimmed. For example, "多云" maps to the
        // cloudy icon, but " 多云" with a leading space falls to the default.
        if (city_name.equals("晴")) {
            citcyResId = R.mipmap.icon_clear;
        } else if (city_name.equals("阴")) {
            citcyResId = R.mipmap.icon_yin;
        } else if (city_name.equals("晴间多云") || city_name.equals("多云") || city_name.equals("少云")) {
            citcyResId = R.mipmap.icon_duoyun;
        } else if (city_name.equals("有风") || city_name.equals("平静") || city_name.equals("微风") || city_name.equals("和风") || city_name.equals("清风")
                || city_name.equals("强风/劲风") || city_name.equals("疾风") || city_name.equals("大风") || city_name.equals("烈风") || city_name.equals("风暴") || city_name.equals("狂爆风")
                || city_name.equals("飓风") || city_name.equals("龙卷风") || city_name.equals("热带风暴")) {
            citcyResId = R.mipmap.icon_feng;
        } else if (city_name.equals("阵雨") || city_name.equals("强阵雨") || city_name.equals("雷阵雨") || city_name.equals("强雷阵雨") || city_name.equals("雷阵雨伴有冰雹") || city_name.equals("小雨")
                || city_name.equals("中雨") || city_name.equals("大雨") || city_name.equals("极端降雨") || city_name.equals("毛毛雨/细雨") || city_name.equals("暴雨") || city_name.equals("大暴雨")
                || city_name.equals("特大暴雨") || city_name.equals("冻雨")) {
            // Multi-word entries such as "强风/劲风" above or "毛毛雨/细雨" here must match in full,
            // including the slash.
            citcyResId = R.mipmap.icon_yu;
        } else if (city_name.equals("小雪") || city_name.equals("中雪") || city_name.equals("大雪") || city_name.equals("暴雪") || city_name.equals("雨夹雪") || city_name.equals("雨雪天气")
                || city_name.equals("阵雨夹雪") || city_name.equals("阵雪")) {
            // Mixed rain-and-snow terms are listed only here, so they resolve to the snow icon.
            citcyResId = R.mipmap.icon_xue;
        } else if (city_name.equals("薄雾") || city_name.equals("雾") || city_name.equals("霾")) {
            citcyResId = R.mipmap.icon_wu;
        } else if (city_name.equals("扬沙") || city_name.equals("浮尘") || city_name.equals("沙尘暴") || city_name.equals("强沙尘暴")) {
            citcyResId = R.mipmap.icon_sha;
        } else {
            // Any unlisted or empty text yields the clear icon.
            citcyResId = R.mipmap.icon_clear;
        }
        return citcyResId;
    }


    //晴，阴，云，风，雨，雪，雾，沙
    public static int getDetailsImageResource(String city_name) {
        // Uses the same term lists as the method above; keep the two in step when adding a
        // description, or home and details will show different groups for the same weather.
        int citcyResId;
        if (city_name.equals("晴")) {
            citcyResId = R.mipmap.qing_details;
        } else if (city_name.equals("阴")) {
            citcyResId = R.mipmap.yin_details;
        } else if (city_name.equals("晴间多云") || city_name.equals("多云") || city_name.equals("少云")) {
            citcyResId = R.mipmap.duoyun_details;
        } else if (city_name.equals("有风") || city_name.equals("平静") || city_name.equals("微风") || city_name.equals("和风") || city_name.equals("清风")
                || city_name.equals("强风/劲风") || city_name.equals("疾风") || city_name.equals("大风") || city_name.equals("烈风") || city_name.equals("风暴") || city_name.equals("狂爆风")
                || city_name.equals("飓风") || city_name.equals("龙卷风") || city_name.equals("热带风暴")) {
            citcyResId = R.mipmap.feng_details;
        } else if (city_name.equals("阵雨") || city_name.equals("强阵雨") || city_name.equals("雷阵雨") || city_name.equals("强雷阵雨") || city_name.equals("雷阵雨伴有冰雹") || city_name.equals("小雨")
                || city_name.equals("中雨") || city_name.equals("大雨") || city_name.equals("极端降雨") || city_name.equals("毛毛雨/细雨") || city_name.equals("暴雨") || city_name.equals("大暴雨")
                || city_name.equals("特大暴雨") || city_name.equals("冻雨")) {
            citcyResId = R.mipmap.yu_details;
        } else if (city_name.equals("小雪") || city_name.equals("中雪") || city_name.equals("大雪") || city_name.equals("暴雪") || city_name.equals("雨夹雪") || city_name.equals("雨雪天气")
                || city_name.equals("阵雨夹雪") || city_name.equals("阵雪")) {
            citcyResId = R.mipmap.xue_details;
        } else if (city_name.equals("薄雾") || city_name.equals("雾") || city_name.equals("霾")) {
            citcyResId = R.mipmap.wu_details;
        } else if (city_name.equals("扬沙") || city_name.equals("浮尘") || city_name.equals("沙尘暴") || city_name.equals("强沙尘暴")) {
            citcyResId = R.mipmap.sha_details;
        } else {
            // Default for unmatched text, mirroring the clear-sky fallback of the home set.
            citcyResId = R.mipmap.qing_details;
        }
        // Returns only the integer id; loading the image is left to the caller.
        return citcyResId;
    }


}
