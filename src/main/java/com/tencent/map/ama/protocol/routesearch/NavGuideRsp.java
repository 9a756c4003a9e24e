/*
 * Carries a real-time navigation response as two JCE lists: route id strings under tag 0 and raw
 * route byte arrays under tag 1. The class does not interpret the byte arrays; it only encodes,
 * decodes, compares and prints them. Each list is written only when non-null and read as optional.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 实时导航响应协议
 */

public final class NavGuideRsp extends JceStruct implements Cloneable {

    public ArrayList<String> route_ids = null;

    /**
     * Each element is an undecoded byte array; building route structures from it is left to
     * callers.
     */
    public ArrayList<byte[]> routes = null;

    public NavGuideRsp() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        NavGuideRsp t = (NavGuideRsp) o;
        // Both lists must match through JceUtil.equals, so routes are compared by their byte
        // contents as the library defines it.
        return (JceUtil.equals(this.route_ids, t.route_ids) && JceUtil.equals(this.routes, t.routes));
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
     * The copy is shallow, so the clone shares both lists, and the byte arrays inside them, with
     * the original.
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
     * Null lists are skipped, so a response with no routes leaves tag 1 out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.route_ids) {
            _os.write(this.route_ids, 0);
        }

        if (null != this.routes) {
            _os.write(this.routes, 1);
        }

    }

    static ArrayList<String> defaultRouteIds = null;

    static {
        // An empty string as the one element marks tag 0 as a list of strings for the decoder.
        defaultRouteIds = new ArrayList<String>();

        String tempElement0 = "";
        defaultRouteIds.add(tempElement0);
    }

    static ArrayList<byte[]> defaultRoutes = null;

    static {
        defaultRoutes = new ArrayList<byte[]>();

        byte[] tempElement1;
        // A one-byte array as the element marks tag 1 as a list of byte arrays; its zero content
        // carries no meaning.
        tempElement1 = new byte[1];
        tempElement1[0] = 0;
        defaultRoutes.add(tempElement1);
    }

    /**
     * Both tags are optional; the unchecked casts rely on the stream shaping each list like its
     * template.
     */
    public void readFrom(JceInputStream _is) {
        this.route_ids = (ArrayList<String>) _is.read(defaultRouteIds, 0, false);

        this.routes = (ArrayList<byte[]>) _is.read(defaultRoutes, 1, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.route_ids, "route_ids");
        _ds.display(this.routes, "routes");
    }

    /**
     * route_ids is followed by a separator, and routes, the last field, is not.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.route_ids, true);
        _ds.displaySimple(this.routes, false);
    }

    public String className() {
        return "routesearch.NavGuideRsp";
    }
}
