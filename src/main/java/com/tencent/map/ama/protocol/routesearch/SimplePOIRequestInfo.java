/*
 * Holds one point of interest sent in a route search request and converts it to and from the JCE
 * tagged binary format. writeTo emits each field under a fixed numeric tag from 0 to 12, and
 * readFrom reads the same tags back in the same order. display and displaySimple render the fields
 * as text. Two static Point instances are shared by all instances and serve only as type samples
 * for decoding the nested points. The tag numbers are the wire contract, so writeTo, readFrom and
 * any peer must use the same numbering.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Point;

public final class SimplePOIRequestInfo extends JceStruct implements Cloneable {
    /**
     * Sample object passed to the stream when decoding tag 0; it tells the decoder which struct
     * type to build, and all instances share it.
     */
    static Point pointPrototype = new Point();
    /**
     * Type sample for decoding origi_point at tag 10.
     */
    static Point origiPointPrototype = new Point();
    /**
     * Starts at -1 rather than 0, so a fresh instance that reads a stream lacking tag 8 keeps -1,
     * because readFrom passes the current value as the fallback.
     */
    public int cotype = -1;
    public Point point = null;
    public String uid = "";
    public String city = "";
    public String name = "";
    public int locationType = 0;
    public String city_code = "";
    public String indoor_building_floor = "";
    public String indoor_building_id = "";
    public boolean isfix = false;
    public Point origi_point = null;
    public String category = "";
    public String indoor_poi_id = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SimplePOIRequestInfo other = (SimplePOIRequestInfo) obj;
        // Compares all thirteen fields through JceUtil, including both nested Points, so two
        // instances are equal only when every field matches; the order of the comparisons differs
        // from the declaration order but covers the same fields.
        return JceUtil.equals(this.point, other.point) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.city, other.city) && JceUtil.equals(this.name, other.name) && JceUtil.equals(this.locationType, other.locationType) && JceUtil.equals(this.city_code, other.city_code) && JceUtil.equals(this.indoor_building_floor, other.indoor_building_floor) && JceUtil.equals(this.indoor_building_id, other.indoor_building_id) && JceUtil.equals(this.cotype, other.cotype) && JceUtil.equals(this.isfix, other.isfix) && JceUtil.equals(this.origi_point, other.origi_point) && JceUtil.equals(this.category, other.category) && JceUtil.equals(this.indoor_poi_id, other.indoor_poi_id);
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
            // Delegates to the inherited clone; the catch returns null instead of propagating, so
            // callers receive null if the superclass refuses.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes the fields in tag order 0 through 12. Null reference fields are skipped entirely, so
     * a reader sees those tags as absent, while the int and boolean fields are always written,
     * even at their defaults.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        Point point = this.point;
        if (point != null) {
            outputStream.write(point, 0);
        }
        String uid = this.uid;
        if (uid != null) {
            outputStream.write(uid, 1);
        }
        String city = this.city;
        if (city != null) {
            outputStream.write(city, 2);
        }
        String name = this.name;
        if (name != null) {
            outputStream.write(name, 3);
        }
        // locationType is a primitive at tag 4, so it is written unconditionally.
        outputStream.write(this.locationType, 4);
        String city_code = this.city_code;
        if (city_code != null) {
            outputStream.write(city_code, 5);
        }
        String indoor_building_floor = this.indoor_building_floor;
        if (indoor_building_floor != null) {
            outputStream.write(indoor_building_floor, 6);
        }
        String indoor_building_id = this.indoor_building_id;
        if (indoor_building_id != null) {
            outputStream.write(indoor_building_id, 7);
        }
        outputStream.write(this.cotype, 8);
        outputStream.write(this.isfix, 9);
        Point origi_point = this.origi_point;
        if (origi_point != null) {
            outputStream.write(origi_point, 10);
        }
        String category = this.category;
        if (category != null) {
            outputStream.write(category, 11);
        }
        String indoor_poi_id = this.indoor_poi_id;
        if (indoor_poi_id != null) {
            outputStream.write(indoor_poi_id, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false for the required flag, so a missing tag does not fail the
        // decode; for the nested point, the prototype supplies the type to build.
        this.point = (Point) jceInputStream.read(pointPrototype, 0, false);
        // readString takes no fallback, so uid takes whatever the stream returns for a missing tag
        // 1; the null checks in writeTo tolerate that value.
        this.uid = jceInputStream.readString(1, false);
        this.city = jceInputStream.readString(2, false);
        this.name = jceInputStream.readString(3, false);
        // The current value is passed as the fallback, so if tag 4 is missing, locationType keeps
        // what it held before the call, which is 0 on a fresh instance.
        this.locationType = jceInputStream.read(this.locationType, 4, false);
        this.city_code = jceInputStream.readString(5, false);
        this.indoor_building_floor = jceInputStream.readString(6, false);
        this.indoor_building_id = jceInputStream.readString(7, false);
        this.cotype = jceInputStream.read(this.cotype, 8, false);
        this.isfix = jceInputStream.read(this.isfix, 9, false);
        this.origi_point = (Point) jceInputStream.read(origiPointPrototype, 10, false);
        this.category = jceInputStream.readString(11, false);
        this.indoor_poi_id = jceInputStream.readString(12, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.point, "point");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.city, "city");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.locationType, "locationType");
        jceDisplayer.display(this.city_code, "city_code");
        jceDisplayer.display(this.indoor_building_floor, "indoor_building_floor");
        jceDisplayer.display(this.indoor_building_id, "indoor_building_id");
        jceDisplayer.display(this.cotype, "cotype");
        jceDisplayer.display(this.isfix, "isfix");
        jceDisplayer.display(this.origi_point, "origi_point");
        jceDisplayer.display(this.category, "category");
        jceDisplayer.display(this.indoor_poi_id, "indoor_poi_id");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.point, true);
        jceDisplayer.displaySimple(this.uid, true);
        jceDisplayer.displaySimple(this.city, true);
        jceDisplayer.displaySimple(this.name, true);
        jceDisplayer.displaySimple(this.locationType, true);
        jceDisplayer.displaySimple(this.city_code, true);
        jceDisplayer.displaySimple(this.indoor_building_floor, true);
        jceDisplayer.displaySimple(this.indoor_building_id, true);
        jceDisplayer.displaySimple(this.cotype, true);
        jceDisplayer.displaySimple(this.isfix, true);
        jceDisplayer.displaySimple(this.origi_point, true);
        jceDisplayer.displaySimple(this.category, true);
        // The separator flag is true for every field except this last one, so the single-line
        // output ends without a trailing separator.
        jceDisplayer.displaySimple(this.indoor_poi_id, false);
    }

    @Override
    public String className() {
        // Name reported to the JCE framework, prefixed with the module name routesearch rather
        // than the full Java package.
        return "routesearch.SimplePOIRequestInfo";
    }
}
