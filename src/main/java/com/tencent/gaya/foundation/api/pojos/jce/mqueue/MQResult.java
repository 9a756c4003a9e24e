/*
 * Wraps a result Data, a callback MQEvent and a ShareMem as JCE tags 0, 1 and 2. Each is written
 * only when non-null and each is optional on read, so a default MQResult writes no fields at all.
 * The constructor takes result first, matching tag 0, then callback and rawData.
 */
package com.tencent.gaya.foundation.api.pojos.jce.mqueue;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MQResult extends JceStruct {
    static MQEvent cache_callback;
    static ShareMem cache_rawData;
    static Data cache_result;
    public MQEvent callback = null;
    public ShareMem rawData = null;
    public Data result = null;

    public MQResult() {
    }

    public MQResult(Data result, MQEvent callback, ShareMem rawData) {
        this.result = result;
        this.callback = callback;
        this.rawData = rawData;
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream jceOs) {
        Data result = this.result;
        if (result != null) {
            jceOs.write((JceStruct) result, 0);
        }
        MQEvent callback = this.callback;
        if (callback != null) {
            jceOs.write((JceStruct) callback, 1);
        }
        ShareMem rawData = this.rawData;
        if (rawData != null) {
            jceOs.write((JceStruct) rawData, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream jceIs) {
        this.result = (Data) jceIs.read((JceStruct) cache_result, 0, false);
        this.callback = (MQEvent) jceIs.read((JceStruct) cache_callback, 1, false);
        this.rawData = (ShareMem) jceIs.read((JceStruct) cache_rawData, 2, false);
    }

    static {
        // The templates are created once when the class loads and are shared by every readFrom
        // call; they only supply types for the nested reads.
        cache_result = new Data();
        cache_callback = new MQEvent();
        cache_rawData = new ShareMem();
    }
}
