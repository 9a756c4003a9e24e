/*
 * Repackages variable-length audio chunks into fixed 2048-byte Task blocks tagged with a session,
 * message id and voice-activity flag. write discards carried bytes when the session changes and
 * clears mValue. onCyclicBlock then joins bytes carried in mData with the new data into as many
 * full blocks as fit and keeps the remainder for the next call. onResetState adds an end task
 * carrying that remainder when vadBegin is 3 or 4. Tasks are taken from the mPreData pool, which
 * addTask refills, and mValue is the same list on every call, so a caller must use it before
 * writing again.
 */
package com.tencent.ai.tvs.vdpsvoiceinput.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class Frame {
    private final static int SIZE = 2048;
    public final static int VDPS_START_MSG = 10;
    public final static int VDPS_SPEAKER_MSG = 11;
    public final static int VDPS_END_MSG = 12;

    /**
     * Bytes carried over in mData, always fewer than SIZE after onCyclicBlock returns.
     */
    private int mSize = 0;
    private byte[] mData = new byte[SIZE];
    /**
     * -1 means no session is open, so the next id is accepted without dropping carried bytes.
     */
    private int mSessionId = -1;

    // pre-init : the pieces of memory used for buffer
    private final CopyOnWriteArrayList<Task> mPreData = new CopyOnWriteArrayList<>();
    // common : the pieces of memory used for delivery
    private final CopyOnWriteArrayList<Task> mValue = new CopyOnWriteArrayList<>();

    // return an increase of order list;
    public CopyOnWriteArrayList<Task> write(int sessionId, int msgId, byte[] data, int dataLen, int vadBegin) {
        checkSessionId(sessionId);// check if the session has changed
        // common : the pieces of memory used for delivery
        mValue.clear();
        // Any exception while building tasks is swallowed, and the tasks added so far are still
        // returned.
        try {
            onCyclicBlock(sessionId, msgId, data, dataLen, vadBegin);
            onResetState(sessionId, vadBegin);
        } catch (Throwable t) {
        }
        return mValue;
    }

    private void onCyclicBlock(int sessionId, int msgId, byte[] data, int dataLen, int vadBegin) {
        Task task;
        // Example with mSize 500 and dataLen 3000: buffer is 3500, so one block holds the 500
        // carried bytes and data[0..1547], and then data[1548..2999] becomes the new 1452-byte
        // carry.
        int buffer = dataLen + mSize;// calculate the number of buffer that should be checked
        int readIndex = 0;
        while (buffer >= SIZE) {
            synchronized (mPreData) {
                if (mPreData.size() > 0)
                    task = mPreData.remove(0);//检测是否可以在缓存中取值
                else
                    task = new Task();
            }
            // Data blocks never carry the end flags 3 or 4; they become 2 and 0, while
            // onResetState still receives the caller's original value.
            if (vadBegin == 3) {
                vadBegin = 2;
            }
            if (vadBegin == 4) {
                vadBegin = 0;
            }
            // Block k > 0 starts in data at k * SIZE - mSize, past the bytes earlier blocks used:
            // with mSize 500 the second block starts at data[1548].
            task.bindData(sessionId, msgId, readIndex == 0 ? 0 : readIndex * SIZE - mSize, mData, mSize, data, vadBegin);
            mValue.add(task);
            // Only the first block of the call keeps flag 1 and the start message id; the blocks
            // after it get 2 and the speaker id.
            if (vadBegin == 1)
                vadBegin = 2;
            if (msgId == VDPS_START_MSG)
                msgId = VDPS_SPEAKER_MSG;
            buffer -= SIZE;
            readIndex ++;
        }
        if (readIndex > 0)// if add less than 2048,the data is saved in the space 也就是buffer0中还有剩余
            writeCopy(readIndex * SIZE - mSize, data, buffer, false);
        else if (data != null)// no full block yet: append to the pending data
            writeCopy(mSize, data, dataLen, true);
    }

    private void onResetState(int sessionId, int vadBegin) {
        Task task;
        if (vadBegin == 3) {
            synchronized (mPreData) {
                if (mPreData.size() > 0)
                    task = mPreData.remove(0);
                else
                    task = new Task();
            }
            // The end task gets a fresh array of exactly mSize bytes; the session is then closed
            // and the carry dropped.
            task.bindData(sessionId, VDPS_END_MSG, mSize > 0 ? mData : null, mSize, vadBegin);
            mValue.add(task);
            mSessionId = -1;
            mSize = 0;
        } else if (vadBegin == 4) {
            synchronized (mPreData) {//同步语句块
                if (mPreData.size() > 0)
                    task = mPreData.remove(0);
                else
                    task = new Task();
            }
            task.bindData(sessionId, VDPS_END_MSG, mSize > 0 ? mData : null, mSize, vadBegin);
            mValue.add(task);
            mSessionId = -1;
            mSize = 0;
        }
    }

    private void checkSessionId(int sessionId) {
        // A new session id discards bytes carried from the old session.
        if (mSessionId != -1 && mSessionId != sessionId) {
            mSize = 0;
        }

        mSessionId = sessionId;
    }

    public void addTask(Task task) {
        // Returned tasks are cleared before pooling, so a reused task starts with a SIZE-length
        // array.
        task.clearData();
        synchronized (mPreData) {
            mPreData.add(task);
        }
    }

    private void writeCopy(int startCopy, byte[] data, int length, boolean isDirect) {
        // Direct mode appends to the carry at offset mSize; otherwise the carry is replaced by the
        // data tail starting at startCopy.
        if (isDirect) {
            mSize += length;
            arraycopy(data, 0, mData, startCopy, length);
        } else {
            mSize = length;
            arraycopy(data, startCopy, mData, 0, length);
        }
    }

    private void arraycopy(byte[] srcArr, int srcPos, byte[] dstArr, int dstPos, int length) {
        try {
            // The length is clamped to what fits in both arrays, and any copy error is swallowed.
            int temp = Math.min(srcArr.length - srcPos, dstArr.length - dstPos);
            if (length > temp) {
                length = temp;
            }
            if (length == 0) {
                return;
            }
            System.arraycopy(srcArr, srcPos, dstArr, dstPos, length);
        } catch (Throwable t) {
        }
    }

    public class Task {
        public int sessionId;
        public int dataLen = SIZE;
        public byte[] data = new byte[SIZE];
        public int vadFlag;
        public int msgId;

        /**
         * The first block of a call with carried bytes takes them first and fills the rest from
         * the start of data; every other block copies dataLen bytes of data from startCopy.
         */
        public void bindData(int sessionId, int msgId, int startCopy, byte[] preData, int preLength, byte[] data, int vadFlag) {//辅助写入buffer中的函数
            if (startCopy == 0 && preLength > 0 && preLength < dataLen) {
                arraycopy(preData, startCopy, this.data, 0, preLength);
                arraycopy(data, startCopy, this.data, preLength, dataLen - preLength);
            } else {
                if (startCopy == 0 && preLength > dataLen) {
                    arraycopy(preData, startCopy, this.data, 0, dataLen);
                } else {
                    arraycopy(data, startCopy, this.data, 0, dataLen);
                }
            }
            this.sessionId = sessionId;
            this.msgId = msgId;
            this.vadFlag = vadFlag;
        }

        /**
         * Used for end tasks: allocates an array of exactly dataLen bytes, and with no data keeps
         * the old array with dataLen 0.
         */
        public void bindData(int sessionId, int msgId, byte[] data, int dataLen, int vadFlag) {
            this.sessionId = sessionId;
            this.msgId = msgId;
            this.dataLen = dataLen;
            this.vadFlag = vadFlag;
            if (data != null && dataLen > 0) {
                this.data = new byte[dataLen];
                arraycopy(data, 0, this.data, 0, dataLen);
            }
        }

        public void clearData() {
            this.sessionId = 0;
            this.dataLen = SIZE;
            this.vadFlag = 0;
            this.msgId = 0;
            // A shorter array left by an end task is replaced, so pooled tasks can again hold a
            // full block.
            if (this.data.length < SIZE)
                this.data = new byte[SIZE];
        }
    }
}
