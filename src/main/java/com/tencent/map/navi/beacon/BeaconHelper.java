package com.tencent.map.navi.beacon;

import android.content.Context;

import com.tencent.map.navi.base.backup.BackupRouteHandler;
import com.tencent.map.navi.beacon.event.BeaconEvent;
import com.tencent.map.navi.beacon.event.BeaconNavInfo;
import com.tencent.map.navi.support.logutil.TLog;

/**
 * 导航统计事件（灯塔）。本工程不带统计上报服务，事件只写入日志。
 */
public class BeaconHelper {
    public static final String BEA_AUTHENT = "navi_authent";
    public static final String BEA_ETA = "navi_eta";
    public static final String BEA_TRAFFIC = "navi_traffic";
    private static final String TAG = "[BeaconEvent]";

    /**
     * Holding the application context avoids keeping an Activity alive in a static field.
     */
    private static Context sContext;

    public static void init(Context context) {
        // The context must be non-null.
        sContext = context.getApplicationContext();
    }

    public static void sendInitEvent(boolean privacyAgreed) {
        TLog.i(TAG, 1, "init privacy:" + privacyAgreed);
    }

    public static void sentCommonNetEvent(String event, int success, int errorCode, int retry, int statusCode,
            long time, String extra) {
        TLog.i(TAG, 1, event + " success:" + success + " err:" + errorCode + " retry:" + retry + " status:"
                + statusCode + " time:" + time + " " + extra);
    }

    public static void sentRouteSearchEvent(int eventType, BeaconNavInfo info) {
        // info must be non-null; only its error code and distance are logged.
        TLog.i(TAG, 1, "route_search type:" + eventType + " err:" + info.getErrorCode() + " dis:" + info.getDistance());
    }

    public static void sendBackupRouteEvent(BackupRouteHandler.RouteEventBuilder builder) {
        // builder must be non-null; its toParams text is logged as is.
        TLog.i(TAG, 1, "backup_route " + builder.toParams());
    }

    public static void sendNaviUserActionEvent(BeaconEvent event) {
        // event must be non-null; its action, session id and extra text are logged.
        TLog.i(TAG, 1, "user_action " + event.getAction() + " " + event.getSessionId() + " " + event.getExtra());
    }
}
