// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty view holding one TencentMap; the lifecycle calls only track the state. */
public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private TencentMapOptions options;
    private String state = "created";

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, TencentMapOptions options) {
        super(context);
        this.options = options;
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    public TencentMap getMap(TencentMapOptions options) {
        if (options != null) {
            this.options = options;
        }
        return map;
    }

    /** created, started, resumed, paused, stopped or destroyed. */
    public String getState() {
        return state;
    }

    public void onStart() {
        state = "started";
    }

    public void onRestart() {
        state = "started";
    }

    public void onResume() {
        state = "resumed";
    }

    public void onPause() {
        state = "paused";
    }

    public void onStop() {
        state = "stopped";
    }

    public void onDestroy() {
        state = "destroyed";
    }
}
