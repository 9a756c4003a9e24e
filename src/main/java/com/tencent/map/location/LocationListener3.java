package com.tencent.map.location;

/**
 * Receives each new navigation location pushed by a source.
 */
interface LocationListener3 {
    void onLocationChanged(NavLocation location);
}
