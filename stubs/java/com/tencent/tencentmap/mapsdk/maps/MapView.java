// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view holding one TencentMap; it draws nothing, so the lifecycle calls have nothing to do. */
public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private TencentMapOptions options;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, TencentMapOptions options) {
        super(context);
        this.options = options;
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

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
