/*
 * Base of the map components; by default it has no children and returns a new empty list on each
 * call.
 */
package com.tencent.map.navi.overlay;

import java.util.ArrayList;

/**
 * 地图组件的基类，可通过 getChildren 提供子组件
 */
public abstract class NaviComponent {
    public ArrayList<NaviComponent> getChildren() {
        return new ArrayList<>();
    }
}
