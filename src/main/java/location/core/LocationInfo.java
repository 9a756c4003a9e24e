/*
 * Carries one raw location sample as a JCE struct: integer coordinates, phone and GPS direction,
 * accuracy, speed, a timestamp and several status and confidence fields. Callers fill it through
 * the setters. writeTo then encodes each field under a fixed tag from 0 to 14, and readFrom
 * decodes the same tags back. equals, clone and the two display methods walk the same fifteen
 * fields in the same order.
 */
package location.core;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LocationInfo extends JceStruct implements Cloneable {

    /**
     * Plain int coordinates; the struct applies no scaling or range check.
     */
    public int lon = 0;
    public int lat = 0;
    /**
     * Both direction fields default to -1, unlike every other field, which defaults to 0.
     */
    public int phoneDir = -1;
    public int gpsDir = -1;
    public int gpsAcc = 0;
    public int gpsSpeed = 0;
    /**
     * The only long field, encoded and decoded through the long overloads of write and read.
     */
    public long gpsTimestamp = 0L;
    public int motion = 0;
    public int gpsQuality = 0;
    public int deltaAngle = 0;
    public int deltaSpeed = 0;
    public int mainConfidence = 0;
    public int srcType = 0;
    public int indoor = 0;
    public int triggerBackFlag = 0;

    /**
     * The setters assign without validation, so any int, including a negative one, is stored as
     * given.
     */
    public void setLon(int lon) {
        this.lon = lon;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public void setPhoneDir(int phoneDir) {
        this.phoneDir = phoneDir;
    }

    public void setGpsDir(int gpsDir) {
        this.gpsDir = gpsDir;
    }

    public void setGpsAcc(int gpsAcc) {
        this.gpsAcc = gpsAcc;
    }

    public void setGpsSpeed(int gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }

    public void setGpsTimestamp(long gpsTimestamp) {
        this.gpsTimestamp = gpsTimestamp;
    }

    public void setMotion(int motion) {
        this.motion = motion;
    }

    public void setGpsQuality(int gpsQuality) {
        this.gpsQuality = gpsQuality;
    }

    public void setDeltaAngle(int deltaAngle) {
        this.deltaAngle = deltaAngle;
    }

    public void setDeltaSpeed(int deltaSpeed) {
        this.deltaSpeed = deltaSpeed;
    }

    public void setMainConfidence(int mainConfidence) { this.mainConfidence = mainConfidence; }

    public void setSrcType(int srcType) { this.srcType = srcType; }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    public void setTriggerBackFlag(int triggerBackFlag) {
        this.triggerBackFlag = triggerBackFlag;
    }

    /**
     * Compares all fifteen fields with JceUtil.equals and stops at the first mismatch because of
     * the && chain.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LocationInfo other = (LocationInfo) o;
            return JceUtil.equals(lon, other.lon) &&
                    JceUtil.equals(lat, other.lat) &&
                    JceUtil.equals(phoneDir, other.phoneDir) &&
                    JceUtil.equals(gpsDir, other.gpsDir) &&
                    JceUtil.equals(gpsAcc, other.gpsAcc) &&
                    JceUtil.equals(gpsSpeed, other.gpsSpeed) &&
                    JceUtil.equals(gpsTimestamp, other.gpsTimestamp) &&
                    JceUtil.equals(motion, other.motion) &&
                    JceUtil.equals(gpsQuality, other.gpsQuality) &&
                    JceUtil.equals(deltaAngle, other.deltaAngle) &&
                    JceUtil.equals(deltaSpeed, other.deltaSpeed) &&
                    JceUtil.equals(mainConfidence, other.mainConfidence) &&
                    JceUtil.equals(srcType, other.srcType) &&
                    JceUtil.equals(indoor, other.indoor) &&
                    JceUtil.equals(triggerBackFlag, other.triggerBackFlag);
        }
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

    /**
     * Object.clone copies every field, and because all fields are primitives the copy shares no
     * state with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lon, 0);
        _os.write(lat, 1);
        _os.write(phoneDir, 2);
        _os.write(gpsDir, 3);
        _os.write(gpsAcc, 4);
        _os.write(gpsSpeed, 5);
        _os.write(gpsTimestamp, 6);
        _os.write(motion, 7);
        _os.write(gpsQuality, 8);
        _os.write(deltaAngle, 9);
        _os.write(deltaSpeed, 10);
        _os.write(mainConfidence, 11);
        _os.write(srcType, 12);
        _os.write(indoor, 13);
        _os.write(triggerBackFlag, 14);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        lon = _is.read(lon, 0, false);
        lat = _is.read(lat, 1, false);
        phoneDir = _is.read(phoneDir, 2, false);
        gpsDir = _is.read(gpsDir, 3, false);
        gpsAcc = _is.read(gpsAcc, 4, false);
        gpsSpeed = _is.read(gpsSpeed, 5, false);
        gpsTimestamp = _is.read(gpsTimestamp, 6, false);
        motion = _is.read(motion, 7, false);
        gpsQuality = _is.read(gpsQuality, 8, false);
        deltaAngle = _is.read(deltaAngle, 9, false);
        deltaSpeed = _is.read(deltaSpeed, 10, false);
        mainConfidence = _is.read(mainConfidence, 11, false);
        srcType = _is.read(srcType, 12, false);
        indoor = _is.read(indoor, 13, false);
        triggerBackFlag = _is.read(triggerBackFlag, 14, false);
    }

    /**
     * Labels use snake_case names that differ from the Java field names; gpsDir, for example,
     * prints as gps_dir.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lon, "lon");
        _ds.display(lat, "lat");
        _ds.display(phoneDir, "phone_dir");
        _ds.display(gpsDir, "gps_dir");
        _ds.display(gpsAcc, "gps_acc");
        _ds.display(gpsSpeed, "gps_speed");
        _ds.display(gpsTimestamp, "gps_timestamp");
        _ds.display(motion, "motion");
        _ds.display(gpsQuality, "gps_quality");
        _ds.display(deltaAngle, "delta_angle");
        _ds.display(deltaSpeed, "delta_speed");
        _ds.display(mainConfidence, "main_confidence");
        _ds.display(srcType, "src_type");
        _ds.display(indoor, "indoor");
        _ds.display(triggerBackFlag, "trigger_back_flag");
    }

    /**
     * Writes values only, in tag order. Every call passes true for a separator except the last, so
     * the output has no trailing separator.
     */
    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(lon, true);
        _ds.displaySimple(lat, true);
        _ds.displaySimple(phoneDir, true);
        _ds.displaySimple(gpsDir, true);
        _ds.displaySimple(gpsAcc, true);
        _ds.displaySimple(gpsSpeed, true);
        _ds.displaySimple(gpsTimestamp, true);
        _ds.displaySimple(motion, true);
        _ds.displaySimple(gpsQuality, true);
        _ds.displaySimple(deltaAngle, true);
        _ds.displaySimple(deltaSpeed, true);
        _ds.displaySimple(mainConfidence, true);
        _ds.displaySimple(srcType, true);
        _ds.displaySimple(indoor, true);
        _ds.displaySimple(triggerBackFlag, false);
    }
}
