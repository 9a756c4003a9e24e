/*
 * Callback interface through which each new navigation location is delivered.
 */
package com.tencent.map.location;

interface NavLocationListener {
    void onLocationChanged(NavLocation location);
}
