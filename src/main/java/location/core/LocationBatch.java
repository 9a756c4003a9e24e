/*
 * Bundles three lists of location samples (raw GPS fixes, matched positions and route-matched
 * positions) into a JCE struct that can be serialized, parsed, compared, cloned and printed.
 * writeTo and readFrom share tags 0, 1 and 2. readFrom relies on the static prototype lists built
 * in the static block to learn each list's element type.
 */
package location.core;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LocationBatch extends JceStruct implements Cloneable {

    /**
     * Prototype lists, each holding one default element, that readFrom passes to the decoder so it
     * knows which struct type to build for list elements.
     */
    static ArrayList<LocationInfo> defaultGpsList;
    static ArrayList<MatchedPosition> defaultMatchList;
    static ArrayList<MatchedPosition> defaultRouteMatchList;

    /**
     * 原生gps定位
     */
    public ArrayList<LocationInfo> gps = null;

    /**
     * 匹配定位
     */
    public ArrayList<MatchedPosition> matchLocation = null;

    /**
     * 轨迹匹配定位
     */
    public ArrayList<MatchedPosition> routeMatchLocation = null;

    /**
     * Compares the three lists with JceUtil.equals, and all three must match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LocationBatch other = (LocationBatch) o;
            return JceUtil.equals(gps, other.gps) &&
                    JceUtil.equals(matchLocation, other.matchLocation) &&
                    JceUtil.equals(routeMatchLocation, other.routeMatchLocation);
        }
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

    /**
     * Shallow copy through Object.clone: the clone shares the same list objects as the original,
     * so a change to a list through one is visible through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Null lists are skipped, so they are absent from the output rather than encoded as empty;
     * each tag must stay in step with readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (gps != null) {
            _os.write(gps, 0);
        }
        if (matchLocation != null) {
            _os.write(matchLocation, 1);
        }
        if (routeMatchLocation != null) {
            _os.write(routeMatchLocation, 2);
        }
    }

    /**
     * Each list is read as optional (false), using the same tag numbers as writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        gps = (ArrayList<LocationInfo>) _is.read(defaultGpsList, 0, false);
        matchLocation = (ArrayList<MatchedPosition>) _is.read(defaultMatchList, 1, false);
        routeMatchLocation = (ArrayList<MatchedPosition>) _is.read(defaultRouteMatchList, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gps, "gps");
        _ds.display(matchLocation, "matchLocation");
        _ds.display(routeMatchLocation, "routeMatchLocation");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Writes values without labels; only the last call passes false, so no separator follows
        // the final list.
        _ds.displaySimple(gps, true);
        _ds.displaySimple(matchLocation, true);
        _ds.displaySimple(routeMatchLocation, false);
    }

    static {
        // Runs once when the class is loaded, so the prototypes exist before any readFrom call.
        defaultGpsList = new ArrayList<LocationInfo>();
        LocationInfo val0 = new LocationInfo();
        defaultGpsList.add(val0);

        defaultMatchList = new ArrayList<MatchedPosition>();
        MatchedPosition val1 = new MatchedPosition();
        defaultMatchList.add(val1);

        defaultRouteMatchList = new ArrayList<MatchedPosition>();
        MatchedPosition val2 = new MatchedPosition();
        defaultRouteMatchList.add(val2);
    }
}
