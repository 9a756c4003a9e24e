/*
 * Wraps a list of per-route traffic-status entries and an int engine selector as a JCE struct,
 * with the list at tag 0 and the selector at tag 1. writeTo emits the two fields in tag order, and
 * readFrom decodes them back using a static template list. display and displaySimple render the
 * same two fields as debug text.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QRouteGuidanceSetTrafficStatusInParam extends JceStruct implements Cloneable {
    public java.util.ArrayList<RouteGuidanceTrafficStatusWithRouteId> vec_ts_with_route_id = null;
    public int use_which_engine = 0;

    public QRouteGuidanceSetTrafficStatusInParam() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QRouteGuidanceSetTrafficStatusInParam t = (QRouteGuidanceSetTrafficStatusInParam) o;
        return JceUtil.equals(this.vec_ts_with_route_id, t.vec_ts_with_route_id) &&
                JceUtil.equals(this.use_which_engine, t.use_which_engine);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // The catch is empty, so a failed superclass clone makes this return null instead of
            // throwing.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The single element added in the static block below tells readFrom which element type to
     * decode for tag 0. Every instance shares this one template list.
     */
    static java.util.ArrayList<RouteGuidanceTrafficStatusWithRouteId> cache_vec_ts_with_route_id = new java.util.ArrayList<RouteGuidanceTrafficStatusWithRouteId>();

    static {
        RouteGuidanceTrafficStatusWithRouteId template_vec_ts_with_route_id = new RouteGuidanceTrafficStatusWithRouteId();
        cache_vec_ts_with_route_id.add(template_vec_ts_with_route_id);
    }

    public void writeTo(JceOutputStream _os) {
        // A null list omits tag 0 entirely, but an empty list is not null and is still passed to
        // the stream.
        if (null != this.vec_ts_with_route_id) {
            _os.write(this.vec_ts_with_route_id, 0);
        }
        _os.write(this.use_which_engine, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.vec_ts_with_route_id = (java.util.ArrayList<RouteGuidanceTrafficStatusWithRouteId>) _is.read(cache_vec_ts_with_route_id, 0, false);
        // use_which_engine's current value is the fallback, so a stream missing tag 1 keeps the
        // old value, which is 0 on a fresh instance.
        this.use_which_engine = _is.read(use_which_engine, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vec_ts_with_route_id, "vec_ts_with_route_id");
        _ds.display(this.use_which_engine, "use_which_engine");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The true flag follows the list and false follows the selector, the final field, ending
        // the record.
        _ds.displaySimple(this.vec_ts_with_route_id, true);
        _ds.displaySimple(this.use_which_engine, false);
    }

    @Override
    public String className() {
        return "routeguidance.QRouteGuidanceSetTrafficStatusInParam";
    }
}
