/*
 * Describes one parsed waypoint: a point, an adsorbed point, a POI type, a name and the integer
 * coorstart, under JCE tags 0 to 4. Info decodes its waypoint list into instances of this class,
 * with a default PassPtInfo as the element template. writeTo skips null references and always
 * writes both integers.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Point;

/**
 * 途经点解析
 */

public final class PassPtInfo extends JceStruct implements Cloneable {

    public Point point = null;

    public Point adsorbPt = null;

    /**
     * poi类型
     */
    public int poitype = 0;

    /**
     * 点的名称
     */
    public String name = "";

    public int coorstart = 0;

    public PassPtInfo() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        PassPtInfo t = (PassPtInfo) o;
        // All five fields must match through JceUtil.equals; the two points are compared as nested
        // structs.
        return (JceUtil.equals(this.point, t.point) && JceUtil.equals(this.adsorbPt, t.adsorbPt) && JceUtil.equals(this.poitype, t.poitype)
                && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.coorstart, t.coorstart));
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
     * The copy is shallow, so the clone shares point and adsorbPt with the original.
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
     * Tags 0, 1 and 3 are left out when their field is null, and the reader then sees them as
     * absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.point) {
            _os.write(this.point, 0);
        }

        if (null != this.adsorbPt) {
            _os.write(this.adsorbPt, 1);
        }

        _os.write(this.poitype, 2);

        if (null != this.name) {
            _os.write(this.name, 3);
        }

        _os.write(this.coorstart, 4);

    }

    /**
     * There are two templates, one for each point tag, though both only tell the decoder to build
     * a Point.
     */
    static Point defaultPoint = new Point();

    static Point defaultAdsorbPt = new Point();

    /**
     * Every tag is optional; poitype and coorstart fall back to their current values when their
     * tags are missing.
     */
    public void readFrom(JceInputStream _is) {
        this.point = (Point) _is.read(defaultPoint, 0, false);

        this.adsorbPt = (Point) _is.read(defaultAdsorbPt, 1, false);

        this.poitype = _is.read(this.poitype, 2, false);

        // The name at tag 3 is read with readString instead of a template.
        this.name = _is.readString(3, false);

        this.coorstart = _is.read(this.coorstart, 4, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.point, "point");
        _ds.display(this.adsorbPt, "adsorbPt");
        _ds.display(this.poitype, "poitype");
        _ds.display(this.name, "name");
        _ds.display(this.coorstart, "coorstart");
    }

    /**
     * Each value except the last, coorstart, is followed by a separator.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.point, true);
        _ds.displaySimple(this.adsorbPt, true);
        _ds.displaySimple(this.poitype, true);
        _ds.displaySimple(this.name, true);
        _ds.displaySimple(this.coorstart, false);
    }

    public String className() {
        return "routesearch.PassPtInfo";
    }
}
