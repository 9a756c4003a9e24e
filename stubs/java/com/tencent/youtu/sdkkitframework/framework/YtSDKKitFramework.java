// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class YtSDKKitFramework {
    private static final YtSDKKitFramework INSTANCE = new YtSDKKitFramework();

    public static YtSDKKitFramework getInstance() {
        return INSTANCE;
    }

    /** Restarts detection: the state machine goes back to its first state. */
    public void reset() {
        YtFSM.getInstance().reset();
    }

    public enum WorkMode {
        YT_FW_UNKNOWN(-1), YT_FW_OCR_TYPE(3);

        public static final Map<Integer, WorkMode> typeMap = new HashMap<>();

        static {
            for (WorkMode mode : values()) {
                typeMap.put(mode.code, mode);
            }
        }

        public final int code;

        WorkMode(int code) {
            this.code = code;
        }
    }

    public static class PlatformContext {
        public Context appContext;
    }

    /** Events of the state machine (tips, detection passed, timeout). */
    public interface IYtSDKKitFrameworkEventListener {
        void onFrameworkEvent(HashMap<String, Object> event);
    }
}
