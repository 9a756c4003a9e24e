/*
 * Describes one data entry as a JCE struct with tags 0 to 6: an attribute code, a nested
 * AttributeType, a position, three optional integer lists for segment positions, attributes and
 * lengths, and a size. writeTo and readFrom use the same tag numbers. The static cache_ fields act
 * as templates the reader uses to decode the nested values.
 */
package com.tencent.gaya.foundation.api.pojos.jce.mqueue;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Data extends JceStruct {
    static AttributeType cache_type;
    /**
     * Each cache list gets one element in the static block so the JCE reader has an element to
     * take the list's element type from.
     */
    static ArrayList<Integer> cache_segmentPos = new ArrayList<>();
    static ArrayList<Integer> cache_segmentAttr = new ArrayList<>();
    static ArrayList<Integer> cache_segmentLen = new ArrayList<>();
    public int attr = 0;
    public AttributeType type = null;
    public int dataPos = 0;
    public ArrayList<Integer> segmentPos = null;
    public ArrayList<Integer> segmentAttr = null;
    public ArrayList<Integer> segmentLen = null;
    public int dataSize = 0;

    public Data() {
    }

    public Data(int attr, AttributeType type, int dataPos, ArrayList<Integer> segmentPos, ArrayList<Integer> segmentAttr, ArrayList<Integer> segmentLen, int dataSize) {
        this.attr = attr;
        this.type = type;
        this.dataPos = dataPos;
        this.segmentPos = segmentPos;
        this.segmentAttr = segmentAttr;
        this.segmentLen = segmentLen;
        this.dataSize = dataSize;
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream jceOs) {
        // Tags 3 to 5 are skipped when null, which matches their optional reads; the other four
        // tags are always written and are required on read.
        jceOs.write(this.attr, 0);
        jceOs.write(this.type, 1);
        jceOs.write(this.dataPos, 2);
        ArrayList<Integer> segmentPos = this.segmentPos;
        if (segmentPos != null) {
            jceOs.write(segmentPos, 3);
        }
        ArrayList<Integer> segmentAttr = this.segmentAttr;
        if (segmentAttr != null) {
            jceOs.write(segmentAttr, 4);
        }
        ArrayList<Integer> segmentLen = this.segmentLen;
        if (segmentLen != null) {
            jceOs.write(segmentLen, 5);
        }
        jceOs.write(this.dataSize, 6);
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream jceIs) {
        this.attr = jceIs.read(this.attr, 0, true);
        // cache_type is passed as the template for the nested AttributeType, and the struct read
        // from tag 1 is cast and stored in type.
        this.type = (AttributeType) jceIs.read((JceStruct) cache_type, 1, true);
        this.dataPos = jceIs.read(this.dataPos, 2, true);
        this.segmentPos = (ArrayList) jceIs.read(cache_segmentPos, 3, false);
        this.segmentAttr = (ArrayList) jceIs.read(cache_segmentAttr, 4, false);
        this.segmentLen = (ArrayList) jceIs.read(cache_segmentLen, 5, false);
        this.dataSize = jceIs.read(this.dataSize, 6, true);
    }

    static {
        cache_segmentPos.add(0);
        cache_segmentAttr.add(0);
        cache_segmentLen.add(0);
        cache_type = new AttributeType();
    }
}
