/*
 * Keeps one process-wide instance that passes start, stop, location, route and listener calls to a
 * single SensorDrEngine, which is built from the first non-null context. It holds no other state,
 * so every result and return code comes from that engine.
 */
package location.core;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;

/**
 * 航位推算的管理类
 */

public class DrManager {

    private static volatile DrManager instance;
    private SensorDrEngine drSource;

    private DrManager(Context context) {
        AppContext.init(context);
        drSource = new SensorDrEngine(context);
    }

    /**
     * Double-checked locking on the volatile field builds the instance once. The context is
     * checked only on that first call, so later calls may pass null and still get the instance.
     */
    public static DrManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DrManager.class) {
                if (instance == null) {
                    if (context == null) {
                        throw new NullPointerException("context is null");
                    }
                    instance = new DrManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开始dr，实际是调用原生引擎，注册传感器数据，开始跑dr
     */
    public int start() {
        return drSource.start();
    }

    /**
     * 传入gps位置，存入底层
     */
    public void feedLocation(Location location) {
        drSource.feedLocation(location);
    }

    /**
     * 存入dr导航路线
     */
    public void feedNaviLine(int naviType, ArrayList<GeoPoint2> naviLine) {
        drSource.feedNaviLine(naviType, naviLine);
    }

    public void stop() {
        drSource.stop();
    }

    public boolean isRunning() {
        return drSource.isRunning();
    }

    public void setListener(NavResultListener listener) {
        drSource.setListener(listener);
    }

    public void clearListener() {
        drSource.clearListener();
    }
}
