/*
 * Converts between latitude/longitude values, the engine's integer map points, traffic events and
 * location objects. toMapPoint is the one place where coordinates become a RouteGuidanceMapPoint,
 * and the LatLng and traffic-event converters build on it, so traffic start and end points go
 * through the same projection. toLocation runs the reverse projection to turn a GPS point back
 * into an InertialLocation.
 */
package com.tencent.map.ama.navigation;

import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceGPSPoint;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceMapPoint;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceTrafficStatus;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.util.MapUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteGuidanceConverter {
    public static RouteGuidanceMapPoint toMapPoint(double latitude, double longitude) {
        double arr[] = MapUtil.latLngToMercator(latitude, longitude);

        RouteGuidanceMapPoint tempMapPoint = new RouteGuidanceMapPoint();
        // The int cast truncates toward zero, so a projected 1234.9 becomes 1234 and -5.7 becomes
        // -5; the fraction is lost here.
        tempMapPoint.x = (int) arr[0];
        tempMapPoint.y = (int) arr[1];

        return tempMapPoint;
    }

    public static RouteGuidanceMapPoint toMapPointFromLatLng(LatLng latLng) {
        if (latLng == null) {
            return null;
        }

        return toMapPoint(latLng.latitude, latLng.longitude);
    }

    public static RouteGuidanceTrafficStatus toTrafficStatus(RouteTrafficEvent event) {
        if (event == null) {
            return null;
        }

        RouteGuidanceTrafficStatus status = new RouteGuidanceTrafficStatus();
        status.eventId = event.eventId;
        status.eventType = event.eventType;
        status.informType = event.informType;
        status.shapeType = event.shapeType;
        status.speed = event.speed;
        status.coorStart = event.coorStart;
        status.coorEnd = event.coorEnd;
        // A null start or end point stays null here instead of failing, because
        // toMapPointFromLatLng returns null for null.
        status.startPoint = toMapPointFromLatLng(event.startPoint);
        status.endPoint = toMapPointFromLatLng(event.endPoint);
        status.msg = event.msg;

        return status;
    }

    public static ArrayList<RouteGuidanceTrafficStatus> toTrafficStatusList(
            ArrayList<RouteTrafficEvent> eventList) {
        // Null and empty input both give null rather than an empty list, so callers must check for
        // null.
        if (eventList == null || eventList.size() <= 0) {
            return null;
        }

        ArrayList<RouteGuidanceTrafficStatus> statusList = new ArrayList<>();
        for (RouteTrafficEvent event : eventList) {
            // A null event adds a null entry, so the result keeps the input's size and order.
            statusList.add(toTrafficStatus(event));
        }

        return statusList;
    }


    public static InertialLocation toLocation(RouteGuidanceGPSPoint point) {
        InertialLocation location = new InertialLocation();
        // The mercator x and y are turned back into latitude and longitude, the inverse of
        // toMapPoint.
        LatLng latLng = MapUtil.mercatorToLatLng(point.mapPoint.x, point.mapPoint.y);
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        location.setAccuracy(point.locationAccuracy);
        location.setDirection(point.heading);
        location.setVelocity(point.velocity);
        // The timestamp is the wall-clock time of conversion, not a time carried by the GPS point.
        location.setTime(System.currentTimeMillis());
        location.setSource(1);
        return location;
    }

}
