/*
 * Holds one segment of a walking route as a JCE struct with 26 tagged fields. The fields cover the
 * road, a coordinate range, text directions, indoor floor and door data, and nested tip, light and
 * landmark lists. writeTo serialises the fields under tags 0 through 25, and readFrom restores
 * them from the same tags, so the two methods must agree on every tag number and value type. The
 * static cache objects are shared by all instances and only serve as type samples for readFrom.
 * display and displaySimple render the same fields, in the same order, as text.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WalkRouteSegment extends JceStruct implements Cloneable {
    /**
     * The cache fields are static, so one set of template objects is shared by every instance.
     * readFrom passes them to the reader to tell it which struct type to build for tags 8, 24, 7,
     * 9 and 25.
     */
    static IndoorDoorInfo cache_door_info;
    static SimpleXPInfo cache_xpinfo;
    /**
     * Each cache list gets exactly one element in the static block, and the reader takes the
     * list's element type from that entry, so an empty cache list would leave it nothing to decode
     * into.
     */
    static ArrayList<IndoorLandMarkers> cache_vLand_markers = new ArrayList<>();
    static ArrayList<Light> cache_vLights = new ArrayList<>();
    static ArrayList<WalkTip> cache_vWalk_tips = new ArrayList<>();
    /**
     * Strings start empty and numbers start at zero, so writeTo sends these values for any field
     * the caller never sets.
     */
    public String action = "";
    public long ar_form_way = 0L;
    public int ar_lanes_e2s = 0;
    public int ar_lanes_s2e = 0;
    public int ar_seg_width = 0;
    public String buildingId = "";
    public int cl_type = 0;
    public int coorNum = 0;
    public int coorStart = 0;
    public String dir = "";
    public IndoorDoorInfo door_info = null;
    public int end_floor = 0;
    public String end_floor_name = "";
    public int end_light = 0;
    public int maneuverType = 0;
    public float outAngle = 0.0f;
    public String roadName = "";
    public int roadWidth = 0;
    public int roadLength = 0;
    public int start_floor = 0;
    public String start_floor_name = "";
    public String textInfo = "";
    /**
     * The list and struct fields start null, and writeTo skips a null one entirely, so its tag is
     * absent from the output.
     */
    public ArrayList<IndoorLandMarkers> vLand_markers = null;
    public ArrayList<Light> vLights = null;
    public ArrayList<WalkTip> vWalk_tips = null;
    public SimpleXPInfo xpinfo = null;

    static {
        // Runs once when the class loads, before any instance can be read: it adds one element to
        // each cache list and creates a fresh instance for each cached struct.
        cache_vWalk_tips.add(new WalkTip());
        cache_xpinfo = new SimpleXPInfo();
        cache_vLights.add(new Light());
        cache_door_info = new IndoorDoorInfo();
        cache_vLand_markers.add(new IndoorLandMarkers());
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal. Otherwise all 26 fields are compared with JceUtil.equals in
        // tag order, and the first mismatch ends the check.
        if (o == null) {
            return false;
        }
        WalkRouteSegment walkRouteSegment = (WalkRouteSegment) o;
        return JceUtil.equals(this.action, walkRouteSegment.action) && JceUtil.equals(this.coorNum, walkRouteSegment.coorNum) && JceUtil.equals(this.coorStart, walkRouteSegment.coorStart) && JceUtil.equals(this.roadName, walkRouteSegment.roadName) && JceUtil.equals(this.roadLength, walkRouteSegment.roadLength) && JceUtil.equals(this.dir, walkRouteSegment.dir) && JceUtil.equals(this.textInfo, walkRouteSegment.textInfo) && JceUtil.equals(this.vWalk_tips, walkRouteSegment.vWalk_tips) && JceUtil.equals(this.xpinfo, walkRouteSegment.xpinfo) && JceUtil.equals(this.vLights, walkRouteSegment.vLights) && JceUtil.equals(this.roadWidth, walkRouteSegment.roadWidth) && JceUtil.equals(this.end_light, walkRouteSegment.end_light) && JceUtil.equals(this.outAngle, walkRouteSegment.outAngle) && JceUtil.equals(this.ar_seg_width, walkRouteSegment.ar_seg_width) && JceUtil.equals(this.ar_form_way, walkRouteSegment.ar_form_way) && JceUtil.equals(this.ar_lanes_s2e, walkRouteSegment.ar_lanes_s2e) && JceUtil.equals(this.ar_lanes_e2s, walkRouteSegment.ar_lanes_e2s) && JceUtil.equals(this.buildingId, walkRouteSegment.buildingId) && JceUtil.equals(this.cl_type, walkRouteSegment.cl_type) && JceUtil.equals(this.maneuverType, walkRouteSegment.maneuverType) && JceUtil.equals(this.start_floor_name, walkRouteSegment.start_floor_name) && JceUtil.equals(this.start_floor, walkRouteSegment.start_floor) && JceUtil.equals(this.end_floor_name, walkRouteSegment.end_floor_name) && JceUtil.equals(this.end_floor, walkRouteSegment.end_floor) && JceUtil.equals(this.door_info, walkRouteSegment.door_info) && JceUtil.equals(this.vLand_markers, walkRouteSegment.vLand_markers);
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
        // Returns null instead of throwing when super.clone refuses the copy.
        try {
            return (WalkRouteSegment) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reference fields are written only when non-null. Primitive fields at tags 1, 2, 4, 10 to
        // 16, 18, 19, 21 and 23 are always written, even when they are zero, so a reader cannot
        // tell an unset number from a zero.
        String str = this.action;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        jceOutputStream.write(this.coorNum, 1);
        jceOutputStream.write(this.coorStart, 2);
        String str2 = this.roadName;
        if (str2 != null) {
            jceOutputStream.write(str2, 3);
        }
        jceOutputStream.write(this.roadLength, 4);
        String str3 = this.dir;
        if (str3 != null) {
            jceOutputStream.write(str3, 5);
        }
        String str4 = this.textInfo;
        if (str4 != null) {
            jceOutputStream.write(str4, 6);
        }
        ArrayList<WalkTip> arrayList = this.vWalk_tips;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 7);
        }
        SimpleXPInfo simpleXPInfo = this.xpinfo;
        if (simpleXPInfo != null) {
            jceOutputStream.write(simpleXPInfo, 8);
        }
        ArrayList<Light> arrayList2 = this.vLights;
        if (arrayList2 != null) {
            jceOutputStream.write(arrayList2, 9);
        }
        // Tags are written in ascending order and each number is used once. Every tag here must
        // match the one readFrom uses for the same field.
        jceOutputStream.write(this.roadWidth, 10);
        jceOutputStream.write(this.end_light, 11);
        // outAngle goes out as a float and ar_form_way (tag 14) as a long, so readFrom must read
        // them back with the same types to decode them.
        jceOutputStream.write(this.outAngle, 12);
        jceOutputStream.write(this.ar_seg_width, 13);
        jceOutputStream.write(this.ar_form_way, 14);
        jceOutputStream.write(this.ar_lanes_s2e, 15);
        jceOutputStream.write(this.ar_lanes_e2s, 16);
        String str5 = this.buildingId;
        if (str5 != null) {
            jceOutputStream.write(str5, 17);
        }
        jceOutputStream.write(this.cl_type, 18);
        jceOutputStream.write(this.maneuverType, 19);
        String str6 = this.start_floor_name;
        if (str6 != null) {
            jceOutputStream.write(str6, 20);
        }
        jceOutputStream.write(this.start_floor, 21);
        String str7 = this.end_floor_name;
        if (str7 != null) {
            jceOutputStream.write(str7, 22);
        }
        jceOutputStream.write(this.end_floor, 23);
        IndoorDoorInfo indoorDoorInfo = this.door_info;
        if (indoorDoorInfo != null) {
            jceOutputStream.write(indoorDoorInfo, 24);
        }
        ArrayList<IndoorLandMarkers> arrayList3 = this.vLand_markers;
        if (arrayList3 != null) {
            jceOutputStream.write(arrayList3, 25);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, meaning the tag is optional. For a primitive, the field's
        // current value is passed in as the fallback: a fresh instance keeps coorNum at 0 when tag
        // 1 is missing.
        this.action = jceInputStream.readString(0, false);
        this.coorNum = jceInputStream.read(this.coorNum, 1, false);
        this.coorStart = jceInputStream.read(this.coorStart, 2, false);
        this.roadName = jceInputStream.readString(3, false);
        this.roadLength = jceInputStream.read(this.roadLength, 4, false);
        this.dir = jceInputStream.readString(5, false);
        this.textInfo = jceInputStream.readString(6, false);
        // Lists and nested structs are read using the shared static caches as type samples. The
        // untyped result is then cast back to the field's declared type.
        this.vWalk_tips = (ArrayList) jceInputStream.read(cache_vWalk_tips, 7, false);
        this.xpinfo = (SimpleXPInfo) jceInputStream.read(cache_xpinfo, 8, false);
        this.vLights = (ArrayList) jceInputStream.read(cache_vLights, 9, false);
        this.roadWidth = jceInputStream.read(this.roadWidth, 10, false);
        this.end_light = jceInputStream.read(this.end_light, 11, false);
        this.outAngle = jceInputStream.read(this.outAngle, 12, false);
        this.ar_seg_width = jceInputStream.read(this.ar_seg_width, 13, false);
        this.ar_form_way = jceInputStream.read(this.ar_form_way, 14, false);
        this.ar_lanes_s2e = jceInputStream.read(this.ar_lanes_s2e, 15, false);
        this.ar_lanes_e2s = jceInputStream.read(this.ar_lanes_e2s, 16, false);
        this.buildingId = jceInputStream.readString(17, false);
        this.cl_type = jceInputStream.read(this.cl_type, 18, false);
        this.maneuverType = jceInputStream.read(this.maneuverType, 19, false);
        this.start_floor_name = jceInputStream.readString(20, false);
        this.start_floor = jceInputStream.read(this.start_floor, 21, false);
        this.end_floor_name = jceInputStream.readString(22, false);
        this.end_floor = jceInputStream.read(this.end_floor, 23, false);
        this.door_info = (IndoorDoorInfo) jceInputStream.read(cache_door_info, 24, false);
        this.vLand_markers = (ArrayList) jceInputStream.read(cache_vLand_markers, 25, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Writes each field with its name at indent level i, in the same order as the tags, so the
        // output lines up with the wire layout.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.coorNum, "coorNum");
        jceDisplayer.display(this.coorStart, "coorStart");
        jceDisplayer.display(this.roadName, "roadName");
        jceDisplayer.display(this.roadLength, "roadLength");
        jceDisplayer.display(this.dir, "dir");
        jceDisplayer.display(this.textInfo, "textInfo");
        jceDisplayer.display(this.vWalk_tips, "vWalk_tips");
        jceDisplayer.display(this.xpinfo, "xpinfo");
        jceDisplayer.display(this.vLights, "vLights");
        jceDisplayer.display(this.roadWidth, "roadWidth");
        jceDisplayer.display(this.end_light, "end_light");
        jceDisplayer.display(this.outAngle, "outAngle");
        jceDisplayer.display(this.ar_seg_width, "ar_seg_width");
        jceDisplayer.display(this.ar_form_way, "ar_form_way");
        jceDisplayer.display(this.ar_lanes_s2e, "ar_lanes_s2e");
        jceDisplayer.display(this.ar_lanes_e2s, "ar_lanes_e2s");
        jceDisplayer.display(this.buildingId, "buildingId");
        jceDisplayer.display(this.cl_type, "cl_type");
        jceDisplayer.display(this.maneuverType, "maneuverType");
        jceDisplayer.display(this.start_floor_name, "start_floor_name");
        jceDisplayer.display(this.start_floor, "start_floor");
        jceDisplayer.display(this.end_floor_name, "end_floor_name");
        jceDisplayer.display(this.end_floor, "end_floor");
        jceDisplayer.display(this.door_info, "door_info");
        jceDisplayer.display(this.vLand_markers, "vLand_markers");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // displaySimple writes values without names. The flag is true for every field except the
        // final one, vLand_markers, which is written without the trailing separator.
        jceDisplayer.displaySimple(this.action, true);
        jceDisplayer.displaySimple(this.coorNum, true);
        jceDisplayer.displaySimple(this.coorStart, true);
        jceDisplayer.displaySimple(this.roadName, true);
        jceDisplayer.displaySimple(this.roadLength, true);
        jceDisplayer.displaySimple(this.dir, true);
        jceDisplayer.displaySimple(this.textInfo, true);
        jceDisplayer.displaySimple(this.vWalk_tips, true);
        jceDisplayer.displaySimple(this.xpinfo, true);
        jceDisplayer.displaySimple(this.vLights, true);
        jceDisplayer.displaySimple(this.roadWidth, true);
        jceDisplayer.displaySimple(this.end_light, true);
        jceDisplayer.displaySimple(this.outAngle, true);
        jceDisplayer.displaySimple(this.ar_seg_width, true);
        jceDisplayer.displaySimple(this.ar_form_way, true);
        jceDisplayer.displaySimple(this.ar_lanes_s2e, true);
        jceDisplayer.displaySimple(this.ar_lanes_e2s, true);
        jceDisplayer.displaySimple(this.buildingId, true);
        jceDisplayer.displaySimple(this.cl_type, true);
        jceDisplayer.displaySimple(this.maneuverType, true);
        jceDisplayer.displaySimple(this.start_floor_name, true);
        jceDisplayer.displaySimple(this.start_floor, true);
        jceDisplayer.displaySimple(this.end_floor_name, true);
        jceDisplayer.displaySimple(this.end_floor, true);
        jceDisplayer.displaySimple(this.door_info, true);
        jceDisplayer.displaySimple(this.vLand_markers, false);
    }

    @Override
    public String className() {
        // Returns a fixed type name: the module routesearch joined to the struct name by a dot.
        return "routesearch.WalkRouteSegment";
    }
}
