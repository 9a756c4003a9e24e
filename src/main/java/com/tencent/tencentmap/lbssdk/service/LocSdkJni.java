/*
 * Declares native calls that start, stop and configure the location engine, plus a static method
 * that passes a log level, tag and message unchanged to TencentExtraKeys.logCallbackFromJni.
 */
package com.tencent.tencentmap.lbssdk.service;

import com.tencent.map.geolocation.internal.TencentExtraKeys;

public class LocSdkJni {

    /**
     * 启动定位SDK
     */
    static public native void startupLocation();


    /**
     * 关闭定位SDK
     */
     static public native void shutdownLocation();

    /**
     * 设置一个选项
     */
     static public native void setLocationOption(String optionKey, String optionValue);

    static public void logCallbackFromJni(int logLevel, String tag, String msg) {
        TencentExtraKeys.logCallbackFromJni(logLevel, tag, msg);
    }
}
