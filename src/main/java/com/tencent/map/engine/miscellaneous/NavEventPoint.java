/*
 * Public-field record of a route event point (segment, point index, intersection, action length,
 * distance), with toString printing all five fields in one bracketed line.
 */
package com.tencent.map.engine.miscellaneous;

public class NavEventPoint {
    public int segmentIndex;
    public int pointIndex;
    public int intersection;
    public int actionLength;
    public int distance;

    @Override
    public String toString() {
        return "[segmentIndex:"+segmentIndex+",pointIndex:"+pointIndex+",intersection:"+intersection
                +",actionLength:"+actionLength+",distance:"+distance+"]";
    }

    public NavEventPoint() {
    }
}
