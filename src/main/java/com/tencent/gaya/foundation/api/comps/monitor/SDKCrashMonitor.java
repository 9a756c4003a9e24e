/*
 * Declares the crash-monitoring component of module monitor_bugly, which depends on SDKFileFinder.
 * Callers register and remove crash handlers, report caught exceptions and log lines, add filter
 * keywords, and attach device, scene, product and extra data. Options holds boolean switches and a
 * maximum log size as key-value entries. newOptions obtains an Options instance for this component
 * from OpenSDK.
 */
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.List;

@SDKComp(
        dependencies = SDKFileFinder.class,
        module = "monitor_bugly")
public interface SDKCrashMonitor extends Component {

    /**
     * Built-in productTag values for setProductVersion, setProductKey and setProductUserId.
     */
    String PRODUCT_TAG_MAP = "map";
    String PRODUCT_TAG_NAVI = "navi";

    /**
     * 注册崩溃回调。
     * @param callback 崩溃回调
     */
    void registerCrashHandler(CrashHandler callback);


    /**
     * 移除崩溃回调。
     * @param callback 崩溃回调
     */
    void unregisterCrashHandler(CrashHandler callback);



    /**
     * 上报捕获的异常信息。
     * @param thread         当前抛出异常的线程。
     * @param throwable      抛出的异常信息。
     */
    void reportCaughtException(Thread thread, Throwable throwable, String message, byte[] groupByThread, boolean isCrash);

    /**
     * 上报日志信息。
     * @param tag  标签。
     * @param message    上报信息。
     */
    void log(String tag, String message);

    /**
     * 增加崩溃过滤器
     * @param filterKeys 关键字
     */
    void addFilterRules(List<String> filterKeys);

    /**
     * 设置设备id
     * @param deviceId 设备id
     */
    void setDeviceId(String deviceId);

    /**
     * 更新业务场景tag
     * @param sceneTag 场景tag
     */
    void updateUserSceneTag(int sceneTag);

    /**
     * 设置与产品相关的版本号
     *
     * @param productTag 一个字符串键， SDKCrashMonitor中包含了内置常量：
     *                   PRODUCT_TAG_NAVI    表示导航组件。
     *                   PRODUCT_TAG_MAP     表示地图组件。
     */
    void setProductVersion(String productTag, String appVersion);

    /**
     * 设置与产品相关的产品密钥
     *
     * @param productTag 一个字符串键， SDKCrashMonitor中包含了内置常量：
     *                   PRODUCT_TAG_NAVI    表示导航组件。
     *                   PRODUCT_TAG_MAP     表示地图组件。
     */
    void setProductKey(String productTag, String appKey);

    /**
     * 添加扩展信息
     *
     * @param key 键
     * @param value 值
     */
    void putExtraData(String key, String value);

    /**
     * Keyed by the same product tags as setProductVersion and setProductKey.
     */
    void setProductUserId(String productTag, String appKey);

    void setDeviceModel(String symbol);

    interface Options extends IKVOptions {
        /**
         * Each key constant is set by its own KVMap.onlyKey(Options.class) call, made once when
         * the interface is initialized.
         */
        String KEY_CRASH_ENABLE_BOOL = KVMap.onlyKey(Options.class);
        String KEY_ANR_ENABLE_BOOL = KVMap.onlyKey(Options.class);
        String KEY_NATIVE_CRASH_ENABLE_BOOL = KVMap.onlyKey(Options.class);
        String KEY_DEBUG_ENABLE_BOOL = KVMap.onlyKey(Options.class);
        String KEY_PRIVACY_BOOL = KVMap.onlyKey(Options.class);
        String KEY_ANR_TRACE_ENABLE_BOOL = KVMap.onlyKey(Options.class);
        String KEY_ANR_RECORD_MAIN_STACK_BOOL = KVMap.onlyKey(Options.class);
        String KEY_MAX_LOG_SIZE = KVMap.onlyKey(Options.class);

        /**
         * Sets the crash, ANR and native-crash switches in a single call, in that argument order.
         */
        Options enable(boolean crash, boolean anr, boolean nativeCrash);

        Options debug(boolean enable);

        Options privacy(boolean yes);

        Options anrTrace(boolean enable);

        Options anrRecordMainStack(boolean enable);

        Options maxLogSize(int maxSize);

    }

    /**
     * Passes 0 to OpenSDK, the same first argument used by ReportData.newBuilder and
     * SDKReport.newOptions.
     */
    static Options newOptions() {
        return OpenSDK.newKVOptions(0, SDKCrashMonitor.class, Options.class);
    }
}
