/*
 * Encodes and decodes a route request message in the Jce tagged binary format, made of start and
 * destination points, intermediate points, a list of Gps fixes, plain settings, and a map of byte
 * arrays. writeTo puts each field under a fixed tag from 0 to 20. readFrom reads the same tags
 * back, using the static template objects to learn what type to build for nested structs, lists
 * and the map. display and displaySimple print the same fields in the same order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Gps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class WalkRouteReq extends JceStruct
        implements Cloneable {
    public boolean bNeedUrl;
    public String angle;
    public int adsorb_len;
    public String city;
    public SimplePOIRequestInfo dest;
    public String now_routeid;
    public int maptype;
    public String reason;
    public String routeid;
    public SimplePOIRequestInfo start;
    public int yawp;
    public int sref;
    public ArrayList<SimplePOIRequestInfo> pass;
    public ArrayList<Gps> gps;
    public float phone_dir;
    public boolean from_third_party_jump;
    public String third_party_name;
    public int cloud_ver;
    public int mt;
    public String status;
    public Map<String, byte[]> trans_data_v2;

    /**
     * Strings start as "" and the nested struct, list and map fields start as null. A fresh
     * instance therefore writes every string tag but none of tags 0, 1, 12, 13 or 20. sref and
     * phone_dir start at -1 rather than 0, and those values go on the wire unless changed, because
     * number and boolean tags are always written.
     */
    public WalkRouteReq() {
        this.start = null;
        this.dest = null;
        this.city = "";
        this.maptype = 0;
        this.bNeedUrl = false;
        this.angle = "";
        this.reason = "";
        this.adsorb_len = 0;
        this.routeid = "";
        this.now_routeid = "";
        this.yawp = 0;
        this.sref = -1;
        this.pass = null;
        this.gps = null;
        this.phone_dir = -1.0F;
        this.from_third_party_jump = false;
        this.third_party_name = "";
        this.status = "";
        this.mt = 0;
        this.cloud_ver = 0;
        this.trans_data_v2 = null;
    }

    /**
     * A null argument gives false; otherwise all 21 fields are compared pair by pair through
     * JceUtil.equals, including the nested structs, lists and map.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WalkRouteReq walkRouteReq = (WalkRouteReq)o;
        return (JceUtil.equals(this.start, walkRouteReq.start))
                && (JceUtil.equals(this.dest, walkRouteReq.dest))
                && (JceUtil.equals(this.city, walkRouteReq.city))
                && (JceUtil.equals(this.maptype, walkRouteReq.maptype))
                && (JceUtil.equals(this.bNeedUrl, walkRouteReq.bNeedUrl))
                && (JceUtil.equals(this.angle, walkRouteReq.angle))
                && (JceUtil.equals(this.reason, walkRouteReq.reason))
                && (JceUtil.equals(this.adsorb_len, walkRouteReq.adsorb_len))
                && (JceUtil.equals(this.routeid, walkRouteReq.routeid))
                && (JceUtil.equals(this.now_routeid, walkRouteReq.now_routeid))
                && (JceUtil.equals(this.yawp, walkRouteReq.yawp))
                && (JceUtil.equals(this.sref, walkRouteReq.sref))
                && (JceUtil.equals(this.pass, walkRouteReq.pass))
                && (JceUtil.equals(this.gps, walkRouteReq.gps))
                && (JceUtil.equals(this.phone_dir, walkRouteReq.phone_dir))
                && (JceUtil.equals(this.from_third_party_jump, walkRouteReq.from_third_party_jump))
                && (JceUtil.equals(this.third_party_name, walkRouteReq.third_party_name))
                && (JceUtil.equals(this.status, walkRouteReq.status))
                && (JceUtil.equals(this.mt, walkRouteReq.mt))
                && (JceUtil.equals(this.cloud_ver, walkRouteReq.cloud_ver))
                && (JceUtil.equals(this.trans_data_v2, walkRouteReq.trans_data_v2));
    }

    /**
     * Prints the stack trace of a freshly thrown exception and then always returns 0. Every
     * instance shares one hash, which still agrees with equals.
     */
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
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object walkRouteReq = null;
        try {
            walkRouteReq = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return walkRouteReq;
    }

    /**
     * Each tag number identifies its field on the wire and must match the number readFrom uses for
     * that field. Reference fields are skipped when null, while primitives are always written. For
     * example, an instance with only city changed from its defaults writes tags 2 through 11 and
     * 14 through 19, with no tag 0, 1, 12, 13 or 20.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.start != null)
            stream.write(this.start, 0);
        if (this.dest != null)
            stream.write(this.dest, 1);
        if (this.city != null)
            stream.write(this.city, 2);
        stream.write(this.maptype, 3);
        stream.write(this.bNeedUrl, 4);
        if (this.angle != null)
            stream.write(this.angle, 5);
        if (this.reason != null)
            stream.write(this.reason, 6);
        stream.write(this.adsorb_len, 7);
        if (this.routeid != null)
            stream.write(this.routeid, 8);
        if (this.now_routeid != null)
            stream.write(this.now_routeid, 9);
        stream.write(this.yawp, 10);
        stream.write(this.sref, 11);
        if (this.pass != null)
            stream.write(this.pass, 12);
        if (this.gps != null)
            stream.write(this.gps, 13);
        stream.write(this.phone_dir, 14);
        stream.write(this.from_third_party_jump, 15);
        if (this.third_party_name != null)
            stream.write(this.third_party_name, 16);
        if (this.status != null)
            stream.write(this.status, 17);
        stream.write(this.mt, 18);
        stream.write(this.cloud_ver, 19);
        if (this.trans_data_v2 != null) {
            stream.write(this.trans_data_v2, 20);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every tag is read with the required flag false, so a message may leave any field out.
        // The template objects passed in only select the decoded type; the result replaces the
        // field.
        this.start = (SimplePOIRequestInfo) stream.read(startTemplate, 0, false);
        this.dest = (SimplePOIRequestInfo) stream.read(destTemplate, 1, false);
        this.city = stream.readString(2, false);
        // For primitives the current field value is passed as the default. When a tag is absent
        // the field keeps what it held, for example -1 for sref on a new instance.
        this.maptype = stream.read(this.maptype, 3, false);
        this.bNeedUrl = stream.read(this.bNeedUrl, 4, false);
        this.angle = stream.readString(5, false);
        this.reason = stream.readString(6, false);
        this.adsorb_len = stream.read(this.adsorb_len, 7, false);
        this.routeid = stream.readString(8, false);
        this.now_routeid = stream.readString(9, false);
        this.yawp = stream.read(this.yawp, 10, false);
        this.sref = stream.read(this.sref, 11, false);
        // These casts are unchecked; the element type actually produced comes from the single
        // sample item in passTemplate and gpsTemplate.
        this.pass = (ArrayList<SimplePOIRequestInfo>) stream.read(passTemplate, 12, false);
        this.gps = (ArrayList<Gps>) stream.read(gpsTemplate, 13, false);
        this.phone_dir = stream.read(this.phone_dir, 14, false);
        this.from_third_party_jump = stream.read(this.from_third_party_jump, 15, false);
        this.third_party_name = stream.readString(16, false);
        this.status = stream.readString(17, false);
        this.mt = stream.read(this.mt, 18, false);
        this.cloud_ver = stream.read(this.cloud_ver, 19, false);
        // Raw Map cast; keys and values take the types of the entry in transDataTemplate.
        this.trans_data_v2 = (Map) stream.read(transDataTemplate, 20, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Writes each field with its name, in the same order as writeTo, indented by level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.start, "start");
        displayer.display(this.dest, "dest");
        displayer.display(this.city, "city");
        displayer.display(this.maptype, "maptype");
        displayer.display(this.bNeedUrl, "bNeedUrl");
        displayer.display(this.angle, "angle");
        displayer.display(this.reason, "reason");
        displayer.display(this.adsorb_len, "adsorb_len");
        displayer.display(this.routeid, "routeid");
        displayer.display(this.now_routeid, "now_routeid");
        displayer.display(this.yawp, "yawp");
        displayer.display(this.sref, "sref");
        displayer.display(this.pass, "pass");
        displayer.display(this.gps, "gps");
        displayer.display(this.phone_dir, "phone_dir");
        displayer.display(this.from_third_party_jump, "from_third_party_jump");
        displayer.display(this.third_party_name, "third_party_name");
        displayer.display(this.status, "status");
        displayer.display(this.mt, "mt");
        displayer.display(this.cloud_ver, "cloud_ver");
        displayer.display(this.trans_data_v2, "trans_data_v2");
    }

    @Override
    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        // The boolean is true for every field except the last, so separators fall only between
        // values.
        displayer.displaySimple(this.start, true);
        displayer.displaySimple(this.dest, true);
        displayer.displaySimple(this.city, true);
        displayer.displaySimple(this.maptype, true);
        displayer.displaySimple(this.bNeedUrl, true);
        displayer.displaySimple(this.angle, true);
        displayer.displaySimple(this.reason, true);
        displayer.displaySimple(this.adsorb_len, true);
        displayer.displaySimple(this.routeid, true);
        displayer.displaySimple(this.now_routeid, true);
        displayer.displaySimple(this.yawp, true);
        displayer.displaySimple(this.sref, true);
        displayer.displaySimple(this.pass, true);
        displayer.displaySimple(this.gps, true);
        displayer.displaySimple(this.phone_dir, true);
        displayer.displaySimple(this.from_third_party_jump, true);
        displayer.displaySimple(this.third_party_name, true);
        displayer.displaySimple(this.status, true);
        displayer.displaySimple(this.mt, true);
        displayer.displaySimple(this.cloud_ver, true);
        // Last field, so no separator follows it.
        displayer.displaySimple(this.trans_data_v2, false);
    }

    @Override
    public String className() {
        return  "routesearch.WalkRouteReq";
    }

    /**
     * One shared set for all instances, read only by readFrom. Changing their contents would
     * change how every later message is decoded.
     */
    static SimplePOIRequestInfo startTemplate;
    static SimplePOIRequestInfo destTemplate;
    static ArrayList<SimplePOIRequestInfo> passTemplate;
    static ArrayList<Gps> gpsTemplate;
    static Map<String, byte[]> transDataTemplate;

    // Prototype values that tell the Jce reader which element types to decode
    static {
        // Empty struct instances act only as type samples for tags 0 and 1.
        startTemplate = new SimplePOIRequestInfo();
        destTemplate = new SimplePOIRequestInfo();

        passTemplate = new ArrayList<>();
        // The reader takes the list element type from this single sample item. The same holds for
        // the Gps item below.
        SimplePOIRequestInfo passItem = new SimplePOIRequestInfo();
        passTemplate.add(passItem);

        gpsTemplate = new ArrayList<>();
        Gps gpsItem = new Gps();
        gpsTemplate.add(gpsItem);

        transDataTemplate = new HashMap<>();
        // The sample entry pairs a String key with a one-byte array, so decoded map values come
        // back as byte arrays.
        byte[] transDataValue = new byte[1];
        transDataValue[0] = 0;
        transDataTemplate.put("", transDataValue);
    }
}
