/*
 * Turns route-search server data into client objects: a start or destination Poi built from a
 * SimplePOIResultInfo, and a route's coordinate string decoded into a LatLng list. When the server
 * data is missing, buildSearchPoi falls back on the names, or on a brief clone, of the endpoints
 * in the RouteSearchParam. It relies on toPoi throwing on missing data to pick that fallback.
 * setRouteCoors hands its string to parseCoors only after the same minimum-length check that
 * parseCoors repeats, and all members are static and keep no state.
 */
package com.tencent.map.search.car;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.protocol.routesearch.SimplePOIResultInfo;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.search.RouteSearchParam;
import com.tencent.map.util.GeoUtils;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 搜索辅助类
 */
public class CarSearchHelper {

    /**
     * 根据返回的simplePOIResultInfo，解析为Poi信息
     * type :"start":起点 "dest":终点
     */
    public static Poi buildSearchPoi(SimplePOIResultInfo info, String type, RouteSearchParam searchParam){
        // Stays null, and is returned as null, when parsing fails and type is neither "start" nor
        // "dest".
        Poi searchPoi = null;
        try {
            searchPoi = toPoi(info);
            // Only an empty name triggers the fill-in, but addr and uid are then overwritten from
            // the request too, even if the server sent a uid; any other type leaves the nameless
            // Poi as it is.
            if (StringUtils.isEmpty(searchPoi.name)) {
                // 如果服务没给名字，则使用请求的名字进行构造
                if ("start".equals(type)) {
                    searchPoi.name = searchParam.getFrom().name;
                    searchPoi.addr = searchParam.getFrom().addr;
                    searchPoi.uid = searchParam.getFrom().uid;
                } else if ("dest".equals(type)) {
                    searchPoi.name = searchParam.getTo().name;
                    searchPoi.addr = searchParam.getTo().addr;
                    searchPoi.uid = searchParam.getTo().uid;
                }
            }
        } catch (Exception e) {
            // 数据解析异常时，使用用户输入信息构造Poi
            if ("start".equals(type)) {
                searchPoi = searchParam.getFrom().briefClone();
            } else if ("dest".equals(type)) {
                searchPoi = searchParam.getTo().briefClone();
            }
        }
        return searchPoi;
    }


    /**
     * Throws instead of returning null so that the caller's catch block chooses the fallback; the
     * name comes from the query field and addr is left unset.
     */
    private static Poi toPoi(SimplePOIResultInfo simplePOIResultInfo) throws Exception {
        if (simplePOIResultInfo == null) {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        }

        if(simplePOIResultInfo.point == null)  {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        }

        Poi poi = new Poi();
        poi.name = simplePOIResultInfo.query;
        poi.point = new GeoPoint(
                simplePOIResultInfo.point.latitude,
                simplePOIResultInfo.point.longitude);
        poi.uid = simplePOIResultInfo.uid;
        return poi;
    }


    /**
     * 解析coordinates数据信息到Route
     *
     * @param coorString coordinates Data
     * @param route      route
     */
    public static void setRouteCoors(String coorString, Route route) {

        if (StringUtils.isEmpty(coorString)) {
            return;
        }

        // Needs at least one x,y pair; with fewer tokens the route is left untouched, keeping any
        // earlier coors and points.
        String[] coorGroup = coorString.split(",");

        if (coorGroup.length < 2) {
            return;
        }

        route.coors = coorString;
        route.points = parseCoors(coorString);

    }


    /**
     *   解析坐标串，首点之后的每个点为相对前一点的增量（除以100）
     */
    public static ArrayList<LatLng> parseCoors(String coorStr) {
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        if (StringUtils.isEmpty(coorStr))
            return points;
        String[] coorGroup = coorStr.split(",");
        if (coorGroup.length < 2)
            return points;

        //解析xy坐标点
        double[] coorXArray = new double[coorGroup.length / 2];
        double[] coorYArray = new double[coorGroup.length / 2];
        // An odd token count drops the trailing token, and a non-numeric token throws
        // NumberFormatException out of this method.
        for (int i = 0; i < coorXArray.length; i++) {
            int index = 2 * i;
            //转化
            Number xD = new Double(coorGroup[index]);
            Number yD = new Double(coorGroup[index + 1]);
            coorXArray[i] = xD.doubleValue();
            coorYArray[i] = yD.doubleValue();
        }
        //调用转化函数
        points.add(GeoUtils.fromMercator((int) coorXArray[0], (int) coorYArray[0]));
        // Each later pair is a delta in hundredths added to the running absolute value:
        // "1000,2000,100,-50" gives (1000,2000) then (1001,1999.5), which the int cast passes to
        // fromMercator as (1001,1999); the stored sums stay unrounded, so truncation does not
        // accumulate.
        for (int i = 1; i < coorXArray.length; i++) {
            coorXArray[i] = coorXArray[i - 1] + coorXArray[i] / 100d;
            coorYArray[i] = coorYArray[i - 1] + coorYArray[i] / 100d;
            points.add(GeoUtils.fromMercator((int) coorXArray[i], (int) coorYArray[i]));
        }
        return points;
    }


}
