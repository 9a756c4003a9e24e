/*
 * Copies the service hosts from a parsed NavigationServiceProtocol into the static NavUrls fields
 * and then sets NavUrls feature flags. For each of nine services the status picks the source: 1
 * takes the production host, 2 the test host, and any other value keeps whatever NavUrls already
 * held. Each URL is logged after its choice.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.NavUrls;
import com.tencent.map.util.LogInitializer;

public class NavigationServiceManager {

    /**
     *  设置服务协议
     * @param context
     * @param protocol
     */
    public static void setServiceProtocol(Context context, NavigationServiceProtocol protocol) {

        // A null protocol returns before logging is even initialised, so no NavUrls field changes.
        if (null == protocol) {
            return;
        }
        LogInitializer.initLog(context);
        // A host missing from the JSON was parsed as null, so status 1 with no host sets the URL
        // to null.
        if (protocol.getAuthorizationStatus() == 1) {
            NavUrls.mkeyCheckUrl = protocol.getAuthorizationHost();
        } else if (protocol.getAuthorizationStatus() == 2) {
            NavUrls.mkeyCheckUrl = protocol.getAuthorizationTestHost();
        }

        // The log runs even when the status kept the old URL, so it shows the value in effect.
        TLog.e("navisdk", 1, "AUTHENTICATION_URL:" + NavUrls.mkeyCheckUrl);

        if (protocol.getSearchStatus() == 1) {
            NavUrls.routeUrl = protocol.getSearchHost();
        } else if (protocol.getSearchStatus() == 2) {
            NavUrls.routeUrl = protocol.getSearchTestHost();
        }

        TLog.e("navisdk", 1, "CAR_ROUTE_SEARCH_URL:" + NavUrls.routeUrl);

        if (protocol.getTrafficStatus() == 1) {
            NavUrls.trafficUrl = protocol.getTrafficHost();
        } else if (protocol.getTrafficStatus() == 2) {
            NavUrls.trafficUrl = protocol.getTrafficTestHost();
        }

        TLog.e("navisdk", 1, "CAR_TRAFFIC_SEARCH_URL:" + NavUrls.trafficUrl);

        if (protocol.getOfflineNavStatus() == 1) {
            NavUrls.offlineNavUrl = protocol.getOfflineNavHost();
        } else if (protocol.getOfflineNavStatus() == 2) {
            NavUrls.offlineNavUrl = protocol.getOfflineNavTestHost();
        }

        TLog.e("navisdk", 1, "OFFLINE_ENGINE_URL:" + NavUrls.offlineNavUrl);

        if (protocol.getTrackUploadStatus() == 1) {
            NavUrls.trackUploadUrl = protocol.getTrackUploadHost();
        } else if (protocol.getTrackUploadStatus() == 2) {
            NavUrls.trackUploadUrl = protocol.getTrackUploadTestHost();
        }

        TLog.e("navisdk", 1, "LOCATION_REPORT_URL:" + NavUrls.trackUploadUrl);

        if (protocol.getActionUploadStatus() == 1) {
            NavUrls.actionUploadUrl = protocol.getActionUploadHost();
        } else if (protocol.getActionUploadStatus() == 2) {
            NavUrls.actionUploadUrl = protocol.getActionUploadTestHost();
        }

        TLog.e("navisdk", 1, "NAVI_ACTION_REPORT_URL:" + NavUrls.actionUploadUrl);


        if (protocol.getEtcTollStatus() == 1) {
            NavUrls.etcTollUrl = protocol.getEtcTollHost();
        } else if (protocol.getEtcTollStatus() == 2) {
            NavUrls.etcTollUrl = protocol.getEtcTollTestHost();
        }

        TLog.e("navisdk", 1, "NAVI_ETC_TOLL:" + NavUrls.etcTollUrl);


        if (protocol.getSearchWalkStatus() == 1) {
            NavUrls.walkUrl = protocol.getSearchWalkHost();
        } else if (protocol.getSearchWalkStatus() == 2) {
            NavUrls.walkUrl = protocol.getSearchWalkTestHost();
        }

        TLog.e("navisdk", 1, "WALK_ROUTE_SEARCH_URL:" + NavUrls.walkUrl);

        if (protocol.getEnlargedMapStatus() == 1) {
            NavUrls.emptyUrl = protocol.getEnlargedMapHost();
        } else if (protocol.getEnlargedMapStatus() == 2) {
            NavUrls.emptyUrl = protocol.getEnlargedMapTestHost();
        }

        TLog.e("navisdk", 1, "NAVI_M_VECTORS_URL:" + NavUrls.emptyUrl);


        // Must follow the offlineNav block, since the flag is derived from the URL just chosen:
        // for example status 2 with an empty host_test gives an empty offlineNavUrl and offline
        // navigation turns off.
        if (TextUtils.isEmpty(NavUrls.offlineNavUrl)) {
            NavUrls.enableOfflineNav = false;
        } else {
            NavUrls.enableOfflineNav = true;
        }

        // Case-insensitive match, so WGS84 also enables actions; any other type leaves
        // enableAction at its previous value rather than clearing it.
        if (!TextUtils.isEmpty(protocol.getCoordinateType()) && protocol.getCoordinateType().toLowerCase().equals("wgs84")) {
            NavUrls.enableAction = true;
        }

        // These three flags are forced off on every call whatever the protocol contains.
        NavUrls.enableSso = false;
        NavUrls.enableMkeyCheck = false;
        NavUrls.enableTrack = false;
    }
}
