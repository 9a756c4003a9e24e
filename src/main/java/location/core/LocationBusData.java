/*
 * Carries one location fix plus a WGS latitude and longitude pair across the bus in both
 * directions, as type code 8. toByteArray flattens the held LocationFix and the WGS pair into a
 * UTF-8 JSON object, and build parses the same keys back into that same LocationFix and returns
 * this. The fix is created once in the no-argument constructor and then updated in place, so a
 * reference obtained from getFix() sees what later build calls write.
 */
package location.core;

import com.tencent.map.geolocation.databus.base.BaseBusData;

import org.json.JSONObject;

public class LocationBusData extends BaseBusData {
    //位置
    LocationFix fix = null;
    //wgs的位置 ，如果当前位置是非wgs
    double wgsLat ;//wgs lat
    double wgsLng ;//wgs lng

    public LocationBusData() {
        fix = new LocationFix();
    }

    public LocationBusData(LocationFix fix) {
        // this() must run first so fix already exists before copyFrom is called on it.
        this();
        this.fix.copyFrom(fix);
    }

    public void setWgsPos(double lat, double lng) {
        wgsLat = lat;
        wgsLng = lng;
    }


    public LocationFix getFix() {
        return fix;
    }

    @Override
    public BaseBusData build(byte[] data) {
        try {
            // new String(data) decodes with the platform default charset, while toByteArray
            // encodes UTF-8. Every optX call falls back to 0, so a payload missing keys still
            // updates the fix, with zeros for the absent values.
            String tmpData = new String(data);
            JSONObject jo = new JSONObject(tmpData);
            fix.update(jo.optLong("tMs", 0),
                    jo.optInt("type", 0),
                    jo.optDouble("lat", 0),
                    jo.optDouble("lng", 0),
                    jo.optDouble("alt", 0),
                    jo.optDouble("acc", 0),
                    jo.optDouble("speed", 0),
                    jo.optDouble("bearing", 0));
            // 坐标系
            fix.setCoorType(jo.optInt("coorType", 0));

            //wgsLat
            setWgsPos(jo.optDouble("lat_gps_wgs", 0),
                    jo.optDouble("lng_gps_wgs", 0));

            if (LocationLog.isDebugEnabled()) {
                LocationLog.debug("BaseBusData", "build(" + getType() + ") : " + tmpData);
            }
        } catch (Throwable e) {
            // 无论对方发啥数据，我们都不处理,也不抛出去
            LocationLog.error("BaseBusData", "build() " + getType() + " error. " + new String(data), e);
        }
        // Returns this even after a JSON parse error; in that case nothing above the failed line
        // has changed, and the fix keeps its earlier values.
        return this;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public byte[] toByteArray() {
        JSONObject jo = new JSONObject();
        try {

            // These key names must stay in step with the ones build reads for a round trip to
            // restore the same values.
            jo.put("tMs", fix.getTimeMs());
            jo.put("type", fix.getFixType());
            jo.put("coorType", fix.getCoorType());
            jo.put("lat", fix.getLat());
            jo.put("lng", fix.getLng());
            jo.put("alt", fix.getAlt());
            jo.put("acc", fix.getAcc());
            jo.put("speed", fix.getSpeed());
            jo.put("bearing", fix.getBearing());
            jo.put("lat_gps_wgs", wgsLat);
            jo.put("lng_gps_wgs", wgsLng);

            return jo.toString().getBytes("UTF-8");
        } catch (Throwable e) {
            LocationLog.error("BaseBusData", getType() + " toByteArray() error.", e);

        }
        return EMPTY_BYTE_ARRAY;
    }
}
