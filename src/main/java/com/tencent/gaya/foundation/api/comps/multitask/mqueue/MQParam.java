package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

import java.util.ArrayList;

public final class MQParam {

    /**
     * Fixed three-slot array; every field here is public, so the setters are not the only way to
     * change state.
     */
    public int[] type = new int[3];

    /**
     * set the param attr
     */
    public final void setAttr(int attach) {
        // The argument named attach is stored in attr.
        this.attr = attach;
    }

    /**
     * get the param attr
     */
    public final int getAttr() {
        return this.attr;
    }

    /**
     * set the param offset
     */
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * get the param offset
     */
    public final int getOffset() {
        return this.offset;
    }

    /**
     * The total length of this value
     */
    public final void setLength(int length) {
        this.length = length;
    }

    /**
     * get the total length of this value
     */
    public final int getLength() {
        return this.length;
    }

    /**
     * set the dirty flag
     */
    public final void setDirty(boolean isDirty) {
        this.dirty = isDirty;
    }

    /**
     * get the dirty flag
     */
    public final boolean getDirty() {
        return this.dirty;
    }

    /**
     * The segment lists start as null and are never allocated in this class, so check for null
     * before use.
     */
    public ArrayList<Integer> segmentPos = null;
    public ArrayList<Integer> segmentType = null;
    public ArrayList<Integer> segmentLen = null;

    public int attr = 0;
    public int offset = 0;
    public int length = 0;
    /**
     * Starts true for the no-argument constructor; the four-argument constructor sets it
     * explicitly.
     */
    public boolean dirty = true;

    public MQParam() {
    }

    public MQParam(int attach,int offset,int length,boolean dirty){
        this.attr = attach;
        this.offset = offset;
        this.length = length;
        this.dirty = dirty;
    }
}
