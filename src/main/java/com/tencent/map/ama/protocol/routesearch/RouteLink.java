/*
 * Describes a link as a type plus start and end positions in the guidance point list, all plain
 * integers under JCE tags 0 to 2. Because no field can be null, writeTo always emits all three
 * tags. readFrom needs no templates.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 链路
 */

public final class RouteLink extends JceStruct implements Cloneable {

    public int type = 0;

    /**
     * 引导点列表中的起始点坐标
     */
    public int coors_start = 0;

    /**
     * 引导点列表中的终点坐标
     */
    public int coors_end = 0;

    public RouteLink() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RouteLink t = (RouteLink) o;
        // Equality needs the type and both positions to match.
        return (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.coors_start, t.coors_start) && JceUtil.equals(this.coors_end, t.coors_end));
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
     * With only int fields, the shallow copy from Object.clone shares nothing with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);

        _os.write(this.coors_start, 1);

        _os.write(this.coors_end, 2);

    }

    /**
     * A missing tag keeps the field's current value; for example, a fresh RouteLink read without
     * tag 2 keeps coors_end at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);

        this.coors_start = _is.read(this.coors_start, 1, false);

        this.coors_end = _is.read(this.coors_end, 2, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.coors_start, "coors_start");
        _ds.display(this.coors_end, "coors_end");
    }

    /**
     * coors_end is the last field, so it passes false and no separator follows it.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.type, true);
        _ds.displaySimple(this.coors_start, true);
        _ds.displaySimple(this.coors_end, false);
    }

    public String className() {
        return "routesearch.RouteLink";
    }
}
