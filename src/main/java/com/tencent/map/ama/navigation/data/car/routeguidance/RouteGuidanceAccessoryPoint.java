/*
 * Holds one accessory point on a guided route as a flat JCE struct of 26 fields: 21 ints, four
 * strings and a nested RouteGuidanceMapPoint. Each field has a fixed tag from 0 to 25 that follows
 * its declaration order. writeTo, readFrom, equals, display and displaySimple all walk the fields
 * in that same order. The map point is encoded through RouteGuidanceMapPoint's own methods, and
 * CallbackCameraPassby embeds this struct at its tag 0.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/** * 定制附属点信息 */
public final class RouteGuidanceAccessoryPoint extends JceStruct implements Cloneable {
    public int type = 0;
    public int segmentIndex = 0;
    public int roadType = 0;
    public int distance = 0;
    /**
     * name and the other three String fields start non-null, so writeTo emits their tags for a
     * fresh instance; a string's tag is skipped only while that field holds null.
     */
    public String name = "";
    /**
     * mapPoint starts null, so a fresh instance writes no tag 5 until a point is assigned.
     */
    public RouteGuidanceMapPoint mapPoint = null;
    public int subType = 0;
    public int speed = 0;
    public int nextSapaDist = 0;
    public int tunnelLen = 0;
    public int eventIndex = 0;
    public int innerState = 0;
    public int userTag = 0;
    public int accessoryIndex = 0;
    public int uid = 0;
    public int fb_sign = 0;
    public int isRisk = 0;
    public int innerCount = 0;
    public int innerUsage = 0;
    public int innerType = 0;
    public int section_id = 0;
    public int section_length = 0;
    public String busActiveTime = "";
    public String tsection = "";
    public String accessoryInfo = "";
    public int light = 0;

    public RouteGuidanceAccessoryPoint() {
    }

    /**
     * A null argument returns false; any other argument is cast to this class. The 26 fields are
     * then compared in tag order, and the && chain stops at the first pair that differs.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RouteGuidanceAccessoryPoint t = (RouteGuidanceAccessoryPoint) o;
        return JceUtil.equals(this.type, t.type) &&
                JceUtil.equals(this.segmentIndex, t.segmentIndex) &&
                JceUtil.equals(this.roadType, t.roadType) &&
                JceUtil.equals(this.distance, t.distance) &&
                JceUtil.equals(this.name, t.name) &&
                JceUtil.equals(this.mapPoint, t.mapPoint) &&
                JceUtil.equals(this.subType, t.subType) &&
                JceUtil.equals(this.speed, t.speed) &&
                JceUtil.equals(this.nextSapaDist, t.nextSapaDist) &&
                JceUtil.equals(this.tunnelLen, t.tunnelLen) &&
                JceUtil.equals(this.eventIndex, t.eventIndex) &&
                JceUtil.equals(this.innerState, t.innerState) &&
                JceUtil.equals(this.userTag, t.userTag) &&
                JceUtil.equals(this.accessoryIndex, t.accessoryIndex) &&
                JceUtil.equals(this.uid, t.uid) &&
                JceUtil.equals(this.fb_sign, t.fb_sign) &&
                JceUtil.equals(this.isRisk, t.isRisk) &&
                JceUtil.equals(this.innerCount, t.innerCount) &&
                JceUtil.equals(this.innerUsage, t.innerUsage) &&
                JceUtil.equals(this.innerType, t.innerType) &&
                JceUtil.equals(this.section_id, t.section_id) &&
                JceUtil.equals(this.section_length, t.section_length) &&
                JceUtil.equals(this.busActiveTime, t.busActiveTime) &&
                JceUtil.equals(this.tsection, t.tsection) &&
                JceUtil.equals(this.accessoryInfo, t.accessoryInfo) &&
                JceUtil.equals(this.light, t.light);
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
            // The empty catch means a failed superclass clone yields null rather than an
            // exception.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Static template shared by all instances that tells readFrom to decode tag 5 as a
     * RouteGuidanceMapPoint. RouteGuidanceGPSPoint keeps a separate template of its own.
     */
    static RouteGuidanceMapPoint cache_mapPoint = new RouteGuidanceMapPoint();

