/*
 * Tracks one consumer's position in a shared CircleBuffer and how many written bytes it has not
 * yet read. The constructor starts it at the buffer's current write index and registers it, so
 * each writeBuffer call reaches onCicreBufferWrite. That method adds to the count, caps it at the
 * capacity and wakes any thread waiting on mLock. readBuffer waits once with a timeout and
 * readBufferBlocking waits in a loop, then both claim bytes from the count under mLock and copy
 * them outside the lock. If the copy returns fewer bytes than claimed, the reader jumps back to
 * the write index.
 */
package com.tencent.ai.tvs.vdpsvoiceinput.circlebuffer;

import com.tencent.ai.tvs.util.LogUtil;

public class CircleBufferReader {

    private final static String TAG = "CircleBufferReader";

    public final static int FRAME_SIZE = 1024 * 2;

    private CircleBuffer mCircleBuffer;
    private int mMaxSize;
    private int mIndex = 0;
    /**
     * Unread byte count, guarded by mLock, kept even and never above mMaxSize.
     */
    private volatile int mWriteCnt;
    private final int[] oIndex = new int[1];

    String mName;

    private Object mLock = new Object();

    public CircleBufferReader(CircleBuffer circleBuffer, String name) {
        mCircleBuffer = circleBuffer;
        mName = name;
        mMaxSize = mCircleBuffer.getMaxSize();
        // Resetting before registering makes the first notification count from the current write
        // point, so data written before this reader existed is never read.
        reset();
        mCircleBuffer.registerReaderLister(this);
    }

    public void reset() {
        synchronized (mLock) {
            mWriteCnt = 0;
            mIndex = mCircleBuffer.getWriteIndex() & CircleBuffer.SIZE_MASK;
        }
        LogUtil.d(TAG, mName + "|reset: " + "INDEX:" + mIndex);
    }

    public int getWriteCnt() {
        synchronized (mLock) {
            return mWriteCnt;
        }
    }

    public int getIndex() {
        return mIndex;
    }

    protected void onCicreBufferWrite(int writeCnt) {
        synchronized (mLock) {
            mWriteCnt += writeCnt;
            // When the writer laps the reader the count stays at capacity: 900 pending plus 200
            // written gives 1000 for a capacity of 1000.
            if (mWriteCnt > mMaxSize) {
                mWriteCnt = mMaxSize;
            }
            mWriteCnt = mWriteCnt & CircleBuffer.SIZE_MASK;
            mLock.notifyAll();
        }
    }

    public byte[] readBuffer() {
        return readBuffer(FRAME_SIZE);
    }

    public byte[] readBuffer(int rSize) {
        // Waits at most once, for ((rSize / 1024) + 1) * 32 ms, so 2048 bytes wait up to 96 ms; an
        // interrupt is printed and the read goes on.
        rSize = rSize & 0xfffffffe;
        synchronized (mLock) {
            int wait_time = ((rSize / 1024) +1) * 16 * 2;
            if (rSize > mWriteCnt) {
                try {
                    mLock.wait(wait_time);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            // A short count yields a shorter read, and an empty count yields null.
            if (mWriteCnt >= rSize) {
                mWriteCnt -= rSize;
            } else if (mWriteCnt > 0) {
                rSize = mWriteCnt;
                mWriteCnt = 0;
            } else {
                return null;
            }
        }

        oIndex[0] = 0;
        // The copy runs after mLock is released, so onCicreBufferWrite is not held up while bytes
        // are copied.
        byte[] data = mCircleBuffer.readBuffer(mIndex, rSize, oIndex);
        mIndex = oIndex[0];

        /**
         * 检测
         */
        if (data != null && rSize > data.length) {
            // 异常情况, 恢复到有数据的地方
            reset();
        }
        return data;
    }

    public byte[] readReverseBuffer(int rIndex, int size) {
        // Passes the caller's index straight through; this reader's own position is not used or
        // changed.
        return mCircleBuffer.readReverseBuffer(rIndex, size);
    }

    public byte[] readBufferBlocking(int rSize) {
        synchronized (mLock) {
            // For example, rSize 2048 waits 65 ms at a time. The loop repeats until enough bytes
            // are counted, or until an interrupt, which is printed and ends the wait.
            int wait_time = (rSize / (16 * 2)) + 1;
            while (rSize > mWriteCnt) {
                try {
                    mLock.wait(wait_time);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            // Claims bytes the same way as readBuffer once the loop ends.
            if (mWriteCnt >= rSize) {
                mWriteCnt -= rSize;
            } else if (mWriteCnt > 0) {
                rSize = mWriteCnt;
                mWriteCnt = 0;
            } else {
                return null;
            }
            LogUtil.d(TAG, mName + " readBuffer mWriteCnt:" + mWriteCnt + ", len:" + rSize);
        }

        int oIndex[] = new int[1];
        byte[] data = mCircleBuffer.readBuffer(mIndex, rSize, oIndex);
        mIndex = oIndex[0];

        /**
         * 检测
         */
        if (data != null && rSize > data.length) {
            // 异常情况, 恢复到有数据的地方
            reset();
        }
        return data;
    }
}
