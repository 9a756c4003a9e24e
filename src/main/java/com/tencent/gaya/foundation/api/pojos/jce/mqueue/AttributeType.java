/*
 * Holds three integer codes as a JCE struct, written under tags 0, 1 and 2 in that order; only
 * main is required when reading.
 */
package com.tencent.gaya.foundation.api.pojos.jce.mqueue;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AttributeType extends JceStruct {
    static int cache_main;
    static int cache_subType1;
    static int cache_subType2;
    public int main = 0;
    public int subType1 = 0;
    public int subType2 = 0;

    public AttributeType() {
    }

    public AttributeType(int main, int subType1, int subType2) {
        this.main = main;
        this.subType1 = subType1;
        this.subType2 = subType2;
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream jceOs) {
        jceOs.write(this.main, 0);
        jceOs.write(this.subType1, 1);
        jceOs.write(this.subType2, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream jceIs) {
        // Only tag 0 is required; when tag 1 or 2 is absent, read returns the value passed in, so
        // those fields keep what they held (0 on a fresh instance).
        this.main = jceIs.read(this.main, 0, true);
        this.subType1 = jceIs.read(this.subType1, 1, false);
        this.subType2 = jceIs.read(this.subType2, 2, false);
    }
}
