/*
 * Exposes a single process-wide route matcher that forwards every call to an IRouteMatch delegate.
 * The delegate is chosen lazily from the class loader held by ClassLoaderHolder. A PathClassLoader
 * gives the built-in RouteMatcherProxy, a DexClassLoader gives a proxy class loaded by name, and
 * any other loader or a load failure falls back to RouteMatcherProxy. Each method re-reads the
 * delegate through getiRouteMatch before forwarding, so after resetIRouteMatch the next call
 * selects it again, possibly from a different loader.
 */
package com.tencent.map.geolocation.routematch;

import android.content.Context;
import android.os.Looper;

import location.core.ClassLoaderHolder;
import location.core.RouteMatcherProxy;
import location.core.TraceLog;

import com.tencent.map.fusionlocation.HighFreqLocInfoListener;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.bridge.IRouteMatch;
import com.tencent.map.geolocation.routematch.api.MapMatchFeedbackObserver;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;
import com.tencent.moduleSDK.impl.ModuleAsyncTaskImpl;

import java.lang.reflect.Constructor;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

public class TencentRouteMatcher {
    private static final String TAG = "TencentRouteMatcher";
    private static TencentRouteMatcher mInstance;
    /**
     * Guards only the match-result listener add and remove calls. Most other forwarding methods
     * lock on this instance instead, so the two groups can run at the same time.
     */
    private final byte[] lock = new byte[1];
    /**
     * Cached delegate; it is null only between resetIRouteMatch and the next forwarding call,
     * which fills it again.
     */
    private IRouteMatch iRouteMatch;

    private TencentRouteMatcher() {
        iRouteMatch = getiRouteMatch();
    }

    /**
     * Returns the cached delegate if one is set; otherwise it builds a new one without storing it,
     * and callers assign the result to iRouteMatch.
     */
    private IRouteMatch getiRouteMatch() {
        if (iRouteMatch != null) {
            return iRouteMatch;
        }
        if (TraceLog.enabled) {
            TraceLog.log("resetEntry", "iRMatch will be init");
        }
        IRouteMatch iRMatch = null;
        ClassLoader classLoader = ClassLoaderHolder.getInstance().getClassLoader();
        if (classLoader instanceof PathClassLoader) {
            iRMatch = new RouteMatcherProxy();
            ModuleAsyncTaskImpl.getInstance().writeCoreLog("iRMatch", "base");
        } else if (classLoader instanceof DexClassLoader) {
            try {
                // The named class must have a public no-argument constructor and implement
                // IRouteMatch. Any failure, including a failed cast, is reported through
                // selfCatchUpload and leaves iRMatch null.
                Class<?> clazz = classLoader.loadClass("com.tencent.map.geolocation.proxy.TencentRouteMatcherProxy");
                Constructor<?> constructorItem = clazz.getConstructor();
                Object object = constructorItem.newInstance();
                iRMatch = (IRouteMatch) object;
                ModuleAsyncTaskImpl.getInstance().writeCoreLog("iRMatch", "patch");
            } catch (Throwable e) {
                e.printStackTrace();
                ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "iRMatchError");
            }
        }
        // Covers a failed reflective load as well as a class loader of any other type or null, so
        // this method never returns null.
        if (iRMatch == null) {
            iRMatch = new RouteMatcherProxy();
            ModuleAsyncTaskImpl.getInstance().writeCoreLog("iRMatch", "base backup");
        }
        return iRMatch;
    }

    /**
     * Double-checked creation under the class lock; the constructor resolves the delegate
     * immediately.
     */
    public static TencentRouteMatcher getInstance() {
        if (mInstance == null) {
            synchronized (TencentRouteMatcher.class) {
                if (mInstance == null) {
                    mInstance = new TencentRouteMatcher();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null context is rejected before any delegate call; the returned array comes straight from
     * the delegate's init.
     */
    public synchronized long[] init(Context context, LocationConfig locationConfig) {
        if (context == null) {
            throw new IllegalArgumentException("context should not be null!");
        }

        iRouteMatch = getiRouteMatch();
        return iRouteMatch.init(context, locationConfig);
    }

    public synchronized void setNaviType(int type) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setNaviType(type);
    }

    public synchronized void setRouteMode(int type) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setRouteMode(type);
    }

    public synchronized void updateAppStatus(int status) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.updateAppStatus(status);
    }

    public synchronized void setDebuggable(boolean irMatchDebug, int navigationDebug) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setDebuggable(irMatchDebug, navigationDebug);
    }

    /**
     * This method and the other unsynchronized ones below read and reassign the delegate without
     * holding either lock.
     */
    public String getVersion() {
        iRouteMatch = getiRouteMatch();
        return iRouteMatch.getVersion();
    }

    public synchronized void setLogSwitch(boolean printDetail, int onlySuid) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setLogSwitch(printDetail, onlySuid);
    }

    public void addMatchResultListener(PosMatchResultListener listener, Looper looper) {
        synchronized (lock) {
            iRouteMatch = getiRouteMatch();
            iRouteMatch.addMatchResultListener(listener, looper);
        }
    }

    public void removeMatchResultListener(PosMatchResultListener listener) {
        synchronized (lock) {
            iRouteMatch = getiRouteMatch();
            iRouteMatch.removeMatchResultListener(listener);
        }
    }

    public synchronized void setTencentGeoLocation(TencentGeoLocation location) {
        if (location == null) return;
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setTencentGeoLocation(location);
    }

    public synchronized String getCachedLocationStream() {
        iRouteMatch = getiRouteMatch();
        return iRouteMatch.getCachedLocationStream();
    }

    public long getNPDHandler() {
        iRouteMatch = getiRouteMatch();
        return iRouteMatch.getNPDHandler();
    }

    public MatchLocation getLastMatchLocation() {
        iRouteMatch = getiRouteMatch();
        return iRouteMatch.getLastMatchLocation();
    }

    public void addHighFreqLocInfoListener(HighFreqLocInfoListener listener, Looper looper) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.addHighFreqLocInfoListener(listener, looper);
    }

    public void removeHighFreqLocInfoListener(HighFreqLocInfoListener listener) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.removeHighFreqLocInfoListener(listener);
    }

    public void addMapMatchFeedbackObserver(MapMatchFeedbackObserver observer, Looper looper) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.addMapMatchFeedbackObserver(observer, looper);
    }

    public void removeMapMatchFeedbackObserver(MapMatchFeedbackObserver observer) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.removeMapMatchFeedbackObserver(observer);
    }

    /**
     * Destroys the delegate but keeps the reference, so later calls reach the same destroyed
     * instance unless resetIRouteMatch is called.
     */
    public synchronized void destroy() {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.destroy();
    }

    /**
     * Clearing the field makes the next forwarding call run class-loader selection again, for
     * example picking the DexClassLoader proxy once ClassLoaderHolder returns one.
     */
    public synchronized void resetIRouteMatch() {
        iRouteMatch = null;
        if (TraceLog.enabled) {
            TraceLog.log("resetEntry", "iRouteMatch will be null");
        }
    }

    public synchronized void setCloudControlIntValue(String key, int value) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setCloudControlIntValue(key, value);
    }

    public synchronized void setCloudControlBoolValue(String key, boolean value) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setCloudControlBoolValue(key, value);
    }

    public synchronized void setCloudControlStringValue(String key, String value) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setCloudControlStringValue(key, value);
    }

    public synchronized void setIfNpdUseNetwork(boolean useHttpDownData) {
        iRouteMatch = getiRouteMatch();
        iRouteMatch.setIfNpdUseNetwork(useHttpDownData);
    }


}
