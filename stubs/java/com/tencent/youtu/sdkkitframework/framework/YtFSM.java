// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.framework;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class YtFSM {
    public static YtFSM instance;

    public YtSDKKitFramework.IYtSDKKitFrameworkEventListener eventListener;
    public YtSDKKitFramework.PlatformContext platformContext;
    public final HashMap<String, YtFSMBaseState> stateMap = new HashMap<>();
    public final ReentrantLock lock = new ReentrantLock();
    public boolean started;
    public String currentStateName;
    public YtFSMBaseState currentState;
    private String firstStateName;

    public static synchronized YtFSM getInstance() {
        if (instance == null) {
            instance = new YtFSM();
        }
        return instance;
    }

    /** Passes an event from the UI to the current state. */
    public void sendEvent(HashMap<String, Object> event) {
        YtFSMBaseState state = currentState;
        if (state != null) {
            state.handleEvent(event);
        }
    }

    /** Every state is reset and the first state (the one started first) is entered again. */
    public void reset() {
        lock.lock();
        try {
            if (!started) {
                return;
            }
            if (firstStateName == null) {
                firstStateName = currentStateName;
            }
            for (YtFSMBaseState state : stateMap.values()) {
                state.reset();
            }
            currentStateName = firstStateName;
            currentState = stateMap.get(firstStateName);
            if (currentState != null) {
                currentState.enter();
            }
        } finally {
            lock.unlock();
        }
    }
}
