/*
 * Holds nine numeric truck parameters, four floats and five ints, and converts them to and from
 * the JCE tagged format under tags 0 to 8. Every field is a primitive, so writeTo always emits all
 * nine tags and needs no null checks or prototypes. readFrom reads them back in the same order,
 * and the display methods print them in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TruckParamsReq extends JceStruct implements Cloneable {
    /**
     * The float fields default to 0.0f, and a decode with the tag absent leaves that value in
     * place on a fresh instance.
     */
    public float high = 0.0f;
    public float width = 0.0f;
    public float weight = 0.0f;
    public int axload = 0;
    public int axcnt = 0;
    public int trail = 0;
    public float length = 0.0f;
    public int plate_color = 0;
    public int truck_type = 0;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TruckParamsReq other = (TruckParamsReq) obj;
        // Floats are compared through the float overload of JceUtil alongside the ints; all nine
        // fields must match.
        return JceUtil.equals(this.high, other.high) && JceUtil.equals(this.width, other.width) && JceUtil.equals(this.weight, other.weight) && JceUtil.equals(this.axload, other.axload) && JceUtil.equals(this.axcnt, other.axcnt) && JceUtil.equals(this.trail, other.trail) && JceUtil.equals(this.length, other.length) && JceUtil.equals(this.plate_color, other.plate_color) && JceUtil.equals(this.truck_type, other.truck_type);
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
     * Writes all nine fields unconditionally in declaration order, which matches tag order 0 to 8;
     * a zero value is still written.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.high, 0);
        outputStream.write(this.width, 1);
        outputStream.write(this.weight, 2);
        outputStream.write(this.axload, 3);
        outputStream.write(this.axcnt, 4);
        outputStream.write(this.trail, 5);
        // length is a float at tag 6, between the int tags 5 and 7, so the reader must use a float
        // fallback at this tag.
        outputStream.write(this.length, 6);
        outputStream.write(this.plate_color, 7);
        outputStream.write(this.truck_type, 8);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value, whose type selects the overload, so high is
        // decoded as a float; with the required flag false, a missing tag leaves that value
        // unchanged.
        this.high = jceInputStream.read(this.high, 0, false);
        this.width = jceInputStream.read(this.width, 1, false);
        this.weight = jceInputStream.read(this.weight, 2, false);
        this.axload = jceInputStream.read(this.axload, 3, false);
        this.axcnt = jceInputStream.read(this.axcnt, 4, false);
        this.trail = jceInputStream.read(this.trail, 5, false);
        this.length = jceInputStream.read(this.length, 6, false);
        this.plate_color = jceInputStream.read(this.plate_color, 7, false);
        this.truck_type = jceInputStream.read(this.truck_type, 8, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.high, "high");
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.axload, "axload");
        jceDisplayer.display(this.axcnt, "axcnt");
        jceDisplayer.display(this.trail, "trail");
        jceDisplayer.display(this.length, "length");
        jceDisplayer.display(this.plate_color, "plate_color");
        jceDisplayer.display(this.truck_type, "truck_type");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.high, true);
        jceDisplayer.displaySimple(this.width, true);
        jceDisplayer.displaySimple(this.weight, true);
        jceDisplayer.displaySimple(this.axload, true);
        jceDisplayer.displaySimple(this.axcnt, true);
        jceDisplayer.displaySimple(this.trail, true);
        jceDisplayer.displaySimple(this.length, true);
        jceDisplayer.displaySimple(this.plate_color, true);
        // Only the last field passes false, so no separator follows truck_type.
        jceDisplayer.displaySimple(this.truck_type, false);
    }

    @Override
    public String className() {
        // Name given to the JCE framework, with the module prefix routesearch.
        return "routesearch.TruckParamsReq";
    }
}
