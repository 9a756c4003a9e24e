/*
 * Holds one traffic event along a guidance route as a JCE struct. writeTo and readFrom map each
 * field to a fixed tag from 0 to 12, and display and displaySimple render the same fields as text
 * in the same order. The scalars are always written, but startPoint, endPoint and msg are written
 * only when non-null, so their tags can be absent from a stream. Every instance shares the two
 * static point templates, which only tell the reader which struct type to decode at tags 8 and 9.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RouteGuidanceTrafficStatus extends JceStruct implements Cloneable {
    public int eventId = 0;
    public int eventType = 0;
    public int informType = 0;
    public int shapeType = 0;
    public int speed = 0;
    public int coorStart = 0;
    public int coorEnd = 0;
    public float passtime = 0;
    /**
     * Static and shared by all instances; readFrom hands it to the reader to name the struct type
     * expected at tag 8, and endPointTemplate plays the same role for tag 9.
     */
    static RouteGuidanceMapPoint startPointTemplate = new RouteGuidanceMapPoint();
    public RouteGuidanceMapPoint startPoint = null;
    static RouteGuidanceMapPoint endPointTemplate = new RouteGuidanceMapPoint();
    public RouteGuidanceMapPoint endPoint = null;
    public String msg = "";
    public int innerState = 0;
    public int length = 0;

    public RouteGuidanceTrafficStatus() {
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        RouteGuidanceTrafficStatus other = (RouteGuidanceTrafficStatus) obj;
        // Compares all thirteen fields that writeTo serializes, the nested points included, so two
        // instances that differ in any one of them are unequal.
        return (JceUtil.equals(this.eventId, other.eventId) && JceUtil
                .equals(this.eventType, other.eventType)
                && JceUtil.equals(this.informType, other.informType)
                && JceUtil.equals(this.shapeType, other.shapeType)
                && JceUtil.equals(this.speed, other.speed)
                && JceUtil.equals(this.coorStart, other.coorStart)
                && JceUtil.equals(this.coorEnd, other.coorEnd)
                && JceUtil.equals(this.passtime, other.passtime)
                && JceUtil.equals(this.startPoint, other.startPoint)
                && JceUtil.equals(this.endPoint, other.endPoint)
                && JceUtil.equals(this.msg, other.msg)
                && JceUtil.equals(this.innerState, other.innerState)
                && JceUtil.equals(this.length, other.length));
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
            // Object.clone makes a shallow copy, so the clone shares startPoint, endPoint and msg
            // with the original, and a change made inside a shared point shows through both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must match readFrom; the eight scalar fields are written
        // unconditionally, so even default zeros still appear in the stream.
        _os.write(this.eventId, 0);
        _os.write(this.eventType, 1);
        _os.write(this.informType, 2);
        _os.write(this.shapeType, 3);
        _os.write(this.speed, 4);
        _os.write(this.coorStart, 5);
        _os.write(this.coorEnd, 6);
        _os.write(this.passtime, 7);
        // A null point or msg is skipped, which leaves its tag out of the stream rather than
        // writing a placeholder.
        if (null != this.startPoint) {
            _os.write(this.startPoint, 8);
        }
        if (null != this.endPoint) {
            _os.write(this.endPoint, 9);
        }
        if (null != this.msg) {
            _os.write(this.msg, 10);
        }
        _os.write(this.innerState, 11);
        _os.write(this.length, 12);
    }

    public void readFrom(JceInputStream _is) {
        // Tags are read in the same ascending order writeTo uses. Each scalar read passes the
        // current field value as the default with the flag false, so a missing tag leaves the
        // field as it was; for example, eventId stays 0 on a fresh instance.
        this.eventId = (int) _is.read(this.eventId, 0, false);
        this.eventType = (int) _is.read(this.eventType, 1, false);
        this.informType = (int) _is.read(this.informType, 2, false);
        this.shapeType = (int) _is.read(this.shapeType, 3, false);
        this.speed = (int) _is.read(this.speed, 4, false);
        this.coorStart = (int) _is.read(this.coorStart, 5, false);
        this.coorEnd = (int) _is.read(this.coorEnd, 6, false);
        this.passtime = (float) _is.read(this.passtime, 7, false);
        // The static template only names the expected struct type for tag 8; the field takes
        // whatever the reader returns.
        this.startPoint = (RouteGuidanceMapPoint) _is.read(startPointTemplate, 8,
                false);
        this.endPoint = (RouteGuidanceMapPoint) _is.read(endPointTemplate, 9, false);
        this.msg = _is.readString(10, false);
        this.innerState = (int) _is.read(this.innerState, 11, false);
        this.length = (int) _is.read(this.length, 12, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eventId, "eventId");
        _ds.display(this.eventType, "eventType");
        _ds.display(this.informType, "informType");
        _ds.display(this.shapeType, "shapeType");
        _ds.display(this.speed, "speed");
        _ds.display(this.coorStart, "coorStart");
        _ds.display(this.coorEnd, "coorEnd");
        _ds.display(this.passtime, "passtime");
        _ds.display(this.startPoint, "startPoint");
        _ds.display(this.endPoint, "endPoint");
        _ds.display(this.msg, "msg");
        _ds.display(this.innerState, "innerState");
        _ds.display(this.length, "length");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for every field but length, so a separator follows each value except
        // the last.
        _ds.displaySimple(this.eventId, true);
        _ds.displaySimple(this.eventType, true);
        _ds.displaySimple(this.informType, true);
        _ds.displaySimple(this.shapeType, true);
        _ds.displaySimple(this.speed, true);
        _ds.displaySimple(this.coorStart, true);
        _ds.displaySimple(this.coorEnd, true);
        _ds.displaySimple(this.passtime, true);
        _ds.displaySimple(this.startPoint, true);
        _ds.displaySimple(this.endPoint, true);
        _ds.displaySimple(this.msg, true);
        _ds.displaySimple(this.innerState, true);
        _ds.displaySimple(this.length, false);
    }

    public String className() {
        // Name reported for this struct: the last package segment plus the class name.
        return "routeguidance.RouteGuidanceTrafficStatus";
    }
}
