/*
 * Forwards the bridge's location-manager calls to one Locator built over the LocationEngine, plus
 * a few static helpers. The constructor runs locationManagerInit, which prepares a Looper on the
 * calling thread if needed, gets the engine, wraps it in a new Locator and initializes AppContext
 * and PrefsUtil. Every other method relies on that setup. Phone number, coordinate type, mock data
 * and the location-listener requests and removals run under one private lock, so they apply one at
 * a time. Location, sensor, GSV and vision signals skip the locator and go straight to
 * MotionRecorder.
 */
package location.core;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import com.tencent.map.fusionlocation.GsvSignal;
import com.tencent.map.fusionlocation.LocationLogCallback;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.SensorSignal;
import com.tencent.map.fusionlocation.VisionSignal;
import com.tencent.map.geolocation.TencentDirectionListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentNaviDirectionListener;
import com.tencent.map.geolocation.bridge.ILocationManager;

public class LocationManagerProxy implements ILocationManager {

    /**
     * Zero-length array used only as a monitor.
     */
    private final byte[] lock = new byte[0];
    private Locator     locator;
    private LocationEngine  engine;

    /**
     * All setup happens here, so an instance is usable as soon as it exists.
     */
    public LocationManagerProxy(Context context, Pair<String,String> key) {
        locationManagerInit(context, key);
    }

    @Override
    public void setUserPhoneNumber(String phone) {
        synchronized (lock) {
            locator.setUserPhoneNumber(phone);
        }
    }

    @Override
    public void locationManagerInit(Context context, Pair<String,String> key) {
        // Looper.prepare throws if the thread already has a Looper, so it runs only when there is
        // none; after this the calling thread always has one.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        if(DebugConfig.enabled) {
            DebugConfig.init(context);
        }
        // Each call builds a fresh Locator around the engine and replaces the previous one, so
        // listeners registered on the old locator are no longer reached through this proxy.
        engine  = LocationEngine.getInstance(context);
        locator = new Locator(engine);

        AppContext.init(context);
        AppContext.setEnabled(true);

        PrefsUtil.init(context);
        LocationLog.debug("qImeiTest", "Tencent location manager inited");
    }

    @Override
    public void setCoordinateType(int type) {
        // Only 0 and 1 are accepted; any other value throws before the lock is taken, leaving the
        // current type unchanged.
        if (type != 1 && type != 0) {
            throw new IllegalArgumentException("unknown coordinate type: " + type);
        }

        synchronized (lock) {
            locator.setCoordinateType(type);
        }
    }

    @Override
    public void setAudioData(byte[] audio, long sampleRate) {

    }

    @Override
    public void setMockData(String data) {
        synchronized (lock) {
            locator.setMockData(data);
        }
    }

    @Override
    public int getCoordinateType() {
        return locator.getCoordinateType();
    }

    /**
     * All three arguments are checked before locking, and a null one throws NullPointerException;
     * the returned int is the locator's result for the registration.
     */
    @Override
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper, int clientVersion) {
        if (request == null) {
            throw new NullPointerException("request is null");
        }

        if (listener == null) {
            throw new NullPointerException("listener is null");
        }

        if (looper == null) {
            throw new NullPointerException("looper is null");
        }

        synchronized (lock) {
            return locator.requestLocationUpdates(request, listener, looper, clientVersion);
        }
    }

    @Override
    public int requestSingleLocationFresh(TencentLocationListener listener, Looper looper) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }

        if (looper == null) {
            throw new NullPointerException("looper is null");
        }

        synchronized (lock) {
            return locator.requestSingleLocationFresh(listener, looper);
        }
    }

    @Override
    public void requestDirectionUpdate(TencentDirectionListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }

        locator.addDirectionListener(listener);
    }

    @Override
    public void removeDirectionUpdate(TencentDirectionListener listener) {
        locator.removeDirectionListener(listener);
    }

    @Override
    public void requestNaviDirectionUpdate(TencentNaviDirectionListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }

        locator.addNaviDirectionListener(listener);
    }

    @Override
    public void removeNaviDirectionUpdate(TencentNaviDirectionListener listener) {
        locator.removeNaviDirectionListener(listener);
    }

    @Override
    public boolean startIndoorLocation() {
        return locator.startIndoorLocation();
    }

    @Override
    public boolean stopIndoorLocation() {
        return locator.stopIndoorLocation();
    }

    @Override
    public TencentLocation getLastKnownLocation() {
        return locator.getLastKnownLocation();
    }

    @Override
    public boolean reStartGpsLocationManager(String reason) {
        return locator.restartGpsLocationManager(reason);
    }

    @Override
    public void removeUpdates(TencentLocationListener listener) {
        synchronized (lock) {
            locator.removeLocationListener(listener);
        }
    }

    @Override
    public String getBuild() {
        // Both this method and getVersion ask the engine for device info with argument -1 and
        // report "None" when it returns null.
        DeviceInfo lastDevice = engine.getDeviceInfo(-1L);
        return (lastDevice != null) ? lastDevice.getBuild() : "None";
    }

    @Override
    public String getVersion() {
        DeviceInfo lastDevice = engine.getDeviceInfo(-1L);
        return (lastDevice != null) ? lastDevice.getVersionName() : "None";
    }

    /**
     * lowerWifiScanInterval and recoverWifiScanInterval set the same locator setting to true and
     * false respectively, and return the locator's result.
     */
    @Override
    public boolean lowerWifiScanInterval() {
        return locator.setWifiScanInterval(true);
    }

    @Override
    public boolean recoverWifiScanInterval() {
        return locator.setWifiScanInterval(false);
    }

    @Override
    public void setStatusData(String type, String payload) {
        locator.setStatusData(type, payload);
    }

    /**
     * Signals are recorded by MotionRecorder directly and never pass through the locator.
     */
    @Override
    public void setLocationSignal(LocationSignal signal) {
        MotionRecorder.record(signal);
    }

    @Override
    public void setSensorSignal(SensorSignal signal) {
        MotionRecorder.record(signal);
    }

    @Override
    public void setGSVSignal(GsvSignal signal) {
        MotionRecorder.record(signal);
    }

    @Override
    public void setVisionSignal(VisionSignal signal) {
        MotionRecorder.record(signal);
    }

    /**
     * The global debug configuration is applied first, then the locator's own debug switch is set
     * to the same enable value.
     */
    @Override
    public void setDebuggable(boolean enable, int flag, String cachePath, LocationLogCallback cb) {
        DebugConfig.configure(enable, flag, cachePath, cb);
        locator.setDebuggable(enable);
    }

    @Override
    public void setIfNpdUseNetwork(boolean use) {
        engine.setNpdUseNetwork(use);
    }

    @Override
    public void configDomainFromFilePath(String path) {
        DomainConfig.loadFromFile(path);
    }
}
