// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.framework;

import java.util.concurrent.locks.ReentrantLock;

public class FrameProcessor {
    private static final FrameProcessor INSTANCE = new FrameProcessor();

    public volatile boolean running;
    public final ReentrantLock frameLock = new ReentrantLock();
    public final FrameData frameData = new FrameData();
    public FrameReceiver frameReceiver;

    public static FrameProcessor getInstance() {
        return INSTANCE;
    }

    public static class FrameData {
        public byte[] data;
        public int width;
        public int height;
        public int format;
    }

    /** Gets each camera frame while the processor runs. */
    public interface FrameReceiver {
        void update(byte[] data, int width, int height, int format);
    }
}
