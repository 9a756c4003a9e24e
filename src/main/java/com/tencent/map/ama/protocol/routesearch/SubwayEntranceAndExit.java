/*
 * Holds subway_name, lat, lon and exit_name and converts them to and from the JCE tagged format
 * under tags 0 to 3. It has no nested structs, so it needs no prototype. The display methods print
 * the four fields in tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SubwayEntranceAndExit extends JceStruct implements Cloneable {
    public String subway_name = "";
    /**
     * lat and lon are doubles; readFrom passes their current values as fallbacks, so absent tags
     * leave 0.0 on a fresh instance.
     */
    public double lat = 0.0d;
    public double lon = 0.0d;
    public String exit_name = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SubwayEntranceAndExit other = (SubwayEntranceAndExit) obj;
        // All four fields must match; the two doubles are compared through the double overload of
        // JceUtil.
        return JceUtil.equals(this.subway_name, other.subway_name) && JceUtil.equals(this.lat, other.lat) && JceUtil.equals(this.lon, other.lon) && JceUtil.equals(this.exit_name, other.exit_name);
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
        String subway_name = this.subway_name;
        if (subway_name != null) {
            outputStream.write(subway_name, 0);
        }
        // Both coordinates are always written, even at 0.0, between the two optional strings at
        // tags 0 and 3.
        outputStream.write(this.lat, 1);
        outputStream.write(this.lon, 2);
        String exit_name = this.exit_name;
        if (exit_name != null) {
            outputStream.write(exit_name, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.subway_name = jceInputStream.readString(0, false);
        this.lat = jceInputStream.read(this.lat, 1, false);
        this.lon = jceInputStream.read(this.lon, 2, false);
        // readString gives no fallback, so exit_name takes whatever the stream returns when tag 3
        // is missing.
        this.exit_name = jceInputStream.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.subway_name, "subway_name");
        jceDisplayer.display(this.lat, "lat");
        jceDisplayer.display(this.lon, "lon");
        jceDisplayer.display(this.exit_name, "exit_name");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.subway_name, true);
        jceDisplayer.displaySimple(this.lat, true);
        jceDisplayer.displaySimple(this.lon, true);
        // The final field passes false, leaving no trailing separator.
        jceDisplayer.displaySimple(this.exit_name, false);
    }

    @Override
    public String className() {
        return "routesearch.SubwayEntranceAndExit";
    }
}
