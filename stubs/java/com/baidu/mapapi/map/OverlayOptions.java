// Stand-in for Baidu's map SDK (a native renderer, not served by Maven Central): what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
