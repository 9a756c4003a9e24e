/*
 * Holds three integer road-type codes, the current one and two hint values, as a value object
 * whose equality depends only on those three codes. equals and hashCode agree, so instances can be
 * hash keys or be compared with an earlier instance. This holds only if no setter runs while an
 * instance sits in a hash-based collection.
 */
package com.tencent.map.navi.data;

public class ParallelRoadStatus {
    private int currRoadType;
    private int firstHintRoadType;
    private int secondHintRoadType;

    public int getCurrRoadType() {
        return currRoadType;
    }

    public void setCurrRoadType(final int currRoadType) {
        this.currRoadType = currRoadType;
    }

    public int getFirstHintRoadType() {
        return firstHintRoadType;
    }

    public void setFirstHintRoadType(final int firstHintRoadType) {
        this.firstHintRoadType = firstHintRoadType;
    }

    public int getSecondHintRoadType() {
        return secondHintRoadType;
    }

    public void setSecondHintRoadType(final int secondHintRoadType) {
        this.secondHintRoadType = secondHintRoadType;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // ParallelRoadStatus even when all three codes match.
        if (obj == null || getClass() != obj.getClass())
            return false;
        ParallelRoadStatus ROBJ = (ParallelRoadStatus) obj;


        return ROBJ.getCurrRoadType() == getCurrRoadType() &&
                ROBJ.getFirstHintRoadType() == getFirstHintRoadType() &&
                ROBJ.getSecondHintRoadType() == getSecondHintRoadType();
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each int is widened to double and its 64-bit pattern is folded to 32 bits by xoring the
        // two halves, then the results are combined with factor 31. For example, a code of 1
        // becomes 0x3FF0000000000000 and folds to 0x3FF00000; equal codes always give equal
        // hashes.
        temp = Double.doubleToLongBits(getCurrRoadType());
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getFirstHintRoadType());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getSecondHintRoadType());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
