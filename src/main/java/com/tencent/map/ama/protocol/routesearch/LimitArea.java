/*
 * Models a restricted area as a single list of vertex points under JCE tag 0. Since the only field
 * is skipped when null, writeTo can emit a struct with no tags at all. readFrom decodes the list
 * using a shared template whose one Point marks the element type.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

/**
 * 限行区域
 */

public final class LimitArea extends JceStruct implements Cloneable {

    /**
     * 限行区域的顶点
     */
    public ArrayList<Point> vertices = null;

    public LimitArea() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        LimitArea t = (LimitArea) o;
        // Equality rests entirely on the vertex lists, compared element by element through
        // JceUtil.equals.
        return (JceUtil.equals(this.vertices, t.vertices));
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
     * The copy is shallow, so both objects share the same vertex list.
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
     * A null vertex list writes nothing, and the reader finds tag 0 absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vertices) {
            _os.write(this.vertices, 0);
        }

    }

    static ArrayList<Point> defaultVertices = null;

    static {
        // The single empty Point is a type marker for decoding, not a real vertex.
        defaultVertices = new ArrayList<Point>();

        Point tempElement0 = new Point();
        defaultVertices.add(tempElement0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional; the cast trusts the stream to return a list built from the Point
        // template.
        this.vertices = (ArrayList<Point>) _is.read(defaultVertices, 0, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vertices, "vertices");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // With one field, false is passed so no separator follows the vertex list.
        _ds.displaySimple(this.vertices, false);
    }

    public String className() {
        return "routesearch.LimitArea";
    }
}
