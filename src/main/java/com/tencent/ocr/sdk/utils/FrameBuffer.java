package com.tencent.ocr.sdk.utils;

import java.util.ArrayDeque;

/**
 * 最近的相机帧：预览帧（裁剪后）、手动拍摄的帧、竖屏旋转后的整帧（videoBuffer 保留最近几帧）；读写都锁 FrameBuffer.class
 */
public class FrameBuffer {
    public byte[] previewData;
    public byte[] frameData;
    public final VideoBuffer videoBuffer = new VideoBuffer(3);

    public static class VideoBuffer {
        private final int capacity;
        private final ArrayDeque<byte[]> frames = new ArrayDeque<>();

        public VideoBuffer(int capacity) {
            this.capacity = capacity;
        }

        /** 放入一帧，超出容量时丢掉最早的一帧 */
        public void put(byte[] frame) {
            if (frames.size() >= capacity) {
                frames.pollFirst();
            }
            frames.addLast(frame);
        }

        public byte[] latest() {
            return frames.peekLast();
        }
    }

    public static class Holder {
        public static final FrameBuffer INSTANCE = new FrameBuffer();
    }

    public static class FrameBufferHolder {
        public static final FrameBuffer INSTANCE = Holder.INSTANCE;
    }
}
