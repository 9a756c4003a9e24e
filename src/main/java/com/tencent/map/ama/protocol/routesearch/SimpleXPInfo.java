/*
 * Holds a nested record with src, svid and point fields, which is embedded in SimplePOIResultInfo
 * and StartEndInfo, and converts it to and from the JCE tagged format under tags 0 to 2.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Point;

public final class SimpleXPInfo extends JceStruct implements Cloneable {
    /**
     * Shared type sample for decoding point at tag 2.
     */
    static Point pointPrototype = new Point();
    public int src = 0;
    public String svid = "";
    public Point point = null;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SimpleXPInfo other = (SimpleXPInfo) obj;
        return JceUtil.equals(this.src, other.src) && JceUtil.equals(this.svid, other.svid) && JceUtil.equals(this.point, other.point);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // src is an int and is always written at tag 0; svid and point are skipped when null.
        outputStream.write(this.src, 0);
        String svid = this.svid;
        if (svid != null) {
            outputStream.write(svid, 1);
        }
        Point point = this.point;
        if (point != null) {
            outputStream.write(point, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads the tags in the same order they are written and passes the current src as the
        // fallback when tag 0 is absent.
        this.src = jceInputStream.read(this.src, 0, false);
        this.svid = jceInputStream.readString(1, false);
        this.point = (Point) jceInputStream.read(pointPrototype, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.src, "src");
        jceDisplayer.display(this.svid, "svid");
        jceDisplayer.display(this.point, "point");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.src, true);
        jceDisplayer.displaySimple(this.svid, true);
        // Passes false on the final field so the single-line output has no trailing separator.
        jceDisplayer.displaySimple(this.point, false);
    }

    @Override
    public String className() {
        return "routesearch.SimpleXPInfo";
    }
}