    /**
     * Tags here must match readFrom one for one; for example, distance is written at tag 3 and
     * read back at tag 3, so renumbering only one side would put values into the wrong fields.
     * Ints are always written, while null strings and a null mapPoint are left out.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.segmentIndex, 1);
        _os.write(this.roadType, 2);
        _os.write(this.distance, 3);
        if (null != this.name) {
            _os.write(this.name, 4);
        }
        if (null != this.mapPoint) {
            _os.write(this.mapPoint, 5);
        }
        _os.write(this.subType, 6);
        _os.write(this.speed, 7);
        _os.write(this.nextSapaDist, 8);
        _os.write(this.tunnelLen, 9);
        _os.write(this.eventIndex, 10);
        _os.write(this.innerState, 11);
        _os.write(this.userTag, 12);
        _os.write(this.accessoryIndex, 13);
        _os.write(this.uid, 14);
        _os.write(this.fb_sign, 15);
        _os.write(this.isRisk, 16);
        _os.write(this.innerCount, 17);
        _os.write(this.innerUsage, 18);
        _os.write(this.innerType, 19);
        _os.write(this.section_id, 20);
        _os.write(this.section_length, 21);
        if (null != this.busActiveTime) {
            _os.write(this.busActiveTime, 22);
        }
        if (null != this.tsection) {
            _os.write(this.tsection, 23);
        }
        if (null != this.accessoryInfo) {
            _os.write(this.accessoryInfo, 24);
        }
        _os.write(this.light, 25);
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the default, so an absent tag keeps
        // that value; decoding onto a fresh instance leaves missing ints at 0.
        this.type = _is.read(type, 0, false);
        this.segmentIndex = _is.read(segmentIndex, 1, false);
        this.roadType = _is.read(roadType, 2, false);
        this.distance = _is.read(distance, 3, false);
        // Strings are read with readString, which takes no default, so unlike the ints the field
        // is always overwritten by whatever that call returns for tag 4.
        this.name = _is.readString(4, false);
        this.mapPoint = (RouteGuidanceMapPoint) _is.read(cache_mapPoint, 5, false);
        this.subType = _is.read(subType, 6, false);
        this.speed = _is.read(speed, 7, false);
        this.nextSapaDist = _is.read(nextSapaDist, 8, false);
        this.tunnelLen = _is.read(tunnelLen, 9, false);
        this.eventIndex = _is.read(eventIndex, 10, false);
        this.innerState = _is.read(innerState, 11, false);
        this.userTag = _is.read(userTag, 12, false);
        this.accessoryIndex = _is.read(accessoryIndex, 13, false);
        this.uid = _is.read(uid, 14, false);
        this.fb_sign = _is.read(fb_sign, 15, false);
        this.isRisk = _is.read(isRisk, 16, false);
        this.innerCount = _is.read(innerCount, 17, false);
        this.innerUsage = _is.read(innerUsage, 18, false);
        this.innerType = _is.read(innerType, 19, false);
        this.section_id = _is.read(section_id, 20, false);
        this.section_length = _is.read(section_length, 21, false);
        this.busActiveTime = _is.readString(22, false);
        this.tsection = _is.readString(23, false);
        this.accessoryInfo = _is.readString(24, false);
        this.light = _is.read(light, 25, false);
    }

    /**
     * Each field is labelled with its own name, one call per field in tag order, to give readable
     * debug output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.segmentIndex, "segmentIndex");
        _ds.display(this.roadType, "roadType");
        _ds.display(this.distance, "distance");
        _ds.display(this.name, "name");
        _ds.display(this.mapPoint, "mapPoint");
        _ds.display(this.subType, "subType");
        _ds.display(this.speed, "speed");
        _ds.display(this.nextSapaDist, "nextSapaDist");
        _ds.display(this.tunnelLen, "tunnelLen");
        _ds.display(this.eventIndex, "eventIndex");
        _ds.display(this.innerState, "innerState");
        _ds.display(this.userTag, "userTag");
        _ds.display(this.accessoryIndex, "accessoryIndex");
        _ds.display(this.uid, "uid");
        _ds.display(this.fb_sign, "fb_sign");
        _ds.display(this.isRisk, "isRisk");
        _ds.display(this.innerCount, "innerCount");
        _ds.display(this.innerUsage, "innerUsage");
        _ds.display(this.innerType, "innerType");
        _ds.display(this.section_id, "section_id");
        _ds.display(this.section_length, "section_length");
        _ds.display(this.busActiveTime, "busActiveTime");
        _ds.display(this.tsection, "tsection");
        _ds.display(this.accessoryInfo, "accessoryInfo");
        _ds.display(this.light, "light");
    }

    /**
     * Each field gets the flag true except light, the last one, which gets false to end the
     * record; a field added after light must take false, and light must then switch to true.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.type, true);
        _ds.displaySimple(this.segmentIndex, true);
        _ds.displaySimple(this.roadType, true);
        _ds.displaySimple(this.distance, true);
        _ds.displaySimple(this.name, true);
        _ds.displaySimple(this.mapPoint, true);
        _ds.displaySimple(this.subType, true);
        _ds.displaySimple(this.speed, true);
        _ds.displaySimple(this.nextSapaDist, true);
        _ds.displaySimple(this.tunnelLen, true);
        _ds.displaySimple(this.eventIndex, true);
        _ds.displaySimple(this.innerState, true);
        _ds.displaySimple(this.userTag, true);
        _ds.displaySimple(this.accessoryIndex, true);
        _ds.displaySimple(this.uid, true);
        _ds.displaySimple(this.fb_sign, true);
        _ds.displaySimple(this.isRisk, true);
        _ds.displaySimple(this.innerCount, true);
        _ds.displaySimple(this.innerUsage, true);
        _ds.displaySimple(this.innerType, true);
        _ds.displaySimple(this.section_id, true);
        _ds.displaySimple(this.section_length, true);
        _ds.displaySimple(this.busActiveTime, true);
        _ds.displaySimple(this.tsection, true);
        _ds.displaySimple(this.accessoryInfo, true);
        _ds.displaySimple(this.light, false);
    }

    @Override
    public String className() {
        return "routeguidance.RouteGuidanceAccessoryPoint";
    }
}
