/*
 * Describes a car route search request and moves it through the JCE tagged binary format. writeTo
 * emits each field under a fixed numeric tag, and readFrom decodes the same tags back into the
 * fields. The static default* prototypes exist only to tell the reader what type of struct, list
 * or map to build for a tag. readFrom and writeTo must keep the same tag for each field, or
 * encoded requests will not decode into the right fields. display and displaySimple print every
 * field in declaration order for logging, and equals compares all the fields through JceUtil.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.ClientParam;
import com.tencent.map.ama.protocol.common.Gps;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance holds one request. Public fields are set directly by callers and then encoded with
 * writeTo, or filled from a stream with readFrom. Each field keeps its tag across both methods.
 */
public final class CarRouteReq extends JceStruct implements Cloneable {

    /**
     * Shared type prototypes for readFrom, one for each reference-typed field. They are never
     * assigned to instance fields. The JCE reader uses each one only to learn the runtime class to
     * decode, so they must not be changed at runtime.
     */
    static SimplePOIRequestInfo defaultStart = new SimplePOIRequestInfo();
    static SimplePOIRequestInfo defaultDest = new SimplePOIRequestInfo();
    static ArrayList<SimplePOIRequestInfo> defaultPass = new ArrayList<>();
    /**
     * Has no value at declaration; the static block at the end of the class sets it to a one-byte
     * array, so the reader knows tag 17 holds a byte array.
     */
    static byte[] defaultPasstag;
    static ArrayList<Point> defaultBound = new ArrayList<>();
    static ArrayList<Gps> defaultGps = new ArrayList<>();
    static Point defaultUsrPos = new Point();
    static Point defaultAdjStart = new Point();
    static PhExtraInfo defaultPhExtraInfo = new PhExtraInfo();
    static ArrayList<String> defaultRefRouteids = new ArrayList<>();
    static ArrayList<String> defaultUpdateStartRouteids = new ArrayList<>();
    static TruckParamsReq defaultTruckParams = new TruckParamsReq();
    static ArrayList<Integer> defaultExemptedLimitids = new ArrayList<>();
    static ArrayList<LimitArea> defaultLimitAreaList = new ArrayList<>();
    /**
     * The two map prototypes get one entry each in the static block, so the reader can tell key
     * and value types despite generic erasure: String to String for tag 71, and String to byte[]
     * for tag 72.
     */
    static Map<String, String> defaultTransData = new HashMap<>();
    static Map<String, byte[]> defaultTransDataV2 = new HashMap<>();
    static ClientParam defaultCliParam = new ClientParam();
    static ElectricVehicleParams defaultEvParams = new ElectricVehicleParams();
    /**
     * Reference fields start as null, and writeTo leaves out the tag of any field that is still
     * null. String fields start as "", so they are written unless a caller sets them to null.
     */
    public SimplePOIRequestInfo start = null;
    public SimplePOIRequestInfo dest = null;
    public String city = "";
    public int mt = 0;
    public int cond = 0;
    public int traffic = 0;
    public int nohighway = 0;
    public int notoll = 0;
    public String reason = "";
    public int adsorb_len = 0;
    public String angle = "";
    public String routeid = "";
    public int yawp = 0;
    public String now_routeid = "";
    public boolean bNeedUrl = false;
    public ArrayList<SimplePOIRequestInfo> pass = null;
    public byte[] passtag = null;
    public ArrayList<Point> bound = null;
    public int scale = 0;
    public int gas = 0;
    public int jam = 0;
    public String car_number = "";
    /**
     * Starts at -1, not 0. Primitive fields are always written, so a request that never sets
     * prefer still sends -1 under tag 23.
     */
    public int prefer = -1;
    public ArrayList<Gps> gps = null;
    public String p = "";
    public String args = "";
    public String status = "";
    public int lane = 0;
    public long ts = 0;
    public int usr_hint = 0;
    public String spec_angle = "";
    public Point usr_pos = null;
    public String sel_routeid = "";
    public Point adj_start = null;
    public String adj_angle = "";
    /**
     * These three fields and sref start at -1. Like every primitive field, they are written on
     * every call to writeTo, so the receiver sees -1 whenever a caller leaves them unset.
     */
    public int sel_coor_start = -1;
    public int sel_remain_time = -1;
    public int sel_remain_dist = -1;
    public int https = 0;
    public int sref = -1;
    /**
     * A float defaulting to -1.0F, written under tag 41 through the float overload of the stream.
     */
    public float phone_dir = -1.0F;
    public int highway = 0;
    public boolean avoid_limit = false;
    public PhExtraInfo ph_extra_info = null;
    public String imei = "";
    public String nav_mode = "";
    public int br_ver = 0;
    public boolean is_green_car = false;
    public ArrayList<String> ref_routeids = null;
    public String ref_sel_routeid = "";
    public boolean from_third_party_jump = false;
    public String nav_session_id = "";
    public String third_party_name = "";
    public ArrayList<String> update_start_routeids = null;
    public int link_info_type = 0;
    public int screenwidth = 0;
    public int screenhigh = 0;
    public long eta_time_stamp = 0;
    public int nav_scene = 0;
    public int camera_ver = 0;
    public int cloud_ver = 0;
    public String dbg_info = "";
    public int language = 0;
    public long link_attrib = 0;
    public String nav_session_id_v2 = "";
    public long start_nav_timestamp = 0;
    public TruckParamsReq truck_params = null;
    public boolean no_step = false;
    public ArrayList<Integer> exempted_limitids = null;
    public ArrayList<LimitArea> limit_area_list = null;
    public Map<String, String> trans_data = null;
    public Map<String, byte[]> trans_data_v2 = null;
    public int prefer_bigroad = 0;
    public int prefer_shorttime = 0;
    public ClientParam cli_param = null;
    public ElectricVehicleParams ev_params = null;

