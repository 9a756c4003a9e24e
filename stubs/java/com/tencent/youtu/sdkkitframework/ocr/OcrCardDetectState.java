// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.ocr;

import android.os.Handler;
import android.os.Looper;

import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.framework.FrameProcessor;
import com.tencent.youtu.sdkkitframework.framework.YtFSMBaseState;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * Card detection. Automatic mode (mode_type != 0): the picture named by the system property
 * "youtu.picture" is the card the camera sees; once it is read as a PNG or JPEG picture the state
 * reports "succeed" with the picture's bytes ("ocr_image"). Without such a picture no card is found and
 * after auto_timeout_ms it reports "timeout". Manual mode (mode_type 0) waits for the UI's shot.
 * Events: ui_tips (a string resource name) and ui_action.
 */
public class OcrCardDetectState extends YtFSMBaseState implements FrameProcessor.FrameReceiver {
    public static final String PICTURE_PROPERTY = "youtu.picture";
    private static final long DETECT_DELAY_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeoutMs = 20000;
    private int modeType = 1;
    private volatile boolean finished;
    private int frames;

    @Override
    public void loadStateWith(String name, org.json.JSONObject config) {
        super.loadStateWith(name, config);
        if (config != null) {
            timeoutMs = config.optLong("auto_timeout_ms", timeoutMs);
            modeType = config.optInt("mode_type", modeType);
        }
    }

    @Override
    public void enter() {
        finished = false;
        frames = 0;
        FrameProcessor processor = FrameProcessor.getInstance();
        processor.frameReceiver = this;
        processor.running = true;
        if (modeType == 0) {
            return;
        }
        send("ocr_no_card", null, null);
        handler.postDelayed(this::detect, DETECT_DELAY_MS);
        handler.postDelayed(this::timeout, timeoutMs);
    }

    /**
     * Tries the picture only once, 300 ms after entering; a missing picture is never retried, so
     * the timeout follows, unlike the SDK, which keeps scanning camera frames.
     */
    private void detect() {
        if (finished) {
            return;
        }
        byte[] picture = picture();
        if (picture == null) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        send("ocr_auto_succeed", "succeed", picture);
    }

    private void timeout() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        YtLogger.log("OcrCardDetectState", "no card after " + timeoutMs + " ms (" + frames + " frames)");
        send("ocr_timeout", "timeout", null);
    }

    /** The picture file's bytes when it holds a PNG or JPEG picture, else null. */
    private static byte[] picture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            boolean png = bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
            return png || jpeg ? bytes : null;
        } catch (IOException e) {
            YtLogger.log("OcrCardDetectState", "cannot read " + path + ": " + e.getMessage());
            return null;
        }
    }

    private void send(String tips, String action, byte[] image) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("ui_tips", tips);
        if (action != null) {
            event.put("ui_action", action);
        }
        if (image != null) {
            event.put("ocr_image", image);
        }
        sendFSMEvent(event);
    }

    /**
     * Frames are only counted here; the SDK finds the card in this frame data.
     */
    @Override
    public void update(byte[] data, int width, int height, int format) {
        frames++;
    }

    /** A manual shot ("ui_action" pass) ends automatic detection. */
    @Override
    public void handleEvent(HashMap<String, Object> event) {
        if ("pass".equals(event.get("ui_action"))) {
            finished = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        finished = false;
    }

    @Override
    public void unload() {
        handler.removeCallbacksAndMessages(null);
        finished = true;
        FrameProcessor.getInstance().running = false;
        FrameProcessor.getInstance().frameReceiver = null;
    }
}
