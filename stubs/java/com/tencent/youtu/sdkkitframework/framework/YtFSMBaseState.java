// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class YtFSMBaseState {
    protected String stateName;
    protected JSONObject stateConfig;

    public void loadStateWith(String name, JSONObject config) {
        stateName = name;
        stateConfig = config;
    }

    public String getStateName() {
        return stateName;
    }

    public void enter() {
    }

    /** An event sent to the state machine from the UI (e.g. a manual shot). */
    public void handleEvent(HashMap<String, Object> event) {
    }

    public void onPause() {
    }

    public void reset() {
    }

    public void unload() {
    }

    /** Hands an event to the framework's listener. */
    protected void sendFSMEvent(HashMap<String, Object> event) {
        YtSDKKitFramework.IYtSDKKitFrameworkEventListener listener = YtFSM.getInstance().eventListener;
        if (listener != null) {
            listener.onFrameworkEvent(event);
        }
    }
}
