/*
 * Holds extra yaw data under JCE tags 0 to 3: a coordinate index, a last position, a list of phone
 * direction floats and a message string. The integer is always written, and the other three fields
 * only when non-null. readFrom decodes the position and the float list through shared templates.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.map.ama.protocol.common.Point;

import java.util.ArrayList;

/**
 * yaw数据
 */

public final class PhExtraInfo extends JceStruct implements Cloneable {

    /**
     * The index starts at -1, not 0. Because readFrom passes the current value as the fallback, a
     * fresh instance decoded from a stream without tag 0 keeps -1.
     */
    public int coor_index = -1;

    public Point last_pos = null;

    public ArrayList<Float> phone_dirs = null;

    public String yaw_message = "";

    public PhExtraInfo() {
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        PhExtraInfo t = (PhExtraInfo) o;
        // All four fields must match through JceUtil.equals, including every float in phone_dirs.
        return (JceUtil.equals(this.coor_index, t.coor_index) && JceUtil.equals(this.last_pos, t.last_pos)
                && JceUtil.equals(this.phone_dirs, t.phone_dirs) && JceUtil.equals(this.yaw_message, t.yaw_message));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow, so the clone shares last_pos and the phone_dirs list with this
     * instance.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // coor_index is always written, so even the -1 starting value goes into the stream under
        // tag 0.
        _os.write(this.coor_index, 0);

        if (null != this.last_pos) {
            _os.write(this.last_pos, 1);
        }

        if (null != this.phone_dirs) {
            _os.write(this.phone_dirs, 2);
        }

        if (null != this.yaw_message) {
            _os.write(this.yaw_message, 3);
        }

    }

    /**
     * This shared Point only tells the decoder what type tag 1 holds.
     */
    static Point defaultLastPos = new Point();

    static ArrayList<Float> defaultPhoneDirs = null;

    static {
        defaultPhoneDirs = new ArrayList<Float>();

        // The 0.0f element marks tag 2 as a list of Float for the decoder.
        Float tempElement1 = 0.0f;
        defaultPhoneDirs.add(tempElement1);
    }

    /**
     * Every tag is optional; the cast at tag 2 relies on the stream building a list shaped like
     * the Float template.
     */
    public void readFrom(JceInputStream _is) {
        this.coor_index = _is.read(this.coor_index, 0, false);

        this.last_pos = (Point) _is.read(defaultLastPos, 1, false);

        this.phone_dirs = (ArrayList<Float>) _is.read(defaultPhoneDirs, 2, false);

        this.yaw_message = _is.readString(3, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.coor_index, "coor_index");
        _ds.display(this.last_pos, "last_pos");
        _ds.display(this.phone_dirs, "phone_dirs");
        _ds.display(this.yaw_message, "yaw_message");
    }

    /**
     * yaw_message is the last field, so it passes false and no separator follows it.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.coor_index, true);
        _ds.displaySimple(this.last_pos, true);
        _ds.displaySimple(this.phone_dirs, true);
        _ds.displaySimple(this.yaw_message, false);
    }

    public String className() {
        return "routesearch.PhExtraInfo";
    }
}
