/*
 * Value holder for two strings, activeTime and flag, with equality and hashing defined over both
 * fields and null allowed in either.
 */
package com.tencent.pangu.mapbase.common;

public class AdditionalLaneInfo {
    public String activeTime;
    public String flag;

    public AdditionalLaneInfo() {
        this(null, null);
    }

    public AdditionalLaneInfo(String time, String laneFlag) {
        this.activeTime = time;
        this.flag = laneFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdditionalLaneInfo that = (AdditionalLaneInfo) o;

        // Null-safe comparison: two null fields count as equal, while a null and a non-null field
        // do not.
        if (activeTime != null ? !activeTime.equals(that.activeTime) : that.activeTime != null)
            return false;
        return flag != null ? flag.equals(that.flag) : that.flag == null;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31 and counts a null field as 0, so an instance
        // with both fields null hashes to 0, consistent with equals.
        int result = activeTime != null ? activeTime.hashCode() : 0;
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }
}