    /**
     * Every instance hashes to 0, so the result never depends on field values. That keeps it
     * consistent with equals, since equal objects trivially share the hash.
     */
    @Override
    public int hashCode() {
        // The exception is created and caught at once, only so that a stack trace of the caller is
        // printed before 0 is returned.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Compares all of the instance fields, in declaration order, through the JceUtil.equals
     * overloads. The && chain stops at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument gives false before any cast is attempted.
        if (o == null) {
            return false;
        } else {
            // The cast has no instanceof check in front of it, so the argument is used as a
            // CarRouteReq from here on.
            CarRouteReq req = (CarRouteReq) o;
            // JceUtil.equals has overloads for primitives, objects, collections and arrays. For
            // example, passtag is compared through the byte[] form, and mt through the int form.
            return JceUtil.equals(this.start, req.start) &&
                    JceUtil.equals(this.dest, req.dest) &&
                    JceUtil.equals(this.city, req.city) &&
                    JceUtil.equals(this.mt, req.mt) &&
                    JceUtil.equals(this.cond, req.cond) &&
                    JceUtil.equals(this.traffic, req.traffic) &&
                    JceUtil.equals(this.nohighway, req.nohighway) &&
                    JceUtil.equals(this.notoll, req.notoll) &&
                    JceUtil.equals(this.reason, req.reason) &&
                    JceUtil.equals(this.adsorb_len, req.adsorb_len) &&
                    JceUtil.equals(this.angle, req.angle) &&
                    JceUtil.equals(this.routeid, req.routeid) &&
                    JceUtil.equals(this.yawp, req.yawp) &&
                    JceUtil.equals(this.now_routeid, req.now_routeid) &&
                    JceUtil.equals(this.bNeedUrl, req.bNeedUrl) &&
                    JceUtil.equals(this.pass, req.pass) &&
                    JceUtil.equals(this.passtag, req.passtag) &&
                    JceUtil.equals(this.bound, req.bound) &&
                    JceUtil.equals(this.scale, req.scale) &&
                    JceUtil.equals(this.gas, req.gas) &&
                    JceUtil.equals(this.jam, req.jam) &&
                    JceUtil.equals(this.car_number, req.car_number) &&
                    JceUtil.equals(this.prefer, req.prefer) &&
                    JceUtil.equals(this.gps, req.gps) &&
                    JceUtil.equals(this.p, req.p) &&
                    JceUtil.equals(this.args, req.args) &&
                    JceUtil.equals(this.status, req.status) &&
                    JceUtil.equals(this.lane, req.lane) &&
                    JceUtil.equals(this.ts, req.ts) &&
                    JceUtil.equals(this.usr_hint, req.usr_hint) &&
                    JceUtil.equals(this.spec_angle, req.spec_angle) &&
                    JceUtil.equals(this.usr_pos, req.usr_pos) &&
                    JceUtil.equals(this.sel_routeid, req.sel_routeid) &&
                    JceUtil.equals(this.adj_start, req.adj_start) &&
                    JceUtil.equals(this.adj_angle, req.adj_angle) &&
                    JceUtil.equals(this.sel_coor_start, req.sel_coor_start) &&
                    JceUtil.equals(this.sel_remain_time, req.sel_remain_time) &&
                    JceUtil.equals(this.sel_remain_dist, req.sel_remain_dist) &&
                    JceUtil.equals(this.https, req.https) &&
                    JceUtil.equals(this.sref, req.sref) &&
                    JceUtil.equals(this.phone_dir, req.phone_dir) &&
                    JceUtil.equals(this.highway, req.highway) &&
                    JceUtil.equals(this.avoid_limit, req.avoid_limit) &&
                    JceUtil.equals(this.ph_extra_info, req.ph_extra_info) &&
                    JceUtil.equals(this.imei, req.imei) &&
                    JceUtil.equals(this.nav_mode, req.nav_mode) &&
                    JceUtil.equals(this.br_ver, req.br_ver) &&
                    JceUtil.equals(this.is_green_car, req.is_green_car) &&
                    JceUtil.equals(this.ref_routeids, req.ref_routeids) &&
                    JceUtil.equals(this.ref_sel_routeid, req.ref_sel_routeid) &&
                    JceUtil.equals(this.from_third_party_jump, req.from_third_party_jump) &&
                    JceUtil.equals(this.nav_session_id, req.nav_session_id) &&
                    JceUtil.equals(this.third_party_name, req.third_party_name) &&
                    JceUtil.equals(this.update_start_routeids, req.update_start_routeids) &&
                    JceUtil.equals(this.link_info_type, req.link_info_type) &&
                    JceUtil.equals(this.screenwidth, req.screenwidth) &&
                    JceUtil.equals(this.screenhigh, req.screenhigh) &&
                    JceUtil.equals(this.eta_time_stamp, req.eta_time_stamp) &&
                    JceUtil.equals(this.nav_scene, req.nav_scene) &&
                    JceUtil.equals(this.camera_ver, req.camera_ver) &&
                    JceUtil.equals(this.cloud_ver, req.cloud_ver) &&
                    JceUtil.equals(this.dbg_info, req.dbg_info) &&
                    JceUtil.equals(this.language, req.language) &&
                    JceUtil.equals(this.link_attrib, req.link_attrib) &&
                    JceUtil.equals(this.nav_session_id_v2, req.nav_session_id_v2) &&
                    JceUtil.equals(this.start_nav_timestamp, req.start_nav_timestamp) &&
                    JceUtil.equals(this.truck_params, req.truck_params) &&
                    JceUtil.equals(this.no_step, req.no_step) &&
                    JceUtil.equals(this.exempted_limitids, req.exempted_limitids) &&
                    JceUtil.equals(this.limit_area_list, req.limit_area_list) &&
                    JceUtil.equals(this.trans_data, req.trans_data) &&
                    JceUtil.equals(this.trans_data_v2, req.trans_data_v2) &&
                    JceUtil.equals(this.prefer_bigroad, req.prefer_bigroad) &&
                    JceUtil.equals(this.prefer_shorttime, req.prefer_shorttime) &&
                    JceUtil.equals(this.cli_param, req.cli_param) &&
                    JceUtil.equals(this.ev_params, req.ev_params);
        }
    }

