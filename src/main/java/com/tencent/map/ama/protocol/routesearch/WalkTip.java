/*
 * Holds one walking tip as a JCE struct: a coordinate range given by a start and a count, plus a
 * type string, serialised under tags 0 to 2. WalkRouteSegment carries a list of these under its
 * tag 7, where readFrom builds them from a one-element template list.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WalkTip extends JceStruct implements Cloneable {
    public int coor_num = 0;
    public int coor_start = 0;
    public String type = "";

    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal. Otherwise it compares coor_start, coor_num and type, the
        // same three fields that are serialised.
        if (obj == null) {
            return false;
        }
        WalkTip walkTip = (WalkTip) obj;
        return JceUtil.equals(this.coor_start, walkTip.coor_start) && JceUtil.equals(this.coor_num, walkTip.coor_num) && JceUtil.equals(this.type, walkTip.type);
    }

    @Override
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
            return (WalkTip) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ints are always written, even at zero. type is skipped when null, which leaves tag
        // 2 absent.
        jceOutputStream.write(this.coor_start, 0);
        jceOutputStream.write(this.coor_num, 1);
        String str = this.type;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads use the same tags as writeTo, and each is optional. When an int tag is missing,
        // the field keeps its current value, which is 0 on a fresh instance.
        this.coor_start = jceInputStream.read(this.coor_start, 0, false);
        this.coor_num = jceInputStream.read(this.coor_num, 1, false);
        this.type = jceInputStream.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.coor_start, "coor_start");
        jceDisplayer.display(this.coor_num, "coor_num");
        jceDisplayer.display(this.type, "type");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.coor_start, true);
        jceDisplayer.displaySimple(this.coor_num, true);
        // The last field, type, passes false, unlike the two before it, so no trailing separator
        // follows it.
        jceDisplayer.displaySimple(this.type, false);
    }

    @Override
    public String className() {
        return "routesearch.WalkTip";
    }
}
