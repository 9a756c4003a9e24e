/*
 * Wraps the crash-report library as an SDK crash monitor component. onCreated reads the options
 * and turns on Java crash, native crash and ANR reporting in that order; each is skipped if an
 * earlier switch is off. Setters write user data both to the library and to the local extraData
 * map. The crash listener sends that map as the extra message and the log buffer's dump as extra
 * data. When a crash is saved, the registered handlers and the substring filter rules decide what
 * onCrashSaving returns. Most setters do nothing until initCrashReport has stored a context.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.feedback.anr.ANRReport;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.feedback.eup.CrashStrategyBean;
import com.tencent.feedback.upload.UploadHandleListener;
import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import static com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor.Options.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@SDKCompRefer(interfaceCls = SDKCrashMonitor.class, optionsClasses = CrashMonitorOptions.class)
public class CrashMonitorComponent extends StatelessComponent implements SDKCrashMonitor {

    /**
     * Assigned only in initCrashReport; while null, the context-dependent setters return without
     * effect.
     */
    private Context context;

    private static final String productId = "com.tencent.openmap";

    /**
     * Builds per-product user-data keys, e.g. product "map" gives "map_key"; the two helpers below
     * add "_id" and "_ver" the same way.
     */
    private static String productKey(String productName){
        return productName + "_key";
    }

    private static String userIdKey(String productName){
        return productName + "_id";
    }

    private static String versionKey(String productName){
        return productName + "_ver";
    }

    /**
     * Local copy of the user data, read back by updateProductVersion and by getCrashExtraMessage
     * at crash time.
     */
    private final Map<String, String> extraData = new HashMap<>();

    /**
     * Its line cap comes from the max-log-size option, and its dump is attached to each crash as
     * extra data.
     */
    private final LogBuffer dataBuffer = new LogBuffer();

    /**
     * Copy-on-write, so the crash-time loop in onCrashSaving iterates a stable snapshot even if
     * rules are added concurrently.
     */
    private final List<String> filterRules = new CopyOnWriteArrayList<>();

    @Override
    public void addFilterRules(List<String> rules) {
        for (String str : rules) {
            // Rules already present are skipped, so adding ["a","a"] stores "a" once.
            if (!filterRules.contains(str)) {
                filterRules.add(str);
            }
        }
    }

    @Override
    public void log(String tag, String log) {
        // Has no context check, so it also logs before initialization.
        LogBuffer.postLog(tag, log);
        BuglyLog.e(tag, log);
    }

    @Override
    public void onCreated(SDKContext ctx) {
        super.onCreated(ctx);
        // With no usable context, initialization is skipped and context stays null, making the
        // guarded setters no-ops.
        if (ctx == null || ctx.getContext() == null) return;

        initCrashReport(ctx);

    }

    @Override
    public void putExtraData(String key, String value) {
        if (context == null) return;
        extraData.put(key, value);
        CrashReport.putUserData(context, key, value);
    }

    /**
     * Duplicates are allowed; a handler registered twice is called twice, and one unregister call
     * removes only one of the entries.
     */
    private final List<CrashHandler> crashHandlers = new CopyOnWriteArrayList<>();

    @Override
    public void registerCrashHandler(CrashHandler crashHandler) {
        crashHandlers.add(crashHandler);
    }

    @Override
    public void reportCaughtException(Thread thread, Throwable exception, String mark,
            byte[] extraData, boolean syncUpload) {
        // Goes straight to the library with no context check.
        CrashReport.handleCatchException(thread, exception, mark, extraData, syncUpload);
    }

    @Override
    public void setDeviceId(String id) {
        if (context == null) return;
        CrashReport.setDeviceId(context, id);
    }

    @Override
    public void setDeviceModel(String model) {
        if (context == null) return;
        CrashReport.setDeviceModel(context, model);
    }

    @Override
    public void setProductKey(String product, String productKey) {
        if (context == null) return;
        // For example, setProductKey("map", "abc") stores "map_key" -> "abc" locally and in the
        // library.
        extraData.put(productKey(product), productKey);
        CrashReport.putUserData(context, productKey(product), productKey);
    }

    @Override
    public void setProductUserId(String product, String productUserId) {
        if (context == null) return;
        extraData.put(userIdKey(product), productUserId);
        CrashReport.putUserData(context, userIdKey(product), productUserId);
    }

    @Override
    public void setProductVersion(String product, String version) {
        if (context == null) return;
        extraData.put(versionKey(product), version);
        CrashReport.putUserData(context, versionKey(product), version);
        // Recomputes the combined version every time any product's version changes.
        updateProductVersion();
    }

    @Override
    public void unregisterCrashHandler(CrashHandler crashHandler) {
        crashHandlers.remove(crashHandler);
    }

    @Override
    public void updateUserSceneTag(int sceneTag) {
        if (context == null) return;
        CrashReport.setUserSceneTag(context, sceneTag);
    }

    /**
     * Joins the map and navi versions with "_", using "" for a missing one: map "1.2" with no navi
     * gives "1.2_", and neither gives "_".
     */
    private void updateProductVersion(){
        String mapVersion = "";
        if (extraData.containsKey(versionKey("map"))){
            mapVersion = extraData.get(versionKey("map"));
        }
        String naviVersion = "";
        if (extraData.containsKey(versionKey("navi"))){
            naviVersion = extraData.get(versionKey("navi"));
        }
        CrashReport.setProductVersion(context, mapVersion + "_" + naviVersion);
    }

    private void initCrashReport(SDKContext ctx) {
        Context context = ctx.getContext();
        this.context = context;

        // Defaults: crash, native and ANR reporting are on; debug, privacy, ANR trace and
        // main-stack recording are off; the log cap is 3000 lines.
        boolean enableCrash = ctx.getOptions().getValue(KEY_CRASH_ENABLE_BOOL, boolean.class, true);
        boolean enableNative = ctx.getOptions().getValue(KEY_NATIVE_CRASH_ENABLE_BOOL, boolean.class, true);
        boolean enableANR = ctx.getOptions().getValue(KEY_ANR_ENABLE_BOOL, boolean.class, true);
        boolean enableDebug = ctx.getOptions().getValue(KEY_DEBUG_ENABLE_BOOL, boolean.class, false);
        boolean enablePrivacy = ctx.getOptions().getValue(KEY_PRIVACY_BOOL, boolean.class, false);
        boolean enableTrace = ctx.getOptions().getValue(KEY_ANR_TRACE_ENABLE_BOOL, boolean.class, false);
        boolean enableRecordMainStack = ctx.getOptions()
                .getValue(KEY_ANR_RECORD_MAIN_STACK_BOOL, boolean.class, false);
        int maxLogSize = ctx.getOptions().getValue(KEY_MAX_LOG_SIZE, int.class, 3000);

        // The context is already stored at this point, so the setters still reach the library even
        // when crash reporting is disabled.
        if (!enableCrash) return;

        dataBuffer.maxLines = maxLogSize;

        CrashReport.setProductID(context, productId);

        CrashReport.setLogAble(enableDebug, enableDebug);

        CrashReport.setCollectPrivacyInfo(context, enablePrivacy);

        CrashStrategyBean strategyBean =new CrashStrategyBean();
        // Trace and main-stack recording take effect only when ANR reporting is also enabled.
        strategyBean.setEnableCatchAnrTrace(enableANR && enableTrace);
        strategyBean.setEnableRecordAnrMainStack(enableANR && enableRecordMainStack);

        CrashReport.initCrashReport(context, crashListener, uploadListener, true, strategyBean);

        reportAppVersion();

        // The returns are nested, so turning native reporting off also skips the ANR monitor
        // below.
        if (!enableNative) return;

        // Native crash files go to the app-private directory "tomb".
        CrashReport.initNativeCrashReport(context, context.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath(),
                enableDebug);

        if (!enableANR) return;

        ANRReport.startANRMonitor(context);

    }

    /**
     * Stores the app's versionName under "app_version" in the library's user data; it is not added
     * to extraData.
     */
    private void reportAppVersion(){
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = pInfo.versionName;
            CrashReport.putUserData(context, "app_version", versionName);
        } catch (Exception e){
            // 获取版本信息失败时忽略
        }
    }

    /**
     * Both upload callbacks are empty.
     */
    private final UploadHandleListener uploadListener = new UploadHandleListener() {
        @Override
        public final void onUploadEnd(int i, int i1, long l, long l1, boolean b, String s) {

        }

        @Override
        public final void onUploadStart(int i) {

        }
    };

    private final CrashHandleListener crashListener = new CrashHandleListener() {
        @Override
        public final byte[] getCrashExtraData(boolean b, String s, String s1, String s2, int i, long l) {
            return dataBuffer.dump();
        }

        @Override
        public final String getCrashExtraMessage(boolean b, String s, String s1, String s2, int i, long l) {
            StringBuilder builder = new StringBuilder();
            // Each entry is written as "key:value;", e.g. "map_ver:1.2;". The order follows
            // HashMap iteration.
            for (String key : extraData.keySet()) {
                builder.append(key)
                        .append(":").append(extraData.get(key)).append(";");
            }
            return builder.toString();
        }

        @Override
        public final boolean onCrashHandleEnd(boolean b) {
            return true;
        }

        @Override
        public final void onCrashHandleStart(boolean b) {

        }

        @Override
        public final boolean onCrashSaving(boolean nativeCrash, String crashType, String crashAddress,
                String crashStack, int nativeSignalCode, long time,
                String userId, String deviceId, String crashUUID, String processName) {

            CrashInfoImpl info = new CrashInfoImpl(nativeCrash, crashType, crashAddress, crashStack, nativeSignalCode,
                    time, userId, deviceId, crashUUID, processName);

            boolean ok = false;
            // Every handler is called even after one returns true, because |= does not
            // short-circuit.
            for (CrashHandler handler : crashHandlers){
                ok |= handler.onCrashSaving(info);
            }

            if (ok) return true;

            // Filter rules are checked only when no handler returned true; a rule matches as a
            // substring of either the crash address or the stack.
            for (String rule : filterRules){
                if (crashAddress.contains(rule) || crashStack.contains(rule)){
                    return true;
                }
            }

            return false;
        }
    };

    /**
     * Value holder built per crash and handed to each CrashHandler.
     */
    static final class CrashInfoImpl implements CrashInfo {

        public CrashInfoImpl(boolean nativeCrash, String crashType, String crashAddress,
                String crashStack, int nativeSignalCode, long time, String userId, String deviceId,
                String crashUUID, String processName) {
            this.nativeCrash = nativeCrash;
            this.crashType = crashType;
            this.crashAddress = crashAddress;
            this.crashStack = crashStack;
            this.nativeSignalCode = nativeSignalCode;
            this.crashTimeMillis = time;
            this.userIdValue = userId;
            this.deviceIdValue = deviceId;
            this.crashUUID = crashUUID;
            this.processNameValue = processName;
        }

        private final boolean nativeCrash;

        private final String crashType;

        private final String crashAddress;

        private final String crashStack;

        private final int nativeSignalCode;

        private final long crashTimeMillis;

        private final String userIdValue;

        private final String deviceIdValue;

        private final String crashUUID;

        private final String processNameValue;

        @Override
        public String crashAddress() {
            return crashAddress;
        }

        @Override
        public String crashStack() {
            return crashStack;
        }

        @Override
        public long crashTime() {
            return crashTimeMillis;
        }

        @Override
        public String crashType() {
            return crashType;
        }

        @Override
        public String crashUUID() {
            return crashUUID;
        }

        @Override
        public String deviceId() {
            return deviceIdValue;
        }

        @Override
        public boolean isNativeCrash() {
            return nativeCrash;
        }

        @Override
        public int nativeSignalCode() {
            return nativeSignalCode;
        }

        @Override
        public String processName() {
            return processNameValue;
        }

        @Override
        public String userId() {
            return userIdValue;
        }
    }
}
