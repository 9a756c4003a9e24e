/*
 * Holds one GPS fix as a JCE struct of 12 fields: ints, floats for heading, velocity and
 * mainConfidence, a long timestamp, and a nested RouteGuidanceMapPoint at tag 1. Tags run from 0
 * to 11 in declaration order. writeTo, readFrom, equals, display and displaySimple all follow that
 * order, so a new field must be added at the same position in each of them.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**GPS点信息*/
public final class RouteGuidanceGPSPoint extends JceStruct implements Cloneable {
    public int segmentIndex = 0;
    /**
     * mapPoint starts null, so writeTo omits tag 1 until a point is assigned.
     */
    public RouteGuidanceMapPoint mapPoint = null;
    public float heading = 0;
    public int locationAccuracy = 0;
    public float velocity = 0;
    /**
     * timestamp is a long, so the long overloads of write and read handle tag 5; changing its type
     * changes the overload on both sides at once.
     */
    public long timestamp = 0;
    public int source = 0;
    public int motion = 0;
    public float mainConfidence = 0;
    public int quality = 0;
    public int indoor = 0;
    public int motionState = 0;

    public RouteGuidanceGPSPoint() {
    }

    /**
     * A null argument returns false; anything else is cast to this class, and the fields are
     * compared in tag order until the first mismatch.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RouteGuidanceGPSPoint t = (RouteGuidanceGPSPoint) o;
        return JceUtil.equals(this.segmentIndex, t.segmentIndex) &&
                JceUtil.equals(this.mapPoint, t.mapPoint) &&
                JceUtil.equals(this.heading, t.heading) &&
                JceUtil.equals(this.locationAccuracy, t.locationAccuracy) &&
                JceUtil.equals(this.velocity, t.velocity) &&
                JceUtil.equals(this.timestamp, t.timestamp) &&
                JceUtil.equals(this.source, t.source) &&
                JceUtil.equals(this.motion, t.motion) &&
                JceUtil.equals(this.mainConfidence, t.mainConfidence) &&
                JceUtil.equals(this.quality, t.quality) &&
                JceUtil.equals(this.indoor, t.indoor) &&
                JceUtil.equals(this.motionState, t.motionState);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // The empty catch turns a CloneNotSupportedException into a null result.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * This template is separate from RouteGuidanceAccessoryPoint's and is shared by every GPS
     * point; it only tells readFrom to decode tag 1 as a RouteGuidanceMapPoint.
     */
    static RouteGuidanceMapPoint cache_mapPoint = new RouteGuidanceMapPoint();

    /**
     * Every field except mapPoint is written on each call, so a zero heading or velocity still
     * takes up its tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.segmentIndex, 0);
        if (null != this.mapPoint) {
            _os.write(this.mapPoint, 1);
        }
        _os.write(this.heading, 2);
        _os.write(this.locationAccuracy, 3);
        _os.write(this.velocity, 4);
        _os.write(this.timestamp, 5);
        _os.write(this.source, 6);
        _os.write(this.motion, 7);
        _os.write(this.mainConfidence, 8);
        _os.write(this.quality, 9);
        _os.write(this.indoor, 10);
        _os.write(this.motionState, 11);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read takes the field's current value as its default; a stream that lacks
        // tag 9, for example, leaves quality as it was, which is 0 on a new instance.
        this.segmentIndex = _is.read(segmentIndex, 0, false);
        this.mapPoint = (RouteGuidanceMapPoint) _is.read(cache_mapPoint, 1, false);
        this.heading = _is.read(heading, 2, false);
        this.locationAccuracy = _is.read(locationAccuracy, 3, false);
        this.velocity = _is.read(velocity, 4, false);
        this.timestamp = _is.read(timestamp, 5, false);
        this.source = _is.read(source, 6, false);
        this.motion = _is.read(motion, 7, false);
        this.mainConfidence = _is.read(mainConfidence, 8, false);
        this.quality = _is.read(quality, 9, false);
        this.indoor = _is.read(indoor, 10, false);
        this.motionState = _is.read(motionState, 11, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each field is labelled with its name in tag order, for debug text.
        _ds.display(this.segmentIndex, "segmentIndex");
        _ds.display(this.mapPoint, "mapPoint");
        _ds.display(this.heading, "heading");
        _ds.display(this.locationAccuracy, "locationAccuracy");
        _ds.display(this.velocity, "velocity");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.source, "source");
        _ds.display(this.motion, "motion");
        _ds.display(this.mainConfidence, "mainConfidence");
        _ds.display(this.quality, "quality");
        _ds.display(this.indoor, "indoor");
        _ds.display(this.motionState, "motionState");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.segmentIndex, true);
        _ds.displaySimple(this.mapPoint, true);
        _ds.displaySimple(this.heading, true);
        _ds.displaySimple(this.locationAccuracy, true);
        _ds.displaySimple(this.velocity, true);
        _ds.displaySimple(this.timestamp, true);
        _ds.displaySimple(this.source, true);
        _ds.displaySimple(this.motion, true);
        _ds.displaySimple(this.mainConfidence, true);
        _ds.displaySimple(this.quality, true);
        _ds.displaySimple(this.indoor, true);
        // motionState is the last field, so it alone gets false, ending the record.
        _ds.displaySimple(this.motionState, false);
    }

    @Override
    public String className() {
        return "routeguidance.RouteGuidanceGPSPoint";
    }
}
