/*
 * Holds one matched position as a JCE struct: integer longitude, latitude and direction, a
 * confidence value and a long timestamp. It is the element type of LocationBatch's two matched
 * lists. writeTo and readFrom pair the fields with tags 0 to 4, and equals, clone and the display
 * methods visit the fields in the same order.
 */
package location.core;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MatchedPosition extends JceStruct implements Cloneable {

    /**
     * All fields default to 0, unlike the direction fields of LocationInfo, which start at -1.
     */
    public int matchLon = 0;
    public int matchLat = 0;
    public int matchDir = 0;
    public int matchConf = 0;
    public long matchTimestamp = 0L;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            MatchedPosition other = (MatchedPosition) o;
            return JceUtil.equals(matchLon, other.matchLon) &&
                    JceUtil.equals(matchLat, other.matchLat) &&
                    JceUtil.equals(matchDir, other.matchDir) &&
                    JceUtil.equals(matchConf, other.matchConf) &&
                    JceUtil.equals(matchTimestamp, other.matchTimestamp);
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
     * All fields are primitive, so Object.clone yields an independent copy.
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
     * Tags 0 to 4 must match readFrom; changing one makes previously encoded data land in the
     * wrong field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(matchLon, 0);
        _os.write(matchLat, 1);
        _os.write(matchDir, 2);
        _os.write(matchConf, 3);
        _os.write(matchTimestamp, 4);
    }

    /**
     * Optional reads fall back to the current field value, so an absent tag leaves that field as
     * it was.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        matchLon = _is.read(matchLon, 0, false);
        matchLat = _is.read(matchLat, 1, false);
        matchDir = _is.read(matchDir, 2, false);
        matchConf = _is.read(matchConf, 3, false);
        matchTimestamp = _is.read(matchTimestamp, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(matchLon, "match_lon");
        _ds.display(matchLat, "match_lat");
        _ds.display(matchDir, "match_dir");
        _ds.display(matchConf, "match_conf");
        _ds.display(matchTimestamp, "match_timestamp");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(matchLon, true);
        _ds.displaySimple(matchLat, true);
        _ds.displaySimple(matchDir, true);
        _ds.displaySimple(matchConf, true);
        // Only the last field passes false, so no separator follows it.
        _ds.displaySimple(matchTimestamp, false);
    }
}
