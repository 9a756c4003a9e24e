/*
 * Holds dist, fee, a list of Fee entries and night_time, and converts them to and from the JCE
 * tagged format under tags 0 to 3. Decoding the list at tag 2 depends on a static sample list,
 * which the static initializer fills with one element before any instance is read. The display
 * methods print the four fields in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Taxi extends JceStruct implements Cloneable {
    /**
     * Sample list passed to read for tag 2; its element tells the decoder what type each list
     * entry has.
     */
    static ArrayList<Fee> feeListPrototype = new ArrayList<>();
    public int dist = 0;
    public int fee = 0;
    public ArrayList<Fee> fees = null;
    public String night_time = "";

    static {
        // Adds one empty Fee so the sample list is not empty; the decoder takes the element type
        // from this entry, so it must be in place before any readFrom runs, and class
        // initialization ensures that.
        Fee fee = new Fee();
        feeListPrototype.add(fee);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Taxi other = (Taxi) obj;
        // The fees lists are compared through JceUtil together with the three scalar fields; all
        // four must match.
        return JceUtil.equals(this.dist, other.dist) && JceUtil.equals(this.fee, other.fee) && JceUtil.equals(this.fees, other.fees) && JceUtil.equals(this.night_time, other.night_time);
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
        // dist and fee are ints and are always written at tags 0 and 1, even when they are 0.
        outputStream.write(this.dist, 0);
        outputStream.write(this.fee, 1);
        ArrayList<Fee> fees = this.fees;
        if (fees != null) {
            // A null list leaves tag 2 out of the output; an empty list is not null and is still
            // written.
            outputStream.write(fees, 2);
        }
        String night_time = this.night_time;
        if (night_time != null) {
            outputStream.write(night_time, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.dist = jceInputStream.read(this.dist, 0, false);
        this.fee = jceInputStream.read(this.fee, 1, false);
        // read returns an untyped value, so the raw ArrayList cast is needed to assign it to the
        // typed fees field.
        this.fees = (ArrayList) jceInputStream.read(feeListPrototype, 2, false);
        this.night_time = jceInputStream.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.dist, "dist");
        jceDisplayer.display(this.fee, "fee");
        jceDisplayer.display(this.fees, "fees");
        jceDisplayer.display(this.night_time, "night_time");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.dist, true);
        jceDisplayer.displaySimple(this.fee, true);
        jceDisplayer.displaySimple(this.fees, true);
        // Only night_time passes false, so no separator follows it.
        jceDisplayer.displaySimple(this.night_time, false);
    }

    @Override
    public String className() {
        return "routesearch.Taxi";
    }
}
