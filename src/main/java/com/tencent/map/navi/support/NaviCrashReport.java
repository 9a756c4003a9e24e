/*
 * Lazily created singleton that wraps an SDKCrashMonitor taken from a CrashReportObject's business
 * context. init must run first and sets up the monitor once. Until then, setNaviInfo and
 * essentialLog silently do nothing. setNaviInfo tags crash reports under the "navi" product with
 * the key, the user id and a version string that combines the software version with a channel
 * derived from the key's suffix.
 */
package com.tencent.map.navi.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.SDKBizObject;
import com.tencent.gaya.framework.SDKOptions;

import java.util.ArrayList;

public class NaviCrashReport {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static NaviCrashReport instance;

    private SDKCrashMonitor sdkCrashMonitor;

    public static NaviCrashReport getInstance() {
        if (instance == null) {
            synchronized (NaviCrashReport.class) {
                if (instance == null) {
                    instance = new NaviCrashReport();
                }
            }
        }
        return instance;
    }

    private NaviCrashReport() {
    }

    public void init(Context context) {
        // A second call is ignored, so filter rules and the handler are registered only once.
        if (sdkCrashMonitor != null) {
            return;
        }
        // The application context is used so the monitor does not hold on to the caller's Activity
        // or Service context.
        CrashReportObject crashObject = new CrashReportObject(context.getApplicationContext(), SDKOptions.create(),0);
        sdkCrashMonitor = crashObject.getBizContext().getComponent(SDKCrashMonitor.class);

        // Package and native-library name prefixes handed to the monitor as filter rules.
        ArrayList<String> sos = new ArrayList<>();
        sos.add("com.tencent");
        sos.add("libtxmapengine");
        sos.add("libtxfusionloc");
        sos.add("libtxnavengine");
        sos.add("libmapbase");
        sos.add("libnavicore");
        sos.add("libtxvis");
        sos.add("libsynthesizer");
        sos.add("libOlRouteJni");

        sdkCrashMonitor.addFilterRules(sos);
        sdkCrashMonitor.registerCrashHandler(new CrashHandler() {
            @Override
            public boolean onCrashSaving(CrashInfo crashInfo) {
                return false;
            }
        });

    }

    public void setNaviInfo(String key, String soft_ver, String user_id) {
        // Does nothing before init has created the monitor.
        if (sdkCrashMonitor == null) {
            return;
        }
        String subVer = channelOfKey(key);
        // For example, soft_ver "5.0" with a key ending in "WHB3O" gives "5.0_dev", and an empty
        // key gives "5.0_invalid".
        final String version = soft_ver + "_" + subVer;
        Log.d("NaviCrashReport","setNaviInfo userId "+user_id + " version="+version);
        sdkCrashMonitor.setProductKey("navi", key);
        sdkCrashMonitor.setProductVersion("navi", version);
        sdkCrashMonitor.setProductUserId("navi", user_id);
    }

    public void essentialLog(String info) {
        // The field is read once into a local, so the null check and the log call use the same
        // reference.
        SDKCrashMonitor monitor = this.sdkCrashMonitor;
        if (monitor == null) {
            return;
        }
        monitor.log("Nav", info);
    }

    /**
     * Maps a key to a channel label by its last five characters, checked in order with the first
     * match winning; null or empty gives "invalid" and no match gives "others".
     */
    private String channelOfKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return "invalid";
        }
        if (key.endsWith("LHF4Q")) {
            return "acme";
        } else if (key.endsWith("PXF5F")) {
            return "globex";
        } else if (key.endsWith("ECFCX")) {
            return "initech";
        } else if (key.endsWith("KDBFP")) {
            return "umbrella";
        } else if (key.endsWith("T6FYX")) {
            return "hooli";
        } else if (key.endsWith("72FOI")) {
            return "vandelay";
        } else if (key.endsWith("WHB3O")) {
            return "dev";
        } else if (key.endsWith("EWFZ4")) {
            return "test";
        }
        return "others";
    }

    /**
     * Concrete subclass that exists only so init can construct an SDKBizObject and reach its
     * component registry.
     */
    static class CrashReportObject extends SDKBizObject {

        public CrashReportObject(Context context, SDKOptions opts,int processCompatibility) {
            super(context, opts, processCompatibility);
        }
    }
}
