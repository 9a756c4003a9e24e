/*
 * Holds navigation service endpoints and feature switches as public, non-final static fields, so
 * any code can reassign them at runtime. Most endpoints come as a pair: a primary address and a
 * NoScan or backup alternate.
 */
package com.tencent.map.search;

public class NavUrls {
    public static String routeUrl = "https://api.navservice.example/nav/route";
    public static String routeNoScanUrl = "https://api-test.navservice.example/nav/route";
    public static String walkUrl = "https://api.navservice.example/nav/walk";
    public static String walkNoScanUrl = "https://api-test.navservice.example/nav/walk";
    public static String trafficUrl = "https://api.navservice.example/nav/traffic";
    public static String trafficNoScanUrl = "https://api-test.navservice.example/nav/traffic";
    public static String mkeyCheckUrl = "https://key.navservice.example/mkey/index.php/mkey/check";
    public static String mkeyCheckBackupUrl = "https://key-test.navservice.example/mkey/index.php/mkey/check";
    public static String trackUploadUrl = "https://api.navservice.example/nav/trackupload";
    public static String trackUploadNoScanUrl = "https://api-test.navservice.example/nav/trackupload";
    public static String actionUploadUrl = "https://api.navservice.example/nav/actionupload";
    public static String etcTollUrl = "https://api.navservice.example/nav/etctoll";

    public static String emptyUrl = "";

    /**
     * The switches are boxed Booleans, so unboxing one that has been set to null throws.
     */
    public static Boolean enableSso = true;
    public static String ssoUrl = "https://sso.navservice.example";

    public static Boolean enableOfflineNav = true;
    public static String offlineNavUrl = "https://offline.navservice.example";

    public static Boolean enableMkeyCheck = true;

    public static Boolean enableTrack = true;

    public static Boolean enableAction = false;
}
