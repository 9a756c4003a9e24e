/*
 * Holds an integer x/y map coordinate as a two-field JCE struct, with x at tag 0 and y at tag 1.
 * RouteGuidanceAccessoryPoint and RouteGuidanceGPSPoint both nest it as their mapPoint field
 * through their own static templates.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**地图点信息*/
public final class RouteGuidanceMapPoint extends JceStruct implements Cloneable {
    public int x = 0;
    public int y = 0;

    public RouteGuidanceMapPoint() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        // Anything other than null is cast to this class; x is compared first, and y is checked
        // only if the two x values match.
        RouteGuidanceMapPoint t = (RouteGuidanceMapPoint) o;
        return JceUtil.equals(this.x, t.x) &&
                JceUtil.equals(this.y, t.y);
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
            // A failed superclass clone is swallowed here, so the method returns null.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Both coordinates are written on every call, including zeros, because ints have no null case
     * to skip.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.x, 0);
        _os.write(this.y, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Absent tags keep the current coordinate, so reading an empty stream into a fresh point
        // gives (0, 0).
        this.x = _is.read(x, 0, false);
        this.y = _is.read(y, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.x, "x");
        _ds.display(this.y, "y");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.x, true);
        // false marks y as the final field.
        _ds.displaySimple(this.y, false);
    }

    @Override
    public String className() {
        return "routeguidance.RouteGuidanceMapPoint";
    }
}
