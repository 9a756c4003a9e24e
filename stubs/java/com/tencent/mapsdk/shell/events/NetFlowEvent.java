// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.mapsdk.shell.events;

public class NetFlowEvent {
    public final NetFlowEventModel model;

    public NetFlowEvent(NetFlowEventModel model) {
        this.model = model;
    }
}
