/*
 * Holds one route-matched point (latitude, longitude, bearing) that ViaductEvaluator keeps and
 * sends with each elevated-road request.
 */
package location.core;

import org.json.JSONObject;

/**
 * 地图匹配位置，用于高架判断
 */
public class ViaductMatchLocation {

    public double lat;
    public double lng;
    public double bearing;

    public ViaductMatchLocation(double lat, double lng, double bearing) {
        this.lat = lat;
        this.lng = lng;
        this.bearing = bearing;
    }

    /**
     * Builds one entry of the request's "mLocs" array with keys mLat, mLng and mBear. A put
     * failure is swallowed and leaves a partial object.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("mLat", lat);
            jo.put("mLng", lng);
            jo.put("mBear", bearing);
        } catch (Exception e) {
        }
        return jo;
    }

    @Override
    public String toString() {
        // Used only in the debug log when a match point arrives.
        return "matchLoc: " + lat + "," + lng + "," + bearing;
    }

}
