/*
 * Applies a location-service config file, whose path a NavigationLocationServiceProtocol holds, to
 * TencentLocationManager after initialising logging.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.LogInitializer;

public class NavigationLocationServiceManager {

    /**
     *  设置服务协议
     * @param context
     * @param protocol
     */
    public static void setServiceProtocol(Context context, NavigationLocationServiceProtocol protocol) {

        LogInitializer.initLog(context);

        // A null protocol or a null or empty path, which the protocol builders yield on failure,
        // only logs and leaves the location domains untouched.
        if (null == protocol || TextUtils.isEmpty(protocol.configPath)) {
            TLog.e("navisdk", 1, "location service url config applied null");
            return;
        }

        TencentLocationManager.configDomainFromFilePath(protocol.configPath);
        TLog.e("navisdk", 1, "location service url config applied from :" + protocol.configPath);
    }
}
