/*
 * Holds the summary part of a route-planning response: integer flags and counts, start and
 * destination POIs, taxi data, and lists of waypoints and fork points. writeTo and readFrom tie
 * each field to a fixed JCE tag from 0 to 12. Both methods must use the same tag for a field, or
 * decoded values land in the wrong field. The static defaults are shared by every instance, and
 * readFrom uses them only to tell the stream what type sits at each nested tag.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 规划返回里面Info的结构
 */

public final class Info extends JceStruct implements Cloneable {

    /**
     * 规划的方式
     */
    public int type = 0;

    /**
     * 路线条数
     */
    public int count = 0;

    /**
     * 规划失败 打包到这里面返回
     */
    public int error = 0;

    /**
     * 有子里程
     */
    public int hassub = 0;

    /**
     * 起点
     */
    public SimplePOIResultInfo start = null;

    /**
     * 终点
     */
    public SimplePOIResultInfo dest = null;

    /**
     * 耗时
     */
    public int time = 0;

    public Taxi taxi = null;

    /**
     * 跨城市
     */
    public int cross_city = 0;

    /**
     * 路径超过了最大长度
     */
    public int toolong = 0;

    /**
     * 途经点解析
     */
    public ArrayList<PassPtInfo> pass = null;

    /**
     * 分叉点解析
     */
    public ArrayList<ForkPoint> fork_pts = null;

    /**
     * ab测试相关返回信息
     */
    public String ab_info = "";

    public Info() {
    }

    /**
     * Two instances are equal only when all thirteen fields match through JceUtil.equals,
     * including the nested structs and both lists.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        Info t = (Info) o;
        return (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.count, t.count) && JceUtil.equals(this.error, t.error)
                && JceUtil.equals(this.hassub, t.hassub) && JceUtil.equals(this.start, t.start)
                && JceUtil.equals(this.dest, t.dest) && JceUtil.equals(this.time, t.time)
                && JceUtil.equals(this.taxi, t.taxi) && JceUtil.equals(this.cross_city, t.cross_city)
                && JceUtil.equals(this.toolong, t.toolong) && JceUtil.equals(this.pass, t.pass)
                && JceUtil.equals(this.fork_pts, t.fork_pts) && JceUtil.equals(this.ab_info, t.ab_info));
    }

    /**
     * Every instance hashes to 0, which stays consistent with equals; each call also prints a
     * stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares start, dest, taxi, pass and fork_pts
     * with this instance; the class implements Cloneable, so o comes back non-null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The seven integers are always written; each reference field is written only when non-null,
     * so a null field leaves its tag out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);

        _os.write(this.count, 1);

        _os.write(this.error, 2);

        _os.write(this.hassub, 3);

        if (null != this.start) {
            _os.write(this.start, 4);
        }

        if (null != this.dest) {
            _os.write(this.dest, 5);
        }

        _os.write(this.time, 6);

        if (null != this.taxi) {
            _os.write(this.taxi, 7);
        }

        _os.write(this.cross_city, 8);

        _os.write(this.toolong, 9);

        if (null != this.pass) {
            _os.write(this.pass, 10);
        }

        if (null != this.fork_pts) {
            _os.write(this.fork_pts, 11);
        }

        if (null != this.ab_info) {
            _os.write(this.ab_info, 12);
        }

    }

    /**
     * readFrom passes these shared objects to the stream to name the struct type expected at tags
     * 4, 5 and 7.
     */
    static SimplePOIResultInfo defaultStart = new SimplePOIResultInfo();

    static SimplePOIResultInfo defaultDest = new SimplePOIResultInfo();

    static Taxi defaultTaxi = new Taxi();

    static ArrayList<PassPtInfo> defaultPass = new ArrayList<PassPtInfo>();

    static ArrayList<ForkPoint> defaultForkPts;

    static {
        // This single dummy element shows the decoder that tag 10 holds a list of PassPtInfo.
        PassPtInfo tempElement10 = new PassPtInfo();
        defaultPass.add(tempElement10);
    }

    static {
        defaultForkPts = new ArrayList<ForkPoint>();

        // Likewise, this element marks tag 11 as a list of ForkPoint for the decoder.
        ForkPoint tempElement11 = new ForkPoint();
        defaultForkPts.add(tempElement11);
    }

    /**
     * Every tag is read as optional (false). For integers the current field value is passed as the
     * fallback, so a missing tag leaves the field unchanged; for example, a fresh Info decoded
     * without tag 6 keeps time at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);

        this.count = _is.read(this.count, 1, false);

        this.error = _is.read(this.error, 2, false);

        this.hassub = _is.read(this.hassub, 3, false);

        this.start = (SimplePOIResultInfo) _is.read(defaultStart, 4, false);

        this.dest = (SimplePOIResultInfo) _is.read(defaultDest, 5, false);

        this.time = _is.read(this.time, 6, false);

        this.taxi = (Taxi) _is.read(defaultTaxi, 7, false);

        this.cross_city = _is.read(this.cross_city, 8, false);

        this.toolong = _is.read(this.toolong, 9, false);

        // The unchecked cast relies on the stream building the list from the template's element
        // type.
        this.pass = (ArrayList<PassPtInfo>) _is.read(defaultPass, 10, false);

        this.fork_pts = (ArrayList<ForkPoint>) _is.read(defaultForkPts, 11, false);

        this.ab_info = _is.readString(12, false);

    }

    /**
     * Appends a labelled dump of every field in tag order, indented by _level so nested structs
     * show their depth.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.count, "count");
        _ds.display(this.error, "error");
        _ds.display(this.hassub, "hassub");
        _ds.display(this.start, "start");
        _ds.display(this.dest, "dest");
        _ds.display(this.time, "time");
        _ds.display(this.taxi, "taxi");
        _ds.display(this.cross_city, "cross_city");
        _ds.display(this.toolong, "toolong");
        _ds.display(this.pass, "pass");
        _ds.display(this.fork_pts, "fork_pts");
        _ds.display(this.ab_info, "ab_info");
    }

    /**
     * Prints values without labels in the same order; the true flag puts a separator after each
     * value, and the last field passes false so the line ends without one.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.type, true);
        _ds.displaySimple(this.count, true);
        _ds.displaySimple(this.error, true);
        _ds.displaySimple(this.hassub, true);
        _ds.displaySimple(this.start, true);
        _ds.displaySimple(this.dest, true);
        _ds.displaySimple(this.time, true);
        _ds.displaySimple(this.taxi, true);
        _ds.displaySimple(this.cross_city, true);
        _ds.displaySimple(this.toolong, true);
        _ds.displaySimple(this.pass, true);
        _ds.displaySimple(this.fork_pts, true);
        _ds.displaySimple(this.ab_info, false);
    }

    public String className() {
        return "routesearch.Info";
    }
}
