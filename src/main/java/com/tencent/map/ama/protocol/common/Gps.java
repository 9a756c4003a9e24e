/*
 * Holds a single position fix with its direction, accuracy, speed, timestamp and several quality
 * and motion values, carried as a JCE struct of fourteen fields at tags 0 to 13. All fields are
 * primitives, so writeTo writes every one of them each time and never leaves a tag out. readFrom
 * reads the same tags in the same order, and display and displaySimple print the fields in that
 * order too. The full constructor takes the values in tag order.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class Gps extends JceStruct implements Cloneable {
    public int lon = 0;
    public int lat = 0;
    /**
     * The two direction fields start at -1 rather than 0, so a fresh Gps writes -1 at tags 2 and 3
     * and also keeps -1 when those tags are missing on read.
     */
    public int phone_dir = -1;
    public int gps_dir = -1;
    public int gps_acc = 0;
    public int gps_speed = 0;
    /**
     * Held as a long, unlike the other fields, which are ints, and read back through the long
     * overload at tag 6.
     */
    public long gps_timestamp = 0L;
    public int motion = 0;
    public int gps_quality = 0;
    public int delta_angle = 0;
    public int delta_speed = 0;
    public int main_confidence = 0;
    public int src_type = 0;
    public int indoor = 0;

    public Gps() {
    }

    /**
     * Parameter order follows tag order 0 to 13, so lon is tag 0 and indoor is tag 13; swapping
     * two neighbouring int arguments still compiles without error.
     */
    public Gps(int lon, int lat, int phone_dir, int gps_dir, int gps_acc, int gps_speed,
            long gps_timestamp, int motion, int gps_quality, int delta_angle,
            int delta_speed, int main_confidence, int src_type, int indoor) {
        this.lon = lon;
        this.lat = lat;
        this.phone_dir = phone_dir;
        this.gps_dir = gps_dir;
        this.gps_acc = gps_acc;
        this.gps_speed = gps_speed;
        this.gps_timestamp = gps_timestamp;
        this.motion = motion;
        this.gps_quality = gps_quality;
        this.delta_angle = delta_angle;
        this.delta_speed = delta_speed;
        this.main_confidence = main_confidence;
        this.src_type = src_type;
        this.indoor = indoor;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        Gps other = (Gps) obj;
        // Compares all fourteen fields, so two fixes at the same lon and lat but with different
        // timestamps are unequal.
        return (JceUtil.equals(this.lon, other.lon)
                && JceUtil.equals(this.lat, other.lat)
                && JceUtil.equals(this.phone_dir, other.phone_dir)
                && JceUtil.equals(this.gps_dir, other.gps_dir)
                && JceUtil.equals(this.gps_acc, other.gps_acc)
                && JceUtil.equals(this.gps_speed, other.gps_speed)
                && JceUtil.equals(this.gps_timestamp, other.gps_timestamp)
                && JceUtil.equals(this.motion, other.motion)
                && JceUtil.equals(this.gps_quality, other.gps_quality)
                && JceUtil.equals(this.delta_angle, other.delta_angle)
                && JceUtil.equals(this.delta_speed, other.delta_speed)
                && JceUtil.equals(this.main_confidence, other.main_confidence)
                && JceUtil.equals(this.src_type, other.src_type) && JceUtil.equals(
                this.indoor, other.indoor));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive, so the copy from Object.clone is fully independent of
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must match readFrom and the field order of the full constructor;
        // changing one side alone makes values land in the wrong fields or fall back to defaults.
        _os.write(this.lon, 0);
        _os.write(this.lat, 1);
        _os.write(this.phone_dir, 2);
        _os.write(this.gps_dir, 3);
        _os.write(this.gps_acc, 4);
        _os.write(this.gps_speed, 5);
        _os.write(this.gps_timestamp, 6);
        _os.write(this.motion, 7);
        _os.write(this.gps_quality, 8);
        _os.write(this.delta_angle, 9);
        _os.write(this.delta_speed, 10);
        _os.write(this.main_confidence, 11);
        _os.write(this.src_type, 12);
        _os.write(this.indoor, 13);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default with the flag false, so a
        // missing tag leaves that field unchanged; on a fresh Gps, a missing tag 3 leaves gps_dir
        // at -1.
        this.lon = (int) _is.read(this.lon, 0, false);
        this.lat = (int) _is.read(this.lat, 1, false);
        this.phone_dir = (int) _is.read(this.phone_dir, 2, false);
        this.gps_dir = (int) _is.read(this.gps_dir, 3, false);
        this.gps_acc = (int) _is.read(this.gps_acc, 4, false);
        this.gps_speed = (int) _is.read(this.gps_speed, 5, false);
        this.gps_timestamp = (long) _is.read(this.gps_timestamp, 6, false);
        this.motion = (int) _is.read(this.motion, 7, false);
        this.gps_quality = (int) _is.read(this.gps_quality, 8, false);
        this.delta_angle = (int) _is.read(this.delta_angle, 9, false);
        this.delta_speed = (int) _is.read(this.delta_speed, 10, false);
        this.main_confidence = (int) _is.read(this.main_confidence, 11, false);
        this.src_type = (int) _is.read(this.src_type, 12, false);
        this.indoor = (int) _is.read(this.indoor, 13, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lon, "lon");
        _ds.display(this.lat, "lat");
        _ds.display(this.phone_dir, "phone_dir");
        _ds.display(this.gps_dir, "gps_dir");
        _ds.display(this.gps_acc, "gps_acc");
        _ds.display(this.gps_speed, "gps_speed");
        _ds.display(this.gps_timestamp, "gps_timestamp");
        _ds.display(this.motion, "motion");
        _ds.display(this.gps_quality, "gps_quality");
        _ds.display(this.delta_angle, "delta_angle");
        _ds.display(this.delta_speed, "delta_speed");
        _ds.display(this.main_confidence, "main_confidence");
        _ds.display(this.src_type, "src_type");
        _ds.display(this.indoor, "indoor");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for all fields but indoor, so a separator follows each value except the
        // last.
        _ds.displaySimple(this.lon, true);
        _ds.displaySimple(this.lat, true);
        _ds.displaySimple(this.phone_dir, true);
        _ds.displaySimple(this.gps_dir, true);
        _ds.displaySimple(this.gps_acc, true);
        _ds.displaySimple(this.gps_speed, true);
        _ds.displaySimple(this.gps_timestamp, true);
        _ds.displaySimple(this.motion, true);
        _ds.displaySimple(this.gps_quality, true);
        _ds.displaySimple(this.delta_angle, true);
        _ds.displaySimple(this.delta_speed, true);
        _ds.displaySimple(this.main_confidence, true);
        _ds.displaySimple(this.src_type, true);
        _ds.displaySimple(this.indoor, false);
    }

    public String className() {
        // Name reported for this struct: the last package segment plus the class name.
        return "common.Gps";
    }
}