    /**
     * Delegates to super.clone() under the Cloneable contract this class declares.
     */
    @Override
    public Object clone() {
        Object result = null;

        try {
            // The class implements Cloneable, so the catch below exists only to satisfy the
            // checked exception.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        // Stays null only if super.clone() threw CloneNotSupportedException, which is swallowed
        // above, so callers receive null in that case.
        return result;
    }

    /**
     * Writes each field under its fixed tag in increasing tag order. Primitive and boolean fields
     * are written unconditionally, and reference fields only when non-null. For example, a request
     * with start set and dest null emits tag 0 but no tag 1, so readFrom on the other side finds
     * nothing for tag 1.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        // Nested structs such as start, dest, usr_pos and truck_params go through the JceStruct
        // overload, which writes their own tagged fields inside this tag.
        if (this.start != null) {
            stream.write(this.start, 0);
        }

        if (this.dest != null) {
            stream.write(this.dest, 1);
        }

        if (this.city != null) {
            stream.write(this.city, 2);
        }

        // The fields from mt through notoll (tags 3 to 7) are ints and are always written, even
        // when they still hold 0.
        stream.write(this.mt, 3);
        stream.write(this.cond, 4);
        stream.write(this.traffic, 5);
        stream.write(this.nohighway, 6);
        stream.write(this.notoll, 7);
        if (this.reason != null) {
            stream.write(this.reason, 8);
        }

        stream.write(this.adsorb_len, 9);
        if (this.angle != null) {
            stream.write(this.angle, 10);
        }

        if (this.routeid != null) {
            stream.write(this.routeid, 11);
        }

        // Tags jump from 11 to 13 here. No field of this class is written or read under tag 12,
        // and readFrom likewise uses 13 for yawp.
        stream.write(this.yawp, 13);
        if (this.now_routeid != null) {
            stream.write(this.now_routeid, 14);
        }

        // Boolean fields such as bNeedUrl, avoid_limit, is_green_car, from_third_party_jump and
        // no_step are written every time through the boolean overload.
        stream.write(this.bNeedUrl, 15);
        if (this.pass != null) {
            stream.write(this.pass, 16);
        }

        if (this.passtag != null) {
            stream.write(this.passtag, 17);
        }

        if (this.bound != null) {
            stream.write(this.bound, 18);
        }

        stream.write(this.scale, 19);
        stream.write(this.gas, 20);
        stream.write(this.jam, 21);
        if (this.car_number != null) {
            stream.write(this.car_number, 22);
        }

        stream.write(this.prefer, 23);
        if (this.gps != null) {
            stream.write(this.gps, 24);
        }

        if (this.p != null) {
            stream.write(this.p, 25);
        }

        if (this.args != null) {
            stream.write(this.args, 26);
        }

        if (this.status != null) {
            stream.write(this.status, 27);
        }

        stream.write(this.lane, 28);
        stream.write(this.ts, 29);
        stream.write(this.usr_hint, 30);
        if (this.spec_angle != null) {
            stream.write(this.spec_angle, 31);
        }

        if (this.usr_pos != null) {
            stream.write(this.usr_pos, 32);
        }

        if (this.sel_routeid != null) {
            stream.write(this.sel_routeid, 33);
        }

        if (this.adj_start != null) {
            stream.write(this.adj_start, 34);
        }

        if (this.adj_angle != null) {
            stream.write(this.adj_angle, 35);
        }

        stream.write(this.sel_coor_start, 36);
        stream.write(this.sel_remain_time, 37);
        stream.write(this.sel_remain_dist, 38);
        stream.write(this.https, 39);
        stream.write(this.sref, 40);
        stream.write(this.phone_dir, 41);
        stream.write(this.highway, 42);
        stream.write(this.avoid_limit, 43);
        if (this.ph_extra_info != null) {
            stream.write(this.ph_extra_info, 44);
        }

        if (this.imei != null) {
            stream.write(this.imei, 45);
        }

        if (this.nav_mode != null) {
            stream.write(this.nav_mode, 46);
        }

        stream.write(this.br_ver, 47);
        stream.write(this.is_green_car, 48);
        if (this.ref_routeids != null) {
            stream.write(this.ref_routeids, 49);
        }

        if (this.ref_sel_routeid != null) {
            stream.write(this.ref_sel_routeid, 50);
        }

        stream.write(this.from_third_party_jump, 51);
        if (this.nav_session_id != null) {
            stream.write(this.nav_session_id, 52);
        }

        if (this.third_party_name != null) {
            stream.write(this.third_party_name, 53);
        }

        if (this.update_start_routeids != null) {
            stream.write(this.update_start_routeids, 54);
        }

        stream.write(this.link_info_type, 55);
        stream.write(this.screenwidth, 56);
        stream.write(this.screenhigh, 57);
        stream.write(this.eta_time_stamp, 58);
        stream.write(this.nav_scene, 59);
        stream.write(this.camera_ver, 60);
        stream.write(this.cloud_ver, 61);
        if (this.dbg_info != null) {
            stream.write(this.dbg_info, 62);
        }

        stream.write(this.language, 63);
        stream.write(this.link_attrib, 64);
        if (this.nav_session_id_v2 != null) {
            stream.write(this.nav_session_id_v2, 65);
        }

        stream.write(this.start_nav_timestamp, 66);
        if (this.truck_params != null) {
            stream.write(this.truck_params, 67);
        }

        stream.write(this.no_step, 68);
        if (this.exempted_limitids != null) {
            stream.write(this.exempted_limitids, 69);
        }

        if (this.limit_area_list != null) {
            stream.write(this.limit_area_list, 70);
        }

        if (this.trans_data != null) {
            // The raw Map casts select the stream's Map overload for both trans_data and
            // trans_data_v2.
            stream.write((Map) this.trans_data, 71);
        }

        if (this.trans_data_v2 != null) {
            stream.write((Map) this.trans_data_v2, 72);
        }

        stream.write(this.prefer_bigroad, 73);
        stream.write(this.prefer_shorttime, 74);
        if (this.cli_param != null) {
            stream.write(this.cli_param, 75);
        }

        // ev_params, at tag 76, is the highest tag, and it is the last field written and read.
        if (this.ev_params != null) {
            stream.write(this.ev_params, 76);
        }

    }

    /**
     * Reads the tags that writeTo uses, in the same increasing order, with isRequire false, so a
     * tag missing from the stream does not fail the read. Every field is reassigned from the
     * stream, so the values a caller set before are replaced.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        // Struct, list and map fields pass the shared static prototype, not the current field
        // value. The prototype only tells the reader the class to decode, and the returned object
        // becomes the field value.
        this.start = (SimplePOIRequestInfo) stream.read(defaultStart, 0, false);
        this.dest = (SimplePOIRequestInfo) stream.read(defaultDest, 1, false);
        // String fields use readString with the tag alone, so they get no fallback from the
        // current field value.
        this.city = stream.readString(2, false);
        // Primitive reads pass the current field value as the fallback for a missing tag. For
        // example, on a fresh object prefer is -1, so if tag 23 is absent prefer stays -1. If
        // another instance was read into this object first, an absent tag instead keeps that
        // earlier value.
        this.mt = stream.read(this.mt, 3, false);
        this.cond = stream.read(this.cond, 4, false);
        this.traffic = stream.read(this.traffic, 5, false);
        this.nohighway = stream.read(this.nohighway, 6, false);
        this.notoll = stream.read(this.notoll, 7, false);
        this.reason = stream.readString(8, false);
        this.adsorb_len = stream.read(this.adsorb_len, 9, false);
        this.angle = stream.readString(10, false);
        this.routeid = stream.readString(11, false);
        // Reads yawp from tag 13, matching writeTo. Tag 12 is never consulted.
        this.yawp = stream.read(this.yawp, 13, false);
        this.now_routeid = stream.readString(14, false);
        this.bNeedUrl = stream.read(this.bNeedUrl, 15, false);
        // The prototype list holds one SimplePOIRequestInfo, so the reader can tell the element
        // type despite erasure. The raw ArrayList cast then stores the decoded list in the typed
        // field.
        this.pass = (ArrayList) stream.read(defaultPass, 16, false);
        // The one-byte prototype marks tag 17 as a byte array, and the decoded array replaces
        // passtag.
        this.passtag = (byte[]) stream.read(defaultPasstag, 17, false);
        this.bound = (ArrayList) stream.read(defaultBound, 18, false);
        this.scale = stream.read(this.scale, 19, false);
        this.gas = stream.read(this.gas, 20, false);
        this.jam = stream.read(this.jam, 21, false);
        this.car_number = stream.readString(22, false);
        this.prefer = stream.read(this.prefer, 23, false);
        this.gps = (ArrayList) stream.read(defaultGps, 24, false);
        this.p = stream.readString(25, false);
        this.args = stream.readString(26, false);
        this.status = stream.readString(27, false);
        this.lane = stream.read(this.lane, 28, false);
        this.ts = stream.read(this.ts, 29, false);
        this.usr_hint = stream.read(this.usr_hint, 30, false);
        this.spec_angle = stream.readString(31, false);
        this.usr_pos = (Point) stream.read(defaultUsrPos, 32, false);
        this.sel_routeid = stream.readString(33, false);
        this.adj_start = (Point) stream.read(defaultAdjStart, 34, false);
        this.adj_angle = stream.readString(35, false);
        this.sel_coor_start = stream.read(this.sel_coor_start, 36, false);
        this.sel_remain_time = stream.read(this.sel_remain_time, 37, false);
        this.sel_remain_dist = stream.read(this.sel_remain_dist, 38, false);
        this.https = stream.read(this.https, 39, false);
        this.sref = stream.read(this.sref, 40, false);
        // The float fallback keeps phone_dir at -1.0F on a fresh object when tag 41 is absent.
        this.phone_dir = stream.read(this.phone_dir, 41, false);
        this.highway = stream.read(this.highway, 42, false);
        this.avoid_limit = stream.read(this.avoid_limit, 43, false);
        this.ph_extra_info = (PhExtraInfo) stream.read(defaultPhExtraInfo, 44, false);
        this.imei = stream.readString(45, false);
        this.nav_mode = stream.readString(46, false);
        this.br_ver = stream.read(this.br_ver, 47, false);
        this.is_green_car = stream.read(this.is_green_car, 48, false);
        this.ref_routeids = (ArrayList) stream.read(defaultRefRouteids, 49, false);
        this.ref_sel_routeid = stream.readString(50, false);
        this.from_third_party_jump = stream.read(this.from_third_party_jump, 51, false);
        this.nav_session_id = stream.readString(52, false);
        this.third_party_name = stream.readString(53, false);
        this.update_start_routeids = (ArrayList) stream.read(defaultUpdateStartRouteids, 54, false);
        this.link_info_type = stream.read(this.link_info_type, 55, false);
        this.screenwidth = stream.read(this.screenwidth, 56, false);
        this.screenhigh = stream.read(this.screenhigh, 57, false);
        this.eta_time_stamp = stream.read(this.eta_time_stamp, 58, false);
        this.nav_scene = stream.read(this.nav_scene, 59, false);
        this.camera_ver = stream.read(this.camera_ver, 60, false);
        this.cloud_ver = stream.read(this.cloud_ver, 61, false);
        this.dbg_info = stream.readString(62, false);
        this.language = stream.read(this.language, 63, false);
        this.link_attrib = stream.read(this.link_attrib, 64, false);
        this.nav_session_id_v2 = stream.readString(65, false);
        this.start_nav_timestamp = stream.read(this.start_nav_timestamp, 66, false);
        this.truck_params = (TruckParamsReq) stream.read(defaultTruckParams, 67, false);
        this.no_step = stream.read(this.no_step, 68, false);
        this.exempted_limitids = (ArrayList) stream.read(defaultExemptedLimitids, 69, false);
        this.limit_area_list = (ArrayList) stream.read(defaultLimitAreaList, 70, false);
        // The map prototypes are read through raw Map casts. Their single sample entries fix the
        // key and value types for tags 71 and 72.
        this.trans_data = (Map) stream.read(defaultTransData, 71, false);
        this.trans_data_v2 = (Map) stream.read(defaultTransDataV2, 72, false);
        this.prefer_bigroad = stream.read(this.prefer_bigroad, 73, false);
        this.prefer_shorttime = stream.read(this.prefer_shorttime, 74, false);
        this.cli_param = (ClientParam) stream.read(defaultCliParam, 75, false);
        // Reads the final tag, 76. Any field with a higher tag would have to be added here and to
        // writeTo with the same number.
        this.ev_params = (ElectricVehicleParams) stream.read(defaultEvParams, 76, false);
    }

    /**
     * Prints every field under its own field name through one JceDisplayer that shares the given
     * builder and level. The order follows the field declarations, so the output lines match the
     * tag order of writeTo.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        // The level argument is handed to the displayer, which uses it for nested struct output.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.start, "start");
        displayer.display(this.dest, "dest");
        displayer.display(this.city, "city");
        displayer.display(this.mt, "mt");
        displayer.display(this.cond, "cond");
        displayer.display(this.traffic, "traffic");
        displayer.display(this.nohighway, "nohighway");
        displayer.display(this.notoll, "notoll");
        displayer.display(this.reason, "reason");
        displayer.display(this.adsorb_len, "adsorb_len");
        displayer.display(this.angle, "angle");
        displayer.display(this.routeid, "routeid");
        displayer.display(this.yawp, "yawp");
        displayer.display(this.now_routeid, "now_routeid");
        displayer.display(this.bNeedUrl, "bNeedUrl");
        displayer.display(this.pass, "pass");
        displayer.display(this.passtag, "passtag");
        displayer.display(this.bound, "bound");
        displayer.display(this.scale, "scale");
        displayer.display(this.gas, "gas");
        displayer.display(this.jam, "jam");
        displayer.display(this.car_number, "car_number");
        displayer.display(this.prefer, "prefer");
        displayer.display(this.gps, "gps");
        displayer.display(this.p, "p");
        displayer.display(this.args, "args");
        displayer.display(this.status, "status");
        displayer.display(this.lane, "lane");
        displayer.display(this.ts, "ts");
        displayer.display(this.usr_hint, "usr_hint");
        displayer.display(this.spec_angle, "spec_angle");
        displayer.display(this.usr_pos, "usr_pos");
        displayer.display(this.sel_routeid, "sel_routeid");
        displayer.display(this.adj_start, "adj_start");
        displayer.display(this.adj_angle, "adj_angle");
        displayer.display(this.sel_coor_start, "sel_coor_start");
        displayer.display(this.sel_remain_time, "sel_remain_time");
        displayer.display(this.sel_remain_dist, "sel_remain_dist");
        displayer.display(this.https, "https");
        displayer.display(this.sref, "sref");
        displayer.display(this.phone_dir, "phone_dir");
        displayer.display(this.highway, "highway");
        displayer.display(this.avoid_limit, "avoid_limit");
        displayer.display(this.ph_extra_info, "ph_extra_info");
        displayer.display(this.imei, "imei");
        displayer.display(this.nav_mode, "nav_mode");
        displayer.display(this.br_ver, "br_ver");
        displayer.display(this.is_green_car, "is_green_car");
        displayer.display(this.ref_routeids, "ref_routeids");
        displayer.display(this.ref_sel_routeid, "ref_sel_routeid");
        displayer.display(this.from_third_party_jump, "from_third_party_jump");
        displayer.display(this.nav_session_id, "nav_session_id");
        displayer.display(this.third_party_name, "third_party_name");
        displayer.display(this.update_start_routeids, "update_start_routeids");
        displayer.display(this.link_info_type, "link_info_type");
        displayer.display(this.screenwidth, "screenwidth");
        displayer.display(this.screenhigh, "screenhigh");
        displayer.display(this.eta_time_stamp, "eta_time_stamp");
        displayer.display(this.nav_scene, "nav_scene");
        displayer.display(this.camera_ver, "camera_ver");
        displayer.display(this.cloud_ver, "cloud_ver");
        displayer.display(this.dbg_info, "dbg_info");
        displayer.display(this.language, "language");
        displayer.display(this.link_attrib, "link_attrib");
        displayer.display(this.nav_session_id_v2, "nav_session_id_v2");
        displayer.display(this.start_nav_timestamp, "start_nav_timestamp");
        displayer.display(this.truck_params, "truck_params");
        displayer.display(this.no_step, "no_step");
        displayer.display(this.exempted_limitids, "exempted_limitids");
        displayer.display(this.limit_area_list, "limit_area_list");
        displayer.display(this.trans_data, "trans_data");
        displayer.display(this.trans_data_v2, "trans_data_v2");
        displayer.display(this.prefer_bigroad, "prefer_bigroad");
        displayer.display(this.prefer_shorttime, "prefer_shorttime");
        displayer.display(this.cli_param, "cli_param");
        displayer.display(this.ev_params, "ev_params");

    }

    /**
     * Prints the same fields in the same order as display, but without field names. Every call
     * passes true except the one for ev_params.
     */
    @Override
    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        // The boolean passed to displaySimple asks for a separator after the value, so each field
        // but the last is followed by one.
        displayer.displaySimple(this.start, true);
        displayer.displaySimple(this.dest, true);
        displayer.displaySimple(this.city, true);
        displayer.displaySimple(this.mt, true);
        displayer.displaySimple(this.cond, true);
        displayer.displaySimple(this.traffic, true);
        displayer.displaySimple(this.nohighway, true);
        displayer.displaySimple(this.notoll, true);
        displayer.displaySimple(this.reason, true);
        displayer.displaySimple(this.adsorb_len, true);
        displayer.displaySimple(this.angle, true);
        displayer.displaySimple(this.routeid, true);
        displayer.displaySimple(this.yawp, true);
        displayer.displaySimple(this.now_routeid, true);
        displayer.displaySimple(this.bNeedUrl, true);
        displayer.displaySimple(this.pass, true);
        displayer.displaySimple(this.passtag, true);
        displayer.displaySimple(this.bound, true);
        displayer.displaySimple(this.scale, true);
        displayer.displaySimple(this.gas, true);
        displayer.displaySimple(this.jam, true);
        displayer.displaySimple(this.car_number, true);
        displayer.displaySimple(this.prefer, true);
        displayer.displaySimple(this.gps, true);
        displayer.displaySimple(this.p, true);
        displayer.displaySimple(this.args, true);
        displayer.displaySimple(this.status, true);
        displayer.displaySimple(this.lane, true);
        displayer.displaySimple(this.ts, true);
        displayer.displaySimple(this.usr_hint, true);
        displayer.displaySimple(this.spec_angle, true);
        displayer.displaySimple(this.usr_pos, true);
        displayer.displaySimple(this.sel_routeid, true);
        displayer.displaySimple(this.adj_start, true);
        displayer.displaySimple(this.adj_angle, true);
        displayer.displaySimple(this.sel_coor_start, true);
        displayer.displaySimple(this.sel_remain_time, true);
        displayer.displaySimple(this.sel_remain_dist, true);
        displayer.displaySimple(this.https, true);
        displayer.displaySimple(this.sref, true);
        displayer.displaySimple(this.phone_dir, true);
        displayer.displaySimple(this.highway, true);
        displayer.displaySimple(this.avoid_limit, true);
        displayer.displaySimple(this.ph_extra_info, true);
        displayer.displaySimple(this.imei, true);
        displayer.displaySimple(this.nav_mode, true);
        displayer.displaySimple(this.br_ver, true);
        displayer.displaySimple(this.is_green_car, true);
        displayer.displaySimple(this.ref_routeids, true);
        displayer.displaySimple(this.ref_sel_routeid, true);
        displayer.displaySimple(this.from_third_party_jump, true);
        displayer.displaySimple(this.nav_session_id, true);
        displayer.displaySimple(this.third_party_name, true);
        displayer.displaySimple(this.update_start_routeids, true);
        displayer.displaySimple(this.link_info_type, true);
        displayer.displaySimple(this.screenwidth, true);
        displayer.displaySimple(this.screenhigh, true);
        displayer.displaySimple(this.eta_time_stamp, true);
        displayer.displaySimple(this.nav_scene, true);
        displayer.displaySimple(this.camera_ver, true);
        displayer.displaySimple(this.cloud_ver, true);
        displayer.displaySimple(this.dbg_info, true);
        displayer.displaySimple(this.language, true);
        displayer.displaySimple(this.link_attrib, true);
        displayer.displaySimple(this.nav_session_id_v2, true);
        displayer.displaySimple(this.start_nav_timestamp, true);
        displayer.displaySimple(this.truck_params, true);
        displayer.displaySimple(this.no_step, true);
        displayer.displaySimple(this.exempted_limitids, true);
        displayer.displaySimple(this.limit_area_list, true);
        displayer.displaySimple(this.trans_data, true);
        displayer.displaySimple(this.trans_data_v2, true);
        displayer.displaySimple(this.prefer_bigroad, true);
        displayer.displaySimple(this.prefer_shorttime, true);
        displayer.displaySimple(this.cli_param, true);
        // The last field passes false, so no separator follows the final value.
        displayer.displaySimple(this.ev_params, false);

    }

