/*
 * Carries one camera accessory point and a float GPS speed as a JCE struct, with the camera at tag
 * 0 and the speed at tag 1. writeTo and readFrom must use the same tag numbers. The nested camera
 * is encoded through RouteGuidanceAccessoryPoint's own writeTo and readFrom.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CallbackCameraPassby extends JceStruct implements Cloneable {
    public RouteGuidanceAccessoryPoint camera = null;
    public float gps_speed = 0;

    public CallbackCameraPassby() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CallbackCameraPassby t = (CallbackCameraPassby) o;
        return JceUtil.equals(this.camera, t.camera) &&
                JceUtil.equals(this.gps_speed, t.gps_speed);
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
            // Returns whatever the superclass clone produces, or null if it throws
            // CloneNotSupportedException, because the catch block does nothing.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Static template shared by all instances; it only tells readFrom to decode tag 0 as a
     * RouteGuidanceAccessoryPoint and is never assigned in this class.
     */
    static RouteGuidanceAccessoryPoint cache_camera = new RouteGuidanceAccessoryPoint();

    public void writeTo(JceOutputStream _os) {
        // A null camera leaves tag 0 out of the stream, while the speed at tag 1 is written on
        // every call.
        if (null != this.camera) {
            _os.write(this.camera, 0);
        }
        _os.write(this.gps_speed, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.camera = (RouteGuidanceAccessoryPoint) _is.read(cache_camera, 0, false);
        // The current speed is passed as the default, so a stream without tag 1 leaves gps_speed
        // unchanged.
        this.gps_speed = _is.read(this.gps_speed, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.camera, "camera");
        _ds.display(this.gps_speed, "gps_speed");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.camera, true);
        _ds.displaySimple(this.gps_speed, false);
    }

    @Override
    public String className() {
        return "routeguidance.CallbackCameraPassby";
    }
}
