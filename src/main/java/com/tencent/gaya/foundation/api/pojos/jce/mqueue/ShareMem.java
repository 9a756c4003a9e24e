/*
 * Describes a region by a 64-bit addr plus pos and length integers, as JCE tags 0, 1 and 2. Unlike
 * the other structs here it has no optional fields, so readFrom fails on a stream that lacks any
 * of the three.
 */
package com.tencent.gaya.foundation.api.pojos.jce.mqueue;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShareMem extends JceStruct {
    public long addr = 0;
    public int pos = 0;
    public int length = 0;

    public ShareMem() {
    }

    public ShareMem(long addr, int pos, int length) {
        this.addr = addr;
        this.pos = pos;
        this.length = length;
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream jceOs) {
        jceOs.write(this.addr, 0);
        jceOs.write(this.pos, 1);
        jceOs.write(this.length, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream jceIs) {
        this.addr = jceIs.read(this.addr, 0, true);
        this.pos = jceIs.read(this.pos, 1, true);
        this.length = jceIs.read(this.length, 2, true);
    }
}
