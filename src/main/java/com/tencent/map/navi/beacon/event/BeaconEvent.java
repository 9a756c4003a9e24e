/*
 * Builds navigation event records that pair a fixed action code with a session id and a text
 * payload called extra. The records have no setters. Each static factory chooses the action
 * string. Factories that carry context serialize their arguments into a JSON object string stored
 * as extra, and the others leave extra empty. The constructor is package-private, so code outside
 * this package gets instances only through the factories.
 */
package com.tencent.map.navi.beacon.event;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconEvent {
    private String action;
    private String sessionId;
    private String extra;

    BeaconEvent(String action, String sessionId, String extra) {
        this.action = action;
        this.sessionId = sessionId;
        this.extra = extra;
    }

    public String getAction() {
        return this.action;
    }

    public String getSessionId()
    {
        return this.sessionId;
    }

    public String getExtra() {
        return this.extra;
    }

    public static BeaconEvent screenOn(String sessionId) {
        return new BeaconEvent("SCREEN_ON", sessionId, "");
    }

    public static BeaconEvent screenOff(String sessionId) {
        return new BeaconEvent("SCREEN_OFF", sessionId, "");
    }

    public static BeaconEvent startNavi(String sessionId) {
        return new BeaconEvent("START_NAVI", sessionId, "");
    }

    public static BeaconEvent stopNavi(String sessionId) {
        return new BeaconEvent("STOP_NAVI", sessionId, "");
    }

    /**
     * Booleans are written as 1 or 0 rather than true or false. For example, screen on, no power
     * save, location mode 2 and not paused give isScreenOn 1, isPowerSaveMode 0,
     * locationPowerSaveMode 2 and paused 0.
     */
    public static BeaconEvent gpsWeak(String sessionId,
                                      boolean isScreenOn,
                                      boolean isPowerSaveMode,
                                      int locationPowerSaveMode,
                                      boolean paused)
    {
        String extra = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isScreenOn", isScreenOn ? 1 : 0);
            jsonObject.put("isPowerSaveMode", isPowerSaveMode ? 1 : 0);
            jsonObject.put("locationPowerSaveMode", locationPowerSaveMode);
            jsonObject.put("paused", paused ? 1 : 0);
            extra = jsonObject.toString();
        } catch (JSONException e) {
            // If building the JSON fails, the stack trace is printed and extra keeps its empty
            // default, so the event is still returned, just without a payload.
            e.printStackTrace();
        }
        return new BeaconEvent("GPS_WEAK", sessionId, extra);
    }

    /**
     * This and activityResume build the same single-key payload and differ only in the action
     * code; with org.json, putting a null activityName removes the key, which leaves an empty
     * object.
     */
    public static BeaconEvent activityPause(String sessionId, String activityName) {
        String extra = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activityName", activityName);
            extra = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new BeaconEvent("ACTIVITY_PAUSE", sessionId, extra);
    }

    public static BeaconEvent activityResume(String sessionId, String activityName) {
        String extra = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activityName", activityName);
            extra = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new BeaconEvent("ACTIVITY_RESUME", sessionId, extra);
    }
}
