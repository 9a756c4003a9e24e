// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
    private String customUserId;

    public TencentMapOptions setCustomUserID(String id) {
        customUserId = id;
        return this;
    }
}
