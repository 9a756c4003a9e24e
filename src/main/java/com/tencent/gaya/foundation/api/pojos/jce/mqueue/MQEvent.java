/*
 * Carries a target and a command code, an optional list of Data entries and an optional ShareMem,
 * as JCE tags 0 to 3. Target and command are required on read; data and rawData are written only
 * when non-null and are read as optional.
 */
package com.tencent.gaya.foundation.api.pojos.jce.mqueue;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class MQEvent extends JceStruct {
    static ArrayList<Data> cache_data;
    static ShareMem cache_rawData;
    public int target = 0;
    public int command = 0;
    public ArrayList<Data> data = null;
    public ShareMem rawData = null;

    public MQEvent() {
    }

    public MQEvent(int target, int command, ArrayList<Data> data, ShareMem rawData) {
        this.target = target;
        this.command = command;
        this.data = data;
        this.rawData = rawData;
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void writeTo(JceOutputStream jceOs) {
        jceOs.write(this.target, 0);
        jceOs.write(this.command, 1);
        ArrayList<Data> data = this.data;
        if (data != null) {
            jceOs.write(data, 2);
        }
        ShareMem rawData = this.rawData;
        if (rawData != null) {
            jceOs.write((JceStruct) rawData, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public final void readFrom(JceInputStream jceIs) {
        this.target = jceIs.read(this.target, 0, true);
        this.command = jceIs.read(this.command, 1, true);
        this.data = (ArrayList) jceIs.read(cache_data, 2, false);
        this.rawData = (ShareMem) jceIs.read((JceStruct) cache_rawData, 3, false);
    }

    static {
        // One template Data in the cache list lets the reader decode tag 2 as a list of Data, and
        // the ShareMem template does the same for tag 3.
        cache_data = new ArrayList<>();
        cache_data.add(new Data());
        cache_rawData = new ShareMem();
    }
}
