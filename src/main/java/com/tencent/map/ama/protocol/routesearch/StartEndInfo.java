/*
 * Holds the dir, distance, xpinfo, sText and stream_info fields and converts them to and from the
 * JCE tagged format under tags 0 to 4. The nested SimpleXPInfo at tag 2 is decoded through a
 * shared static sample. The display methods print the fields in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StartEndInfo extends JceStruct implements Cloneable {
    /**
     * Type sample shared by all instances; readFrom passes it so the stream knows to build a
     * SimpleXPInfo for tag 2.
     */
    static SimpleXPInfo xpinfoPrototype = new SimpleXPInfo();
    public String dir = "";
    public int distance = 0;
    public SimpleXPInfo xpinfo = null;
    public String sText = "";
    public String stream_info = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        StartEndInfo other = (StartEndInfo) obj;
        // Equality goes into xpinfo, so two instances with the same text fields but a different
        // nested src or svid compare unequal.
        return JceUtil.equals(this.dir, other.dir) && JceUtil.equals(this.distance, other.distance) && JceUtil.equals(this.xpinfo, other.xpinfo) && JceUtil.equals(this.sText, other.sText) && JceUtil.equals(this.stream_info, other.stream_info);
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
        String dir = this.dir;
        if (dir != null) {
            outputStream.write(dir, 0);
        }
        // distance is an int and is written even when it is 0, so tag 1 is always present in the
        // output.
        outputStream.write(this.distance, 1);
        SimpleXPInfo xpinfo = this.xpinfo;
        if (xpinfo != null) {
            // A null xpinfo leaves tag 2 out; a reader then sees the tag as absent and, with the
            // required flag false, does not fail.
            outputStream.write(xpinfo, 2);
        }
        String sText = this.sText;
        if (sText != null) {
            outputStream.write(sText, 3);
        }
        String stream_info = this.stream_info;
        if (stream_info != null) {
            outputStream.write(stream_info, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.dir = jceInputStream.readString(0, false);
        // If tag 1 is missing, distance keeps its value from before the call, which is 0 on a
        // fresh instance.
        this.distance = jceInputStream.read(this.distance, 1, false);
        this.xpinfo = (SimpleXPInfo) jceInputStream.read(xpinfoPrototype, 2, false);
        this.sText = jceInputStream.readString(3, false);
        this.stream_info = jceInputStream.readString(4, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.dir, "dir");
        jceDisplayer.display(this.distance, "distance");
        jceDisplayer.display(this.xpinfo, "xpinfo");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.stream_info, "stream_info");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.dir, true);
        jceDisplayer.displaySimple(this.distance, true);
        jceDisplayer.displaySimple(this.xpinfo, true);
        jceDisplayer.displaySimple(this.sText, true);
        // The last field passes false, so the single-line form ends without a separator.
        jceDisplayer.displaySimple(this.stream_info, false);
    }

    @Override
    public String className() {
        return "routesearch.StartEndInfo";
    }
}
