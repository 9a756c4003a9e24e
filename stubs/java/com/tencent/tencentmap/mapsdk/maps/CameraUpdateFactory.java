// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and picks the largest zoom at which they fit inside the margins. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate((c, w, h) -> {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double dx = Math.abs(Projection.x(ne.longitude, 0) - Projection.x(sw.longitude, 0));
            double dy = Math.abs(Projection.y(ne.latitude, 0) - Projection.y(sw.latitude, 0));
            double fit = Math.min(Math.max(1, w - left - right) / Math.max(dx, 1e-9), Math.max(1, h - top - bottom) / Math.max(dy, 1e-9));
            float zoom = (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2)));
            return new CameraPosition(centre, zoom, 0, 0);
        });
    }
}
