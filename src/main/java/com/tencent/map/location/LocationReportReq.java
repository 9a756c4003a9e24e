/*
 * Plain holder for one upload, filled by LocationReporter and serialized by RouteSerializerApi.
 */
package com.tencent.map.location;

import com.tencent.map.navi.data.GpsLocation;

import java.util.List;

public class LocationReportReq {
    public String sessionId;
    public String sessionIdV2;
    public String routeId;
    public String currentRouteId;
    public List<String> routeIds;
    public List<GpsLocation> locations;
}
