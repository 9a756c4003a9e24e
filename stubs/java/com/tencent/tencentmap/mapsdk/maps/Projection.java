// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

/** Web Mercator over the camera's centre and zoom (256-pixel tiles), no rotation or tilt. */
public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    static double x(double lng, float zoom) {
        return (lng + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    static double y(double lat, float zoom) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    public Point toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        return new Point((int) Math.round(x(p.longitude, c.zoom) - x(c.target.longitude, c.zoom) + map.getMapWidth() / 2.0),
                (int) Math.round(y(p.latitude, c.zoom) - y(c.target.latitude, c.zoom) + map.getMapHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        CameraPosition c = map.getCameraPosition();
        double scale = 256 * Math.pow(2, c.zoom);
        double px = x(c.target.longitude, c.zoom) + p.x - map.getMapWidth() / 2.0;
        double py = y(c.target.latitude, c.zoom) + p.y - map.getMapHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / scale))));
        return new LatLng(lat, px / scale * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreenLocation(new Point(0, map.getMapHeight()));
        LatLng ne = fromScreenLocation(new Point(map.getMapWidth(), 0));
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }

    public static final class VisibleRegion {
        public final LatLngBounds latLngBounds;

        VisibleRegion(LatLngBounds bounds) {
            latLngBounds = bounds;
        }
    }
}