    /**
     * Returns the qualified struct name the JCE library uses for this type. It is the package
     * suffix and simple class name, not the full Java package.
     */
    @Override
    public String className() {
        return "routesearch.CarRouteReq";
    }

    static {
        // Static initializers run in textual order, so all of the default lists and maps declared
        // above already exist when this block adds to them. Each prototype collection gets exactly
        // one sample element, which the JCE reader inspects to pick the element type.
        defaultPass.add(new SimplePOIRequestInfo());
        // Gives defaultPasstag a one-element array whose only byte is set to 0 on the next line.
        // Its length and content are used only to mark the type for tag 17.
        defaultPasstag = new byte[1];
        ((byte[]) defaultPasstag)[0] = 0;
        defaultBound.add(new Point());
        defaultGps.add(new Gps());
        defaultRefRouteids.add("");
        defaultUpdateStartRouteids.add("");
        defaultExemptedLimitids.add(0);
        defaultLimitAreaList.add(new LimitArea());
        // An empty-string key and value give the reader the String to String types for trans_data.
        // The entry itself never appears in a decoded request.
        defaultTransData.put("", "");
        // A String key with a one-byte array value marks trans_data_v2 as String to byte[] for the
        // reader.
        defaultTransDataV2.put("", new byte[1]);

    }
}
