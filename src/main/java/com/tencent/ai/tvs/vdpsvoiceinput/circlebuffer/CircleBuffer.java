/*
 * Keeps a fixed-size byte ring that one writer fills and each registered CircleBufferReader
 * consumes independently. writeBuffer copies bytes under the write lock, wrapping the write index
 * back to 0 at the end of the array. After releasing the lock it reports the byte count to every
 * registered reader. Readers keep their own index and call readBuffer or readReverseBuffer, which
 * copy under the read lock. Sizes and the reported write index are masked to even values, and
 * reset rewinds the write index and then resets every reader.
 */
package com.tencent.ai.tvs.vdpsvoiceinput.circlebuffer;

import com.tencent.ai.tvs.util.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CircleBuffer {

    private final static String TAG = "CircleBuffer";

    /**
     * Next slot to write, from 0 up to mMaxSize inclusive: a write that ends exactly at the array
     * end leaves it at mMaxSize, and the wrap to 0 happens on the next byte.
     */
    private volatile int mWriteIndex;
    private byte[] mCBData;
    private int mMaxSize;
    private long mWriteCnt;

    private boolean isFull = false;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Copy-on-write, so the notification loops can iterate while readers register or unregister.
     */
    private List<CircleBufferReader> circleBufferReaderList = new CopyOnWriteArrayList<>();

    private static int MAX_SIZE = 320000 * 2;
    public final static int SIZE_MASK = 0xFFFFFFFE;

    public CircleBuffer(int size) {
        // Masking clears the lowest bit, so capacity is even (1001 becomes 1000), and it is capped
        // at MAX_SIZE.
        size = size & SIZE_MASK;
        if (size > MAX_SIZE) {
            size = MAX_SIZE;
        }
        mCBData = new byte[size];
        mMaxSize = size;
        mWriteCnt = 0;
    }

    public void writeBuffer(byte[] data, int dSize) {
        // Input that is null, empty or larger than the whole capacity is dropped rather than
        // partly written.
        if (data == null || dSize <= 0) {
            return;
        }

        if (dSize > mMaxSize) {
            return;
        }

        lock.writeLock().lock();
        // An odd count loses its last byte: dSize 5 stores 4 bytes and reports 4 to readers.
        dSize = dSize & 0xFFFFFFFE;
        for (int i = 0; i < dSize; i++) {
            // Wrap example with capacity 8 and index 6, writing 4 bytes: slots 6 and 7, then index
            // resets and slots 0 and 1 are filled, ending at index 2; older bytes are overwritten.
            if (mWriteIndex < mMaxSize) {
                mCBData[mWriteIndex] = data[i];
                mWriteIndex++;
            } else {
                isFull = true;
                mWriteIndex = 0;
                mCBData[mWriteIndex] = data[i];
                mWriteIndex++;
            }
        }
        mWriteCnt += dSize;
        lock.writeLock().unlock();

        // Readers are told only after the write lock is released, so a reader woken here can take
        // the read lock at once.
        for (CircleBufferReader circleBufferReader:circleBufferReaderList) {
            circleBufferReader.onCicreBufferWrite(dSize);
        }
    }

    /**
     * 读取循环缓冲区指定大小的数据
     *
     * @param rIndex    读取起始index
     * @param rSize     读取大小
     * @param oIndex    出参: 返回读取结束下一个index
     * @return          返回读取数据
     */
    protected byte[] readBuffer(int rIndex, int rSize, int[] oIndex) {
        // Copies rSize bytes forward from rIndex and clamps them against the current write
        // position, returning the next read position through oIndex.
        byte[] readData = null;
        if (rSize <= 0) {
            LogUtil.d(TAG, "rSize<= 0");
            return null;
        } else if (rIndex > mMaxSize) {
            LogUtil.d(TAG, "read index(" + rIndex + ") >= max size " + mMaxSize);
            return null;
        } else if (rIndex == mMaxSize) {
            // An index equal to the capacity matches a write index that stopped at the array end,
            // so it is treated as 0.
            rIndex = 0;
        }

        lock.readLock().lock();

        // must be even number
        int mWIndex = mWriteIndex & SIZE_MASK;

        if (rSize > mMaxSize) rSize = mMaxSize;
        // The reader is behind the writer in the same lap, so the read is shortened to stop at the
        // write index: rIndex 100, write index 160 and rSize 100 give 60 bytes, and callers detect
        // the shorter array.
        if (rIndex < mWIndex) {
            if ((rIndex + rSize) > mWIndex) {
                LogUtil.e(TAG, "Error: rindex:" + rIndex + ", writeIndex:" + mWIndex + ", size:" + rSize);
                rSize = mWIndex - rIndex;
            }

            readData = new byte[rSize];
            System.arraycopy(mCBData, rIndex, readData, 0, rSize);
            rIndex += rSize;
        } else {
            readData = new byte[rSize];
            // Split copy example with capacity 1000, rIndex 900 and rSize 200: 100 bytes come from
            // 900..999 and 100 from 0..99, and the next index is 100.
            if ((mMaxSize - rIndex) < rSize) {
                System.arraycopy(mCBData, rIndex, readData, 0, mMaxSize - rIndex);
                System.arraycopy(mCBData, 0, readData, mMaxSize - rIndex, rSize - (mMaxSize - rIndex));
                rIndex = (rSize - (mMaxSize - rIndex));
            } else {
                System.arraycopy(mCBData, rIndex, readData, 0, rSize);
                rIndex += rSize;
            }
        }

        oIndex[0] = rIndex;
        lock.readLock().unlock();

        return readData;
    }

    /**
     * Returns the size bytes that end just before rIndex, oldest first, and does not move any
     * reader's position.
     */
    protected byte[] readReverseBuffer(int rIndex, int size) {
        byte[] readData = null;
        if (size <= 0) {
            LogUtil.d(TAG, "rSize<= 0");
            return null;
        } else if (rIndex > mMaxSize) {
            LogUtil.d(TAG, "read index(" + rIndex + ") >= max size " + mMaxSize);
            return null;
        } else if (rIndex == mMaxSize) {
            rIndex = 0;
        }

        lock.readLock().lock();

        readData = new byte[size];
        if (size <= rIndex) {
            System.arraycopy(mCBData, rIndex - size, readData, 0, size);
        } else {
            // Backward wrap example with capacity 1000, rIndex 100 and size 300: rightSize is 200,
            // bytes 0..99 fill the end of the result and bytes 800..999 fill its start.
            int rightSize = size - rIndex;
            System.arraycopy(mCBData, 0, readData, rightSize, rIndex);
            System.arraycopy(mCBData, mMaxSize - rightSize, readData, 0, rightSize);
        }
        lock.readLock().unlock();

        return readData;
    }

    protected int getMaxSize() {
        return mMaxSize;
    }

    protected int getWriteIndex() {
        return mWriteIndex & SIZE_MASK;
    }

    /**
     * Only the write position is rewound and the stored bytes stay, but each reader then restarts
     * at index 0 with a zero count.
     */
    public void reset() {
        lock.writeLock().lock();
        mWriteIndex = 0;
        lock.writeLock().unlock();

        for (CircleBufferReader circleBufferReader:circleBufferReaderList) {
            circleBufferReader.reset();
        }
    }

    /**
     * 注册CircleBufferReader
     */
    public void registerReaderLister(CircleBufferReader circleBufferReader) {
        // Duplicates are detected with contains, so registering the same reader twice still gives
        // it one notification per write.
        if (circleBufferReader != null && !circleBufferReaderList.contains(circleBufferReader)) {
            circleBufferReaderList.add(circleBufferReader);
        }
    }

    /**
     * 反注册CircleBufferReader
     */
    public void unRegisterReaderLister(CircleBufferReader circleBufferReader) {
        if (circleBufferReader != null && circleBufferReaderList.contains(circleBufferReader)) {
            circleBufferReaderList.remove(circleBufferReader);
        }
    }
}
