// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.mapsdk.beacon;

import com.tencent.mapsdk.shell.events.NetFlowEvent;

public class TMSBeaconReport {
    public void onReport(NetFlowEvent event) {
    }
}
