/*
 * Holds one point of interest returned from a route search and converts it to and from the JCE
 * tagged format. Tags run from 0 to 9 with uid first, a different layout from the request struct,
 * and readFrom mirrors writeTo tag for tag. Nested Point and SimpleXPInfo values are decoded
 * through shared static samples. The display methods render the same fields in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Point;

public final class SimplePOIResultInfo extends JceStruct implements Cloneable {
    static Point pointPrototype = new Point();
    /**
     * Type sample for tag 5; the nested struct carries its own tags 0 to 2 inside this field.
     */
    static SimpleXPInfo xpinfoPrototype = new SimpleXPInfo();
    public String uid = "";
    public Point point = null;
    public String query = "";
    public int isxp = 0;
    public int ccode = 0;
    public SimpleXPInfo xpinfo = null;
    public String name = "";
    public String addr = "";
    public int poiType = 0;
    public long adcode = 0;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SimplePOIResultInfo other = (SimplePOIResultInfo) obj;
        // Compares all ten fields and goes into xpinfo and point through JceUtil, so a difference
        // inside the nested SimpleXPInfo makes the whole result unequal.
        return JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.point, other.point) && JceUtil.equals(this.query, other.query) && JceUtil.equals(this.isxp, other.isxp) && JceUtil.equals(this.ccode, other.ccode) && JceUtil.equals(this.xpinfo, other.xpinfo) && JceUtil.equals(this.name, other.name) && JceUtil.equals(this.addr, other.addr) && JceUtil.equals(this.poiType, other.poiType) && JceUtil.equals(this.adcode, other.adcode);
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

    /**
     * Emits tags 0 through 9 in ascending order, skipping null references and always emitting the
     * four numeric fields.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        String uid = this.uid;
        if (uid != null) {
            outputStream.write(uid, 0);
        }
        Point point = this.point;
        if (point != null) {
            outputStream.write(point, 1);
        }
        String query = this.query;
        if (query != null) {
            outputStream.write(query, 2);
        }
        outputStream.write(this.isxp, 3);
        outputStream.write(this.ccode, 4);
        SimpleXPInfo xpinfo = this.xpinfo;
        if (xpinfo != null) {
            outputStream.write(xpinfo, 5);
        }
        String name = this.name;
        if (name != null) {
            outputStream.write(name, 6);
        }
        String addr = this.addr;
        if (addr != null) {
            outputStream.write(addr, 7);
        }
        outputStream.write(this.poiType, 8);
        // adcode is a long, and readFrom reads it back with a long fallback, so both sides must
        // keep that type.
        outputStream.write(this.adcode, 9);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.readString(0, false);
        // A missing tag 1 is not an error because the required flag is false.
        this.point = (Point) jceInputStream.read(pointPrototype, 1, false);
        this.query = jceInputStream.readString(2, false);
        this.isxp = jceInputStream.read(this.isxp, 3, false);
        this.ccode = jceInputStream.read(this.ccode, 4, false);
        // The cast is needed because read returns the generic struct type built from the sample.
        this.xpinfo = (SimpleXPInfo) jceInputStream.read(xpinfoPrototype, 5, false);
        this.name = jceInputStream.readString(6, false);
        this.addr = jceInputStream.readString(7, false);
        this.poiType = jceInputStream.read(this.poiType, 8, false);
        this.adcode = jceInputStream.read(this.adcode, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.point, "point");
        jceDisplayer.display(this.query, "query");
        jceDisplayer.display(this.isxp, "isxp");
        jceDisplayer.display(this.ccode, "ccode");
        jceDisplayer.display(this.xpinfo, "xpinfo");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.addr, "addr");
        jceDisplayer.display(this.poiType, "poiType");
        jceDisplayer.display(this.adcode, "adcode");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.uid, true);
        jceDisplayer.displaySimple(this.point, true);
        jceDisplayer.displaySimple(this.query, true);
        jceDisplayer.displaySimple(this.isxp, true);
        jceDisplayer.displaySimple(this.ccode, true);
        jceDisplayer.displaySimple(this.xpinfo, true);
        jceDisplayer.displaySimple(this.name, true);
        jceDisplayer.displaySimple(this.addr, true);
        jceDisplayer.displaySimple(this.poiType, true);
        // Only the last field passes false, so no separator follows adcode.
        jceDisplayer.displaySimple(this.adcode, false);
    }

    @Override
    public String className() {
        return "routesearch.SimplePOIResultInfo";
    }
}
