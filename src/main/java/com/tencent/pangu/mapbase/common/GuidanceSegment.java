/*
 * Describes one guidance segment of a route: its intersection, road class and kinds, length,
 * traffic light count, coordinate span, action length, main road name and text. It offers getters
 * only, and nothing here writes the fields, so a default-constructed instance holds zeros and
 * nulls. From API 19 on, equality and hashing cover every field.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class GuidanceSegment {
    private int      intersection;
    private int      roadClass;        // 0x01:  主路, 0x02:  辅路
    private int[]    roadKind;
    private int      length;
    private int      lightCount;
    private int      coorStart;        // 坐标偏移，相对路线form_way_pointseq_base
    private int      coorNum;          // 坐标数量
    private int      actionLength;
    private String   mainRoadName;
    private String   text;

    public int getIntersection() {return intersection;}
    public int getRoadClass() {return roadClass;}
    /**
     * Returns the internal array itself, so changing its elements changes this object's equality
     * and hash.
     */
    public int[] getRoadKind() {return roadKind;}
    public int getLength() {return length;}
    public int getLightCount() {return lightCount;}
    public int getCoorStart() {return coorStart;}
    public int getCoorNum() {return coorNum;}
    public int getActionLength() {return actionLength;}
    public String getMainRoadName() {return mainRoadName;}
    public String getText() {return text;}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.equals(o);
        } else {
            GuidanceSegment that = (GuidanceSegment) o;
            return intersection == that.intersection &&
                    roadClass == that.roadClass &&
                    length == that.length &&
                    lightCount == that.lightCount &&
                    coorStart == that.coorStart &&
                    coorNum == that.coorNum &&
                    actionLength == that.actionLength &&
                    Arrays.equals(roadKind, that.roadKind) &&
                    Objects.equals(mainRoadName, that.mainRoadName) &&
                    Objects.equals(text, that.text);
        }
    }

    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.hashCode();
        } else {
            // roadKind is left out of Objects.hash, which would hash the array by identity. It is
            // added through Arrays.hashCode instead, so arrays that Arrays.equals treats as equal
            // hash alike.
            int result = Objects.hash(intersection, roadClass, length, lightCount, coorStart, coorNum, actionLength, mainRoadName, text);
            result = 31 * result + Arrays.hashCode(roadKind);
            return result;
        }
    }
}
