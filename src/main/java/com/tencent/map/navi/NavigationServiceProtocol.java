/*
 * Parses a JSON service configuration into per-service production and test hosts plus a status,
 * for NavigationServiceManager to apply to NavUrls. Input arrives from an asset, a raw resource or
 * a string; the stream paths read all bytes, decode them as UTF-8 and hand the text to
 * buildFromJson, which does the parsing. The builders return null on read or parse failure, or
 * when the protocol version is not "1.0". Fields are written only inside buildFromJson and read
 * afterwards through getters.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationServiceProtocol {

    /**
     * Each service has a host, a test host and a status; the status (default 1) decides in
     * NavigationServiceManager which host is used, and the empty defaults apply only to services
     * absent from the JSON.
     */
    private String authorizationHost = "";
    private String authorizationTestHost = "";
    private int authorizationStatus = 1;

    private String searchHost = "";
    private String searchTestHost = "";
    private int searchStatus = 1;

    private String trafficHost = "";
    private String trafficTestHost = "";
    private int trafficStatus = 1;

    private String offlineNavHost = "";
    private String offlineNavTestHost = "";
    private int offlineNavStatus = 1;

    private String trackUploadHost = "";
    private String trackUploadTestHost = "";
    private int trackUploadStatus = 1;

    private String actionUploadHost = "";
    private String actionUploadTestHost = "";
    private int actionUploadStatus = 1;

    private String etcTollHost = "";
    private String etcTollTestHost = "";
    private int etcTollStatus = 1;

    private String searchWalkHost = "";
    private String searchWalkTestHost = "";
    private int searchWalkStatus = 1;

    private String enlargedMapHost = "";
    private String enlargedMapTestHost = "";
    private int enlargedMapStatus = 1;

    /**
     * The gcj02 default never survives buildFromJson, which always overwrites it with the JSON
     * value, an empty string when the key is absent.
     */
    private String coordinateType= "gcj02";

    /**
     * 从assets目录进行构建
     *
     * @param context  applicationContext
     * @param fileName 文件名称
     * @return
     */
    public static NavigationServiceProtocol buildFromAssets(Context context, String fileName) {
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            return parseStream(context, is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing asset or a read failure returns null.
        return null;
    }

    /**
     * 从raw目录进行构建
     *
     * @param context    applicationContext
     * @param rawFileId raw文件id
     * @return
     */
    public static NavigationServiceProtocol buildFromRaw(Context context, int rawFileId) {
        // No try block here: an unknown resource id makes openRawResource throw
        // Resources.NotFoundException to the caller.
        InputStream is = context.getResources().openRawResource(rawFileId);
        return parseStream(context, is);
    }

    private static NavigationServiceProtocol parseStream(Context context, InputStream is) {
        if (is != null) {
            ByteArrayOutputStream baos = null;
            byte[] buf = null;
            try {
                // Reads in 1024-byte chunks until read returns -1; a 2500-byte file takes three
                // reads of 1024, 1024 and 452 bytes.
                byte[] tmp = new byte[1024];
                int len = 0;
                buf = tmp;
                baos = new ByteArrayOutputStream();
                while (-1 != (len = is.read(buf))) {
                    baos.write(buf, 0, len);
                }
                // Decoding happens only after all bytes are collected, so a multi-byte UTF-8
                // character split across chunks is still decoded intact.
                return buildFromJson(context, new String(baos.toByteArray(), Charset.forName("UTF-8")));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether parsing succeeded or threw.
                safeClose(is);
                safeClose(baos);
            }
        }
        return null;
    }

    /**
     * Close errors are printed and swallowed so one failing close does not stop the other.
     */
    private static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static NavigationServiceProtocol buildFromJson(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // A missing sdk_protocol defaults to "-1"; only the exact string "1.0" is accepted, so
            // "1" or "1.00" return null.
            String version = jsonObject.optString("sdk_protocol", "-1");
            jsonObject.optString("_private_partner", "_unknown");

            if ("-1".equals(version) || !"1.0".equals(version)) {
                return null;
            }

            NavigationServiceProtocol protocol = new NavigationServiceProtocol();

            // A missing or empty services array still yields a protocol with all defaults plus the
            // coordinate type.
            JSONArray array = jsonObject.optJSONArray("services");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // An element that is not a JSON object throws JSONException, which abandons
                    // the whole parse and returns null.
                    JSONObject obj = array.getJSONObject(i);

                    // A missing name defaults to "_unknown", which matches no service, and an
                    // explicit empty name fails the check below, so both kinds of entry are
                    // skipped.
                    String key = obj.optString("name", "_unknown");
                    if (null != obj && !TextUtils.isEmpty(key)) {
                        // Absent status means 1; absent host or host_test becomes null,
                        // overwriting the empty default. Example:
                        // {"name":"search","status":2,"host_test":T} sets searchStatus 2,
                        // searchTestHost T and searchHost null.
                        int status = obj.optInt("status", 1);
                        String host = obj.optString("host", null);
                        String testHost = obj.optString("host_test", null);
                        // Names are matched case-sensitively; a name appearing twice keeps the
                        // later entry's values.
                        if (key.equals("authorization")) {
                            protocol.authorizationHost = host;
                            protocol.authorizationTestHost = testHost;
                            protocol.authorizationStatus = status;
                        } else if(key.equals("search")) {
                            protocol.searchHost = host;
                            protocol.searchTestHost = testHost;
                            protocol.searchStatus = status;
                        } else if(key.equals("traffic")) {
                            protocol.trafficHost = host;
                            protocol.trafficTestHost = testHost;
                            protocol.trafficStatus = status;
                        } else if(key.equals("offlineNav")) {
                            protocol.offlineNavHost = host;
                            protocol.offlineNavTestHost = testHost;
                            protocol.offlineNavStatus = status;
                        } else if(key.equals("trackUpload")) {
                            protocol.trackUploadHost = host;
                            protocol.trackUploadTestHost = testHost;
                            protocol.trackUploadStatus = status;
                        } else if(key.equals("actionUpload")) {
                            protocol.actionUploadHost = host;
                            protocol.actionUploadTestHost = testHost;
                            protocol.actionUploadStatus = status;
                        } else if(key.equals("etcToll")) {
                            protocol.etcTollHost = host;
                            protocol.etcTollTestHost = testHost;
                            protocol.etcTollStatus = status;
                        } else if(key.equals("searchWalk")) {
                            protocol.searchWalkHost = host;
                            protocol.searchWalkTestHost = testHost;
                            protocol.searchWalkStatus = status;
                        } else if(key.equals("enlargedMap")) {
                            protocol.enlargedMapHost = host;
                            protocol.enlargedMapTestHost = testHost;
                            protocol.enlargedMapStatus = status;
                        }
                    }
                }
            }

            // Read after the services loop from the top-level object, not from any service entry.
            protocol.coordinateType = jsonObject.optString("coordinateType");
            return protocol;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Status 1 selects this production host in NavigationServiceManager, 2 selects the test host.
     */
    public String getAuthorizationHost() {
        return authorizationHost;
    }

    public String getAuthorizationTestHost() {
        return authorizationTestHost;
    }

    public int getAuthorizationStatus() {
        return authorizationStatus;
    }

    public String getSearchHost() {
        return searchHost;
    }

    public String getSearchTestHost() {
        return searchTestHost;
    }

    public int getSearchStatus() {
        return searchStatus;
    }

    public String getTrafficHost() {
        return trafficHost;
    }

    public String getTrafficTestHost() {
        return trafficTestHost;
    }

    public int getTrafficStatus() {
        return trafficStatus;
    }

    public String getOfflineNavHost() {
        return offlineNavHost;
    }

    public String getOfflineNavTestHost() {
        return offlineNavTestHost;
    }

    public int getOfflineNavStatus() {
        return offlineNavStatus;
    }

    public String getTrackUploadHost() {
        return trackUploadHost;
    }

    public String getTrackUploadTestHost() {
        return trackUploadTestHost;
    }

    public int getTrackUploadStatus() {
        return trackUploadStatus;
    }

    public String getActionUploadHost() {
        return actionUploadHost;
    }

    public String getActionUploadTestHost() {
        return actionUploadTestHost;
    }

    public int getActionUploadStatus() {
        return actionUploadStatus;
    }

    public String getEtcTollHost() {
        return etcTollHost;
    }

    public String getEtcTollTestHost() {
        return etcTollTestHost;
    }

    public int getEtcTollStatus() {
        return etcTollStatus;
    }

    public String getSearchWalkHost() {
        return searchWalkHost;
    }

    public String getSearchWalkTestHost() {
        return searchWalkTestHost;
    }

    public int getSearchWalkStatus() {
        return searchWalkStatus;
    }

    public String getEnlargedMapHost() {
        return enlargedMapHost;
    }

    public String getEnlargedMapTestHost() {
        return enlargedMapTestHost;
    }

    public int getEnlargedMapStatus() {
        return enlargedMapStatus;
    }

    /**
     * Compared case-insensitively with "wgs84" by NavigationServiceManager; may be empty but not
     * null after buildFromJson.
     */
    public String getCoordinateType() {
        return coordinateType;
    }

}
