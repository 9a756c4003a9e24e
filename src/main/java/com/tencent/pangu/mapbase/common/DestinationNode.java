/*
 * Extends a route node with a sub-POI type, a category id and an address, and bases equality and
 * hashing on those three fields from API 19 on.
 */
package com.tencent.pangu.mapbase.common;

import android.os.Build;

import java.util.Objects;

public class DestinationNode extends RouteNode {
    private short  subPoiType;
    private int    categoryId;
    private String address;

    public void setSubPoiType(short subPoiType) {
        this.subPoiType = subPoiType;
    }

    public short getSubPoiType() {
        return subPoiType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Below API 19 equality defers to RouteNode.equals. From API 19 on, only the three fields
        // declared here are compared, and the getClass check keeps subclasses apart.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.equals(o);
        } else {
            DestinationNode that = (DestinationNode) o;
            // Objects.equals boxes the short and the int and compares them by value; a null
            // address equals only another null address.
            return Objects.equals(subPoiType, that.subPoiType) && Objects.equals(categoryId,
                    that.categoryId) && Objects.equals(address, that.address);
        }
    }

    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.hashCode();
        } else {
            return Objects.hash(subPoiType, categoryId, address);
        }
    }
}
