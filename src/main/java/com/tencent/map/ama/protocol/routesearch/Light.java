/*
 * Describes a junction as a name, a point and the integer coorStart, stored under JCE tags 0 to 2
 * that writeTo and readFrom must keep in step.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Point;

/**
 * 路口信息
 */

public final class Light extends JceStruct implements Cloneable {

    public String name = "";

    public Point point = null;

    public int coorStart = 0;

    public Light() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        Light t = (Light) o;
        // All three fields must match through JceUtil.equals; point is compared as a nested
        // struct.
        return (JceUtil.equals(this.name, t.name) && JceUtil.equals(this.point, t.point) && JceUtil.equals(this.coorStart, t.coorStart));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow, so the clone and this instance share the same Point.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * name and point are skipped when null, which leaves tags 0 and 1 absent; coorStart is always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.name) {
            _os.write(this.name, 0);
        }

        if (null != this.point) {
            _os.write(this.point, 1);
        }

        _os.write(this.coorStart, 2);

    }

    /**
     * This shared template only tells readFrom to decode tag 1 as a Point.
     */
    static Point defaultPoint = new Point();

    /**
     * Every tag is optional; if tag 2 is missing, coorStart keeps the value it had before the
     * call.
     */
    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, false);

        this.point = (Point) _is.read(defaultPoint, 1, false);

        this.coorStart = _is.read(this.coorStart, 2, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.name, "name");
        _ds.display(this.point, "point");
        _ds.display(this.coorStart, "coorStart");
    }

    /**
     * name and point are each followed by a separator, and coorStart, the last field, is not.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.name, true);
        _ds.displaySimple(this.point, true);
        _ds.displaySimple(this.coorStart, false);
    }

    public String className() {
        return "routesearch.Light";
    }
}
