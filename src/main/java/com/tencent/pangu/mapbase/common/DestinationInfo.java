/*
 * Holds a destination as a main node, further sub-nodes and a coordinate area. It has value
 * equality over all three on Android API 19 and later, and identity equality below that.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

public class DestinationInfo {
    private DestinationNode mainNode;
    private ArrayList<DestinationNode> subNodes;
    private ArrayList<GeoCoordinate>   area;

    public void setMainNode(DestinationNode mainNode) {
        this.mainNode = mainNode;
    }

    public DestinationNode getMainNode() {
        return mainNode;
    }

    /**
     * The list is stored by reference, so later edits by the caller change this object's equality
     * and hash.
     */
    public void setSubNodes(ArrayList<DestinationNode> subNodes) {
        this.subNodes = subNodes;
    }

    public ArrayList<DestinationNode> getSubNodes() {
        return subNodes;
    }

    public void setArea(ArrayList<GeoCoordinate> area) {
        this.area = area;
    }

    public ArrayList<GeoCoordinate> getArea() {
        return area;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // java.util.Objects exists only from API 19, so older devices fall back to Object
        // identity. Because this == o has already failed, that branch returns false for every
        // distinct instance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.equals(o);
        } else {
            DestinationInfo that = (DestinationInfo) o;
            return Objects.equals(mainNode, that.mainNode) && Objects.equals(subNodes, that.subNodes) && Objects.equals(area, that.area);
        }
    }

    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.hashCode();
        } else {
            return Objects.hash(mainNode, subNodes, area);
        }
    }
}
