/*
 * Reaches a map controller behind the public TencentMap through reflection and forwards navigation
 * camera, zoom-level, overlay and resource-path calls to it. The constructor fetches the
 * controller once through a non-public getMapPro method and keeps it in mMapPro. Every other
 * method looks up a declared method by name and exact parameter types on that object's runtime
 * class, opens it with setAccessible and invokes it. Any failure is printed and swallowed, so
 * callers get a no-op or a default of 0 or null instead of an exception.
 */
package com.tencent.map.ui;

import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.lang.reflect.Method;
import java.util.List;

public class NaviMap {

    /**
     * Null when no map was given or the lookup failed; every method checks it first and then does
     * nothing or returns its default.
     */
    private Object mMapPro = null;

    public NaviMap(TencentMap mapSdk) {
        if (mapSdk != null) {
            try {
                // getDeclaredMethod only sees methods declared on the runtime class itself, not
                // inherited ones, so getMapPro must be declared on that exact class.
                final Method getMapPro = mapSdk.getClass().getDeclaredMethod("getMapPro");
                getMapPro.setAccessible(true);
                mMapPro = getMapPro.invoke(mapSdk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设定地图移动到指定导航状态
     *
     * @param latLng    地理坐标
     * @param mapRotate 地图旋转角
     * @param mapTilt   地图倾斜角
     * @param mapZoom   地图缩放级别
     * @param doAnimate 是否需要动画
     */
    public final void animateToNaviPosition(LatLng latLng, float mapRotate, float mapTilt, float mapZoom,
                                            boolean doAnimate) {
        if (mMapPro == null) {
            return;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{LatLng.class, float.class, float.class, float.class,
                    boolean.class};
            // The wrapper is called animateToNaviPosition, but the method it looks up is
            // animateToNaviPosition2, matched by these five parameter types in this order.
            final Method method = mMapPro.getClass().getDeclaredMethod("animateToNaviPosition2", paramTypes);
            method.setAccessible(true);
            method.invoke(mMapPro, latLng, mapRotate, mapTilt, mapZoom, doAnimate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据Geo坐标 获取级别
     */
    public final float calNaviLevel2(LatLng geoCenter, LatLng geoCarPt, float leftWidth, float rightWidth,
                                     int carWorldY, boolean bTopLimit) {
        float temp = 0;
        if (mMapPro == null) {
            return temp;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{LatLng.class, LatLng.class, float.class, float.class, int.class, boolean.class};
            final Method method = mMapPro.getClass().getDeclaredMethod("calNaviLevel2", paramTypes);
            method.setAccessible(true);
            // The boxed Float result is unboxed into temp. A null result throws inside the try and
            // leaves temp at 0, the same value returned when mMapPro is null.
            temp = (Float) method.invoke(mMapPro, geoCenter, geoCarPt, leftWidth, rightWidth, carWorldY, bTopLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 根据Geo坐标 获取级别
     */
    public final float calNaviLevel3(LatLng geoCurPt, LatLng geoCarPt, float carCenterHeight, int carWorldxy_x,
                                     int carWorldxy_y, int topBarHeight, int bottomBarHeight, boolean strictMode) {
        float temp = 0;
        if (mMapPro == null) {
            return temp;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{LatLng.class, LatLng.class, float.class, int.class, int.class, int.class, int.class, boolean.class};
            final Method method = mMapPro.getClass().getDeclaredMethod("calNaviLevel3", paramTypes);
            method.setAccessible(true);
            // The eight arguments must line up with the eight paramTypes in order, or the lookup
            // fails and 0 is returned.
            temp = (Float) method.invoke(mMapPro, geoCurPt, geoCarPt, carCenterHeight, carWorldxy_x, carWorldxy_y, topBarHeight, bottomBarHeight, strictMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * 将地图中心移动到当前导航位置
     *
     * @param curLevel 当前级别
     * @param center   当前位置坐标
     */
    public final void moveToNavPosition(CameraUpdate curLevel, LatLng center) {
        if (mMapPro == null) {
            return;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{CameraUpdate.class, LatLng.class};
            final Method method = mMapPro.getClass().getDeclaredMethod("moveToNavPosition", paramTypes);
            method.setAccessible(true);
            // curLevel is passed through unchanged; this class neither builds nor inspects the
            // CameraUpdate.
            method.invoke(mMapPro, curLevel, center);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向地图添加当前路线的路名分段
     */
    @Deprecated
    public final void addRouteNameSegments(List<MapRouteSectionWithName> sectionList, List<LatLng> routeList) {
        if (mMapPro == null) {
            return;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{List.class, List.class};
            final Method method = mMapPro.getClass().getDeclaredMethod("addRouteNameSegments", paramTypes);
            method.setAccessible(true);
            method.invoke(mMapPro, sectionList, routeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除地图上搜索路线name
     */
    @Deprecated
    public final void clearRouteNameSegments() {
        if (mMapPro == null) {
            return;
        }
        try {
            // Looked up with no parameter types, so only a zero-argument clearRouteNameSegments
            // matches.
            final Method method = mMapPro.getClass().getDeclaredMethod("clearRouteNameSegments");
            method.setAccessible(true);
            method.invoke(mMapPro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setNaviStateEnabled(boolean bEnable) {
        if (mMapPro == null) {
            return;
        }
        // The lookup asks for a Boolean wrapper parameter; bEnable is boxed when it is passed to
        // invoke.
        final Class<?>[] paramTypes = new Class<?>[]{Boolean.class};
        try {
            final Method method = mMapPro.getClass().getDeclaredMethod("setNaviStateEnabled", paramTypes);
            method.setAccessible(true);
            method.invoke(mMapPro, bEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void setOnCameraChangeListener(TencentMap.OnCameraChangeListener cameraChangeListener) {
        if (mMapPro == null) {
            return;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{TencentMap.OnCameraChangeListener.class};
            final Method method = mMapPro.getClass().getDeclaredMethod("setOnCameraChangeListener", paramTypes);
            method.setAccessible(true);
            method.invoke(mMapPro, cameraChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final IntersectionOverlay addIntersectionEnlargeOverlay(IntersectionOverlayOptions options) {
        IntersectionOverlay result = null;
        if (mMapPro == null) {
            return result;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{IntersectionOverlayOptions.class};
            final Method method = mMapPro.getClass().getDeclaredMethod("addIntersectionEnlargeOverlay", paramTypes);
            method.setAccessible(true);
            // A result that is not an IntersectionOverlay throws ClassCastException, which is
            // caught and yields null, as does any lookup failure.
            result = (IntersectionOverlay) method.invoke(mMapPro, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void setOptionalResourcePath(String path){
        if (mMapPro == null) {
            return;
        }
        try {
            final Class<?>[] paramTypes = new Class<?>[]{String.class};
            final Method method = mMapPro.getClass().getDeclaredMethod("setOptionalResourcePath", paramTypes);
            method.setAccessible(true);
            method.invoke(mMapPro,  path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
