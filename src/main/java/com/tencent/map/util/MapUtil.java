package com.tencent.map.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.io.InputStream;
import java.util.List;

/**
 * 坐标换算、距离与资源图片加载。墨卡托坐标为米（与 {@link GeoUtils#fromMercator} 相同）。
 */
public class MapUtil {
    private static final double METERS_PER_DEGREE = 111319.49077777778;

    public static GeoPoint toGeoPoint(NaviPoi poi) {
        if (poi == null) {
            return null;
        }
        return new GeoPoint(poi.getLongitude(), poi.getLatitude());
    }

    public static LatLng toLatLng(GeoPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.y, point.x);
    }

    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        return GeoUtils.distanceBetween(lat1, lng1, lat2, lng2);
    }

    /**
     * 路线点下标 from 到 to 之间的折线长度（米）
     */
    public static double calcPathLength(List<LatLng> points, int from, int to) {
        double length = 0;
        if (points == null) {
            return 0;
        }
        for (int i = Math.max(from, 0); i < to && i + 1 < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            length += distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
        }
        return length;
    }

    public static boolean isValidLatLng(double lat, double lng) {
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180 && !(lat == 0 && lng == 0);
    }

    /**
     * @return {x, y}，米
     */
    public static double[] latLngToMercator(double latitude, double longitude) {
        double x = longitude * METERS_PER_DEGREE;
        double y = Math.log(Math.tan((90 + latitude) * Math.PI / 360)) / (Math.PI / 180) * METERS_PER_DEGREE;
        return new double[]{x, y};
    }

    public static LatLng mercatorToLatLng(int x, int y) {
        return GeoUtils.fromMercator(x, y);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) NaviUtil.dp2px(context, dp);
    }

    /**
     * 地图版本非空即支持触摸与伴随路线点击
     */
    public static boolean isVersionSupported(String version) {
        return version != null && !version.isEmpty();
    }

    public static void moveCameraToBounds(TencentMap map, List<LatLng> points, int left, int top, int right, int bottom) {
        if (map == null || points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(points).build();
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
    }

    /**
     * 读取 assets 中导航 SDK 的图片；defaultRes 表示使用 SDK 自带的资源（本工程只有这一套）。
     * 图片不在工程中时给出一个小的纯色占位图。
     */
    public static Bitmap loadAssetBitmap(Context context, String name, boolean defaultRes) {
        try (InputStream in = context.getAssets().open(name)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception e) {
            // 图片缺失，用占位图
        }
        Bitmap placeholder = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(Color.GRAY);
        return placeholder;
    }

    /**
     * dir 下的图片，夜间用 "_night" 后缀的版本（同 navi_location_compass_nav_night.png）
     */
    public static Bitmap loadAssetBitmapInDir(Context context, String dir, String name, boolean isNight,
            boolean custom, boolean defaultRes) {
        String file = isNight ? name.replaceFirst("(\\.png)?$", "_night.png") : name;
        return loadAssetBitmap(context, dir + "/" + file, defaultRes);
    }
}
