/*
 * Pairs a route identifier with the list of traffic events on that route, a coordinate string and
 * a raw byte payload, serialized as JCE tags 0 to 3. Every field is an object, so writeTo skips
 * each one that is null, and an instance with all four null writes no fields at all. Each element
 * of vec_ts is encoded and decoded through RouteGuidanceTrafficStatus's own writeTo and readFrom.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RouteGuidanceTrafficStatusWithRouteId extends JceStruct implements
        Cloneable {
    public String route_id = "";
    static ArrayList<RouteGuidanceTrafficStatus> vecTsTemplate = new ArrayList<RouteGuidanceTrafficStatus>();
    static {
        // one empty element tells the reader the list's element type
        RouteGuidanceTrafficStatus element = new RouteGuidanceTrafficStatus();
        vecTsTemplate.add(element);
    }
    /**
     * Starts null, unlike the two strings, so a fresh instance writes no tag 1 until a list is
     * assigned.
     */
    public ArrayList<RouteGuidanceTrafficStatus> vec_ts = null;
    public String coors = "";
    static byte[] routeTemplate;
    static {
        // one-byte template that tells the reader to read a byte array
        routeTemplate = new byte[] {
            0
        };
    }
    public byte[] route = null;

    public RouteGuidanceTrafficStatusWithRouteId() {
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        RouteGuidanceTrafficStatusWithRouteId other = (RouteGuidanceTrafficStatusWithRouteId) obj;
        // Compares all four fields that writeTo serializes.
        return (JceUtil.equals(this.route_id, other.route_id) && JceUtil
                .equals(this.vec_ts, other.vec_ts)
                && JceUtil.equals(this.coors, other.coors) && JceUtil.equals(this.route,
                    other.route));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same list and byte array, so adding to vec_ts on
            // one is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.route_id) {
            _os.write(this.route_id, 0);
        }
        if (null != this.vec_ts) {
            _os.write(this.vec_ts, 1);
        }
        if (null != this.coors) {
            _os.write(this.coors, 2);
        }
        if (null != this.route) {
            _os.write(this.route, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.route_id = _is.readString(0, false);
        // Tag order matches writeTo; the static templates give the reader the list element type
        // and the byte-array type for tags 1 and 3.
        this.vec_ts = (ArrayList<RouteGuidanceTrafficStatus>) _is.read(vecTsTemplate, 1,
                false);
        this.coors = _is.readString(2, false);
        this.route = (byte[]) _is.read(routeTemplate, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.route_id, "route_id");
        _ds.display(this.vec_ts, "vec_ts");
        _ds.display(this.coors, "coors");
        _ds.display(this.route, "route");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.route_id, true);
        _ds.displaySimple(this.vec_ts, true);
        _ds.displaySimple(this.coors, true);
        _ds.displaySimple(this.route, false);
    }

    public String className() {
        return "routeguidance.RouteGuidanceTrafficStatusWithRouteId";
    }
}
