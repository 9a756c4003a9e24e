// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.mapsdk.shell.events;

/** Traffic of one request: kilobytes up and down, start and end time, status, URL and source. */
public class NetFlowEventModel {
    public final double upKb, downKb;
    public final long start, end;
    public final int status;
    public final String url, source;

    public NetFlowEventModel(double upKb, double downKb, long start, long end, int status, String url, String source) {
        this.upKb = upKb;
        this.downKb = downKb;
        this.start = start;
        this.end = end;
        this.status = status;
        this.url = url;
        this.source = source;
    }
}
