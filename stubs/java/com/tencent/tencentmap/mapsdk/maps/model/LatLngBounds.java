// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng p) {
        return p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
                && p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
    }

    public boolean contains(LatLngBounds o) {
        return o != null && contains(o.southwest) && contains(o.northeast);
    }

    /** The overlap of both bounds, or null when they do not meet. */
    public LatLngBounds intersect(LatLngBounds o) {
        if (o == null) {
            return null;
        }
        double s = Math.max(southwest.latitude, o.southwest.latitude), w = Math.max(southwest.longitude, o.southwest.longitude);
        double n = Math.min(northeast.latitude, o.northeast.latitude), e = Math.min(northeast.longitude, o.northeast.longitude);
        return s <= n && w <= e ? new LatLngBounds(new LatLng(s, w), new LatLng(n, e)) : null;
    }

    public static final class Builder {
        private double s = 90, w = 180, n = -90, e = -180;

        public Builder include(LatLng p) {
            s = Math.min(s, p.latitude);
            n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude);
            e = Math.max(e, p.longitude);
            return this;
        }

        public Builder include(List<LatLng> points) {
            for (LatLng p : points) {
                include(p);
            }
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(s, w), new LatLng(n, e));
        }
    }
}
