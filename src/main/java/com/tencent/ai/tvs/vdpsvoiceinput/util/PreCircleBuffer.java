/*
 * Holds the most recent bytes written, up to a fixed capacity, overwriting the oldest once full.
 * readBuffer returns them oldest first and empties the buffer, cancel drops them, and isHasData
 * reports whether anything was written since the last read or cancel.
 */
package com.tencent.ai.tvs.vdpsvoiceinput.util;

public class PreCircleBuffer {

    private int mIndex = 0;
    private byte[] mCacheData;
    private int mCacheSize = 0;
    private boolean isFull = false;
    private boolean isWrite = false;

    public PreCircleBuffer(int cacheSize) {
        mCacheData = new byte[cacheSize];
        mCacheSize = cacheSize;
    }

    public void writeBuffer(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }

        for (int i = 0; i < data.length; i++) {
            // Wrap example with capacity 4, writing b1..b6: b5 and b6 overwrite slots 0 and 1, and
            // the index ends at 2 with isFull set.
            if (mIndex < mCacheSize) {
                mCacheData[mIndex++] = data[i];
            } else {
                isFull = true;
                mIndex = 0;
                mCacheData[mIndex++] = data[i];
            }
        }
        isWrite = true;
    }

    // 获取PRE-BUFFER中数据，同时复位PRE_BUFFER
    public byte[] readBuffer() {
        byte[] cacheData = null;
        // Once full, the oldest byte sits at mIndex; in the example above the result is b3, b4,
        // b5, b6.
        if (isFull) {
            cacheData = new byte[mCacheSize];
            System.arraycopy(mCacheData, mIndex, cacheData, 0, mCacheSize - mIndex);
            System.arraycopy(mCacheData, 0, cacheData, mCacheSize - mIndex, mIndex);
        } else {
            cacheData = new byte[mIndex];
            System.arraycopy(mCacheData, 0, cacheData, 0, mIndex);
        }

        mIndex = 0;
        isFull = false;
        isWrite = false;

        return cacheData;
    }

    public boolean isHasData() {
        return isWrite;
    }

    // cancel current write data
    public void cancel() {
        isFull = false;
        isWrite = false;
        mIndex = 0;
    }

}
