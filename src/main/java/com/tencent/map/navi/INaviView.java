/*
 * Callback contract through which navigation state reaches a view: route changes and backup
 * routes, GPS signal strength, traffic updates, per-tick navigation data, enlarged-intersection
 * and lane imagery, and smart-location start and end.
 */
package com.tencent.map.navi;

import android.graphics.Bitmap;

import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public interface INaviView {

    void onRouteRecommend(RecommendRouteInfo recommendRouteInfo);

    void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficList);

    /**
     * Same event as the two-argument overload, with a RouteChangedReason added.
     */
    void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficList, RouteChangedReason routeChangedReason);

    void onAddBackupRoutes(ArrayList<RouteData> routeDataList);

    void onDeleteBackupRoutes(ArrayList<String> routeIdList);
    
	void onGpsRssiChanged(int Rssi);

	void onGpsStrongNotify();

	void onGpsWeakNotify();

    void onUpdateTraffic(RouteTrafficStatus routeTrafficStatus);

    /**
     * Traffic for the single route named by routeId; isBackupRoute flags whether that id refers to
     * a backup route.
     */
    void onUpdateTraffic(String routeId, int segmentIndex, int remainSegmentDis, ArrayList<LatLng> trafficRect, ArrayList<TrafficItem> trafficList, boolean isBackupRoute);

    void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> backupRoutesTrafficStatusList);

    void onUpdateNavigationData(NavigationData data);

    void onShowEnlargedIntersection(Bitmap bitmap);

    void onHideEnlargedIntersection();

    @Deprecated
    void onShowGuidedLane(Bitmap bitmap);

	void onHideGuidedLane();

    /**
     * Carries lane guidance as a GuidedLaneInfo object, where the deprecated onShowGuidedLane
     * carries a Bitmap.
     */
    void onShowGuidedLaneInfo(GuidedLaneInfo info);

    void onSmartLocStart();

    void onSmartLocEnd();
}
