/*
 * Holds a coordinate pair as two ints and serializes it with JCE, using tag 0 for longitude and
 * tag 1 for latitude. writeTo and readFrom must use the same tag numbers, and display and
 * displaySimple print the fields in that same order.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Point extends JceStruct implements Cloneable {
    public int longitude = 0;
    public int latitude = 0;

    public Point() {
    }

    public Point(int _longitude, int _latitude) {
        longitude = _longitude;
        latitude = _latitude;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Point other = (Point) obj;
        return (JceUtil.equals(longitude, other.longitude))
                && (JceUtil.equals(latitude, other.latitude));
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all Points share one hash value
            // even though equals compares both fields.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Both fields are ints, so the shallow copy from Object.clone does not share state
            // with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(longitude, 0);
        _os.write(latitude, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read with required set to false.
        longitude = _is.read(longitude, 0, false);
        latitude = _is.read(latitude, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(longitude, "longitude");
        _ds.display(latitude, "latitude");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(longitude, true);
        _ds.displaySimple(latitude, false);
    }

    public String className() {
        return "common.Point";
    }

}
