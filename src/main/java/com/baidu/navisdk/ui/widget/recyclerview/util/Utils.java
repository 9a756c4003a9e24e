/*
 * Collects static helpers for a recycler-view widget: small map builders, size parsing of image
 * URLs, reflective creation and a card-type test. getImageRatio and getImageSize share the two
 * patterns and the same steps, trying the "x" form first and the "-" form only when the first
 * finds nothing. Only getImageSize stores its results, in a static map keyed by URL. Parsing
 * failures end in NaN or null instead of an exception.
 */
package com.baidu.navisdk.ui.widget.recyclerview.util;

import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.navisdk.ui.widget.recyclerview.BaseCardData;
import com.baidu.navisdk.ui.widget.recyclerview.BaseData;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Matches a width, the letter x and a height, then an optional q suffix, then a dot with one
     * character from the bracketed set. Groups 1 and 2 hold the two numbers, so "a_300x200.jpg"
     * yields 300 and 200.
     */
    private static final Pattern REGEX_1 = Pattern.compile("(\\d+)x(\\d+)(_?q\\d+)?(\\.[jpg|png|gif])");
    /**
     * Same shape with a hyphen between the numbers, as in "a_300-200.png".
     */
    private static final Pattern REGEX_2 = Pattern.compile("(\\d+)-(\\d+)(_?q\\d+)?(\\.[jpg|png|gif])");

    /**
     * Cache of parsed sizes, filled only by getImageSize; entries are only ever added, never
     * removed, so they last as long as the class.
     */
    private static ArrayMap<String, Pair<Integer, Integer>> imageSizeMap = new ArrayMap<>();

    /**
     * Returns a mutable ArrayMap. Each pair goes through put in order, so a repeated key keeps the
     * later value.
     */
    public static <K, V> Map<K, V> newMap(K key1, V value1, K key2, V value2) {
        Map<K, V> map = new ArrayMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Builds on the two-pair overload, so the same ordering and overwrite rule hold.
     */
    public static <K, V> Map<K, V> newMap(K key1, V value1, K key2, V value2,
                                          K key3, V value3) {
        Map<K, V> map = newMap(key1, value1, key2, value2);
        map.put(key3, value3);
        return map;
    }

    public static <K, V> Map<K, V> newMap(K key1, V value1, K key2, V value2,
                                          K key3, V value3, K key4, V value4) {
        Map<K, V> map = newMap(key1, value1, key2, value2, key3, value3);
        map.put(key4, value4);
        return map;
    }

    /**
     * Returns width divided by height from the first size found in the URL. It returns NaN for an
     * empty URL, no match, a side of five or more digits or any exception, and 1 when a side is
     * zero. For "img_300x200.jpg" the result is 300 / 200f = 1.5.
     */
    public static float getImageRatio(String url) {
        if (TextUtils.isEmpty(url)) {
            return Float.NaN;
        }
        try {
            // 获得满足条件的结果
            Matcher matcher = REGEX_1.matcher(url);
            if (matcher.find()) {
                if (matcher.groupCount() >= 2) {
                    String grp1 = matcher.group(1);
                    String grp2 = matcher.group(2);
                    // 越界控制
                    if (grp1.length() >= 5 || grp2.length() >= 5) {
                        return Float.NaN;
                    }
                    // The length test above keeps each side at 9999 or below, so parseInt cannot
                    // overflow.
                    int width = Integer.parseInt(grp1);
                    int height = Integer.parseInt(grp2);
                    // A zero side would give an infinite or zero ratio, so 1 is returned instead.
                    if (width == 0 || height == 0) {
                        return 1; // 容错处理
                    }
                    return width / (float) height;
                }
            } else {
                // Only reached when the x form finds nothing, so a URL holding both forms is
                // measured by its x form.
                matcher = REGEX_2.matcher(url);
                if (matcher.find() && matcher.groupCount() >= 2) {
                    String grp1 = matcher.group(1);
                    String grp2 = matcher.group(2);
                    if (grp1.length() >= 5 || grp2.length() >= 5) {
                        return Float.NaN;
                    }
                    int width = Integer.parseInt(grp1);
                    int height = Integer.parseInt(grp2);
                    if (width == 0 || height == 0) {
                        return 1; // 容错处理
                    }
                    return width / (float) height;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Float.NaN;
    }

    /**
     * Returns the width and height parsed as in getImageRatio, or null for an empty URL, no match,
     * an over-long side or an exception; zero sides are kept as parsed. Successful results are
     * cached per URL and the cached pair is returned on later calls. Failed lookups are not cached
     * and are parsed again on every call.
     */
    public static Pair<Integer, Integer> getImageSize(String url) {
        if (TextUtils.isEmpty(url)) return null;

        if (imageSizeMap.get(url) != null) {
            return imageSizeMap.get(url);
        }

        try {
            Pair<Integer, Integer> result = null;
            Matcher matcher = REGEX_1.matcher(url);
            if (matcher.find()) {
                if (matcher.groupCount() >= 2) {
                    String grp1 = matcher.group(1);
                    String grp2 = matcher.group(2);
                    // 越界控制
                    if (grp1.length() >= 5 || grp2.length() >= 5) {
                        return null;
                    }
                    int width = Integer.parseInt(grp1);
                    int height = Integer.parseInt(grp2);
                    result = new Pair<>(width, height);
                    imageSizeMap.put(url, result);
                    return result;
                }
            } else {
                matcher = REGEX_2.matcher(url);
                if (matcher.find() && matcher.groupCount() >= 2) {
                    String grp1 = matcher.group(1);
                    String grp2 = matcher.group(2);
                    // 越界控制
                    if (grp1.length() >= 5 || grp2.length() >= 5) {
                        return null;
                    }
                    int width = Integer.parseInt(grp1);
                    int height = Integer.parseInt(grp2);
                    result = new Pair<>(width, height);
                    imageSizeMap.put(url, result);
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates an instance through the class's accessible no-argument constructor. It returns null
     * for a null class or when instantiation or access fails, logging the cause only if
     * LogUtil.LOGGABLE is set. Exceptions other than the two caught here pass to the caller.
     */
    public static <T> T newInstance(Class<T> clazz) {
        if (clazz != null) {
            try {
                return clazz.newInstance();
            } catch (InstantiationException e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("Utils", "newInstance --> " +
                            "ClassResolver exception = " + e);
                }
            } catch (IllegalAccessException e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("Utils", "newInstance --> " +
                            "ClassResolver exception = " + e);
                }
            }
        }
        return null;
    }

    /**
     * 判断是否是卡片
     */
    public static boolean isCard(BaseData baseData) {
        // True only for BaseCardData whose type is one of the eight container names below; plain
        // BaseData is never a card.
        if (baseData instanceof BaseCardData) {
            switch (baseData.getType()) {
                case "container-banner":
                case "container-scroll":
                case "container-flow":
                case "container-oneColumn":
                case "container-twoColumn":
                case "container-threeColumn":
                case "container-fourColumn":
                case "container-fiveColumn":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

}
