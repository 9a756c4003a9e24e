// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.framework;

import com.tencent.youtu.sdkkitframework.ocr.OcrCardDetectState;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class YtConfigHelper {

    /** The part of the framework config for the work mode (key "ocr_config"), as a copy; null for an unknown mode. */
    public static JSONObject getSdkConfig(YtSDKKitFramework.WorkMode mode, JSONObject frameworkConfig) throws JSONException {
        if (mode != YtSDKKitFramework.WorkMode.YT_FW_OCR_TYPE || frameworkConfig == null) {
            return null;
        }
        JSONObject part = frameworkConfig.optJSONObject("ocr_config");
        return part == null ? null : new JSONObject(part.toString());
    }

    /** Fully qualified class names of the pipeline's states, the first one entered first. */
    public static ArrayList<String> getPipelineStateNames(YtSDKKitFramework.WorkMode mode) {
        ArrayList<String> names = new ArrayList<>();
        if (mode == YtSDKKitFramework.WorkMode.YT_FW_OCR_TYPE) {
            names.add(OcrCardDetectState.class.getName());
        }
        return names;
    }
}
