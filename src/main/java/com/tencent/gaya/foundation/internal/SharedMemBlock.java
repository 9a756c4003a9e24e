/*
 * Wraps a direct ByteBuffer in native byte order as a block of memory that typed values are
 * written into and read back from at its current position. It either allocates its own buffer and
 * reads that buffer's native address through reflection, or wraps an existing address and
 * capacity. Each write records its start position in a Segment and returns the number of bytes
 * written. Strings, bitmaps, byte arrays and Jce structs carry no length prefix, so callers must
 * keep the returned length and position to read them back. Positional reads call setPos first,
 * which does nothing once the block is closed or has no address.
 */
package com.tencent.gaya.foundation.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SharedMemory;
import android.system.Os;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.framework.exception.ShammWriteDataException;
import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.gaya.framework.tools.ShareMemTool;
import com.tencent.gaya.framework.tools.Streams;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 1 byte（布尔）, 2 byte（整型字）, 4 byte (整型、浮点)     8byte(Long, 双精度)
 * 可变:    JceStruct, String, Bitmap, byte[]
 */
public final class SharedMemBlock implements ShareMemTool.ShmBlock {
    /**
     * Set from false to true by markInUse and reset by clear; isUsing reports it.
     */
    public final AtomicBoolean usingFlag = new AtomicBoolean(false);
    /**
     * Copied into each Segment a write starts; the address-based constructor leaves it at 0.
     */
    public int blockId;
    private final int capacity;
    private ByteBuffer buffer;
    /**
     * Stays 0 if the allocating constructor's reflection fails, which makes available() false.
     */
    private long address;
    private boolean released;
    /**
     * Used in both directions for strings and Jce structs, so writer and reader must agree on it.
     */
    private String encoding = "UTF-8";

    /**
     * 自行分配直接内存的构建方式
     *
     * @param blockId  共享内存块的ID
     * @param capacity 容量，如果小于等于0则初始化为1024字节
     */
    public SharedMemBlock(int blockId, int capacity) {
        // Zero or negative capacities become 1024 bytes; the field and the buffer both use the
        // adjusted value.
        if (capacity <= 0) {
            capacity = 1024;
        }
        this.capacity = capacity;
        this.blockId = blockId;

        try {
            buffer = ByteBuffer.allocateDirect(capacity);
            // The direct buffer's native address is read through reflection; any failure is
            // swallowed by the empty catch, leaving address at 0.
            final Method addressMethod = buffer.getClass().getMethod("address");
            addressMethod.setAccessible(true);
            address = (long) addressMethod.invoke(buffer);

            buffer.mark();
            // Both constructors set native order, so multi-byte values use the device's byte order
            // for the writer and any reader of the same memory.
            buffer.order(ByteOrder.nativeOrder());
        } catch (Exception e) {
        }
    }

    /**
     * 基于已有内存地址构建
     *
     * @param address  内存地址
     * @param capacity 容量
     */
    public SharedMemBlock(long address, int capacity) {
        this.capacity = capacity;
        this.address = address;

        // Wraps memory at the given address without allocating; the buffer's size is the capacity
        // argument.
        Class bufClass = ReflectTool.findClass("java.nio.DirectByteBuffer", getClass().getClassLoader());
        buffer = (ByteBuffer) ReflectTool.newInstance(bufClass, address, capacity);
        buffer.order(ByteOrder.nativeOrder());
    }

    /**
     * The byte count is the position after the write minus the start; writeInt from position 8
     * ends at 12 and returns 4.
     */
    private int finishSegment(Segment segment) {
        segment.length = getPos() - segment.startPos;
        segment.data = new byte[segment.length];
        return segment.length;
    }

    private int writeRawBytes(byte[] bytes) {
        Segment segment = beginWrite();
        buffer.put(bytes);
        return finishSegment(segment);
    }

    private void markInUse() {
        usingFlag.compareAndSet(false, true);
    }

    /**
     * Reads from the current position and advances it by len; ByteBuffer throws
     * BufferUnderflowException if fewer bytes remain.
     */
    private byte[] readRawBytes(int len) {
        byte[] arr = new byte[len];
        buffer.get(arr, 0, len);
        return arr;
    }

    private byte[] readRawBytesAt(int pos, int len) {
        setPos(pos);
        return readRawBytes(len);
    }

    private static byte[] compressBitmap(Bitmap bitmap) {
        // A null or recycled bitmap yields an empty array, so writing it adds 0 bytes.
        if (bitmap != null && !bitmap.isRecycled()) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                // Encoded losslessly as PNG, which readBitmap decodes back with BitmapFactory.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                return baos.toByteArray();
            } finally {
                Streams.safeClose(baos);
            }
        }
        return new byte[0];
    }

    private Segment beginWrite() {
        final Segment segment = new Segment();
        segment.blockId = blockId;
        segment.startPos = getPos();
        return segment;
    }

    @Override
    public final boolean available() {
        // All four conditions must hold; after close, released alone makes this false.
        return address != 0 && buffer != null && buffer.capacity() > 0 && !released;
    }

    @Override
    public final int capacity() {
        return capacity;
    }

    @Override
    public final void clear() {
        // Resets position to 0 and the limit to capacity without erasing the bytes, then releases
        // the in-use flag.
        buffer.clear();
        usingFlag.compareAndSet(true, false);
    }

    @Override
    public final boolean close() {
        try {
            // On API 27 and later the buffer is unmapped through SharedMemory; older versions free
            // it reflectively through NioUtils.freeDirectBuffer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                SharedMemory.unmap(buffer);
            } else {
                Class nioUtils = Class.forName("java.nio.NioUtils");
                Method freeDirectBuffer = nioUtils.getDeclaredMethod("freeDirectBuffer", ByteBuffer.class);
                freeDirectBuffer.invoke(nioUtils, buffer);
            }

            // On API 21 and later the address range is also unmapped, and failures of that step
            // alone are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    Os.munmap(address, capacity);
                } catch (Exception e) {
                }
            }
            buffer.clear();

            // released is set only when the unmap steps before it did not throw.
            released = true;
            return true;
        } catch (Exception e) {
        }
        // Any exception before released is set leaves the block marked as not released.
        return false;
    }

    @Override
    public final long getAddress() {
        return address;
    }

    @Override
    public final int getPos() {
        return buffer.position();
    }

    @Override
    public final boolean isUsing() {
        return usingFlag.get();
    }

    @Override
    public final Bitmap readBitmap(int len) {
        // len must be the exact length returned by the write; decodeByteArray returns null for
        // bytes it cannot decode.
        byte[] arr = readRawBytes(len);
        return BitmapFactory.decodeByteArray(arr, 0, arr.length);
    }

    @Override
    public final Bitmap readBitmap(int pos, int len) {
        setPos(pos);
        return readBitmap(len);
    }

    @Override
    public final boolean readBool() {
        // Only the byte value 1 reads as true, matching the 1 or 0 that writeBool stores.
        return buffer.get() == 1;
    }

    @Override
    public final boolean readBool(int pos) {
        setPos(pos);
        return readBool();
    }

    @Override
    public final byte readByte() {
        return buffer.get();
    }

    @Override
    public final byte readByte(int pos) {
        setPos(pos);
        return buffer.get();
    }

    @Override
    public final char readChar() {
        // Reads 2 bytes, matching writeChar.
        return buffer.getChar();
    }

    @Override
    public final char readChar(int pos) {
        setPos(pos);
        return readChar();
    }

    @Override
    public final double readDouble() {
        return buffer.getDouble();
    }

    @Override
    public final double readDouble(int pos) {
        setPos(pos);
        return readDouble();
    }

    @Override
    public final float readFloat() {
        return buffer.getFloat();
    }

    @Override
    public final float readFloat(int pos) {
        setPos(pos);
        return readFloat();
    }

    @Override
    public final int readInt() {
        return buffer.getInt();
    }

    @Override
    public final int readInt(int pos) {
        setPos(pos);
        return readInt();
    }

    @Override
    public final <T extends JceStruct> T readJceStruct(int pos, int len, Class<T> cls) {
        setPos(pos);
        return readJceStruct(len, cls);
    }

    /**
     * Decodes len bytes from the current position using the block's encoding. cls needs a
     * no-argument constructor; instantiation failures return null.
     */
    @Override
    public final <T extends JceStruct> T readJceStruct(int len, Class<T> cls) {
        byte[] arr = readRawBytes(len);
        try {
            JceInputStream jceInputStream = new JceInputStream(arr);
            jceInputStream.setServerEncoding(encoding);
            T struct = cls.newInstance();
            struct.readFrom(jceInputStream);
            return struct;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final long readLong() {
        return buffer.getLong();
    }

    @Override
    public final long readLong(int pos) {
        setPos(pos);
        return readLong();
    }

    @Override
    public final short readShort() {
        return buffer.getShort();
    }

    @Override
    public final short readShort(int pos) {
        setPos(pos);
        return readShort();
    }

    @Override
    public final String readString(int len) {
        byte[] arr = readRawBytes(len);
        try {
            // Decoded with the current encoding; an unsupported name yields an empty string.
            return new String(arr, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final String readString(int pos, int len) {
        setPos(pos);
        return readString(len);
    }

    @Override
    public final void setEncoding(String str) {
        encoding = str;
    }

    @Override
    public final void setPos(int pos) {
        // When the block is not available the position is left unchanged, so a positional read
        // then reads from wherever the buffer already stands.
        if (available()) {
            buffer.position(pos);
        }
    }

    @Override
    public final int write(Object obj) {
        // Dispatches on the runtime type: boxed primitives use their fixed widths, for example 4
        // bytes for an Integer and 8 for a Long. Variable-length types write raw bytes, null
        // writes nothing and returns 0, and an unknown type throws ShammWriteDataException after
        // the start position has been recorded.
        Segment segment = beginWrite();
        if (obj instanceof Byte) {
            buffer.put(((Byte) obj).byteValue());
        } else if (obj instanceof Boolean) {
            buffer.put((byte) (((Boolean) obj).booleanValue() ? 1 : 0));
        } else if (obj instanceof Character) {
            buffer.putChar(((Character) obj).charValue());
        } else if (obj instanceof Integer) {
            buffer.putInt(((Integer) obj).intValue());
        } else if (obj instanceof Long) {
            buffer.putLong(((Long) obj).longValue());
        } else if (obj instanceof Double) {
            buffer.putDouble(((Double) obj).doubleValue());
        } else if (obj instanceof Float) {
            buffer.putFloat(((Float) obj).floatValue());
        } else if (obj instanceof Short) {
            buffer.putShort(((Short) obj).shortValue());
        } else if (obj instanceof byte[]) {
            buffer.put((byte[]) obj);
        } else if (obj instanceof String) {
            String str = (String) obj;
            // An empty or null string writes 0 bytes, so the returned length is 0.
            if (!TextUtils.isEmpty(str)) {
                try {
                    buffer.put(str.getBytes(encoding));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (obj instanceof Bitmap) {
            buffer.put(compressBitmap((Bitmap) obj));
        } else if (obj instanceof JceStruct) {
            // Encoded with the block's encoding, the same one readJceStruct decodes with.
            buffer.put(((JceStruct) obj).toByteArray(encoding));
        } else if (obj != null) {
            throw new ShammWriteDataException("未找到对应的数据类型，添加共享内存失败: " + obj.getClass().getName());
        }
        return finishSegment(segment);
    }

    @Override
    public final int writeBitmap(Bitmap bitmap) {
        Segment segment = beginWrite();
        if (bitmap != null && !bitmap.isRecycled()) {
            buffer.put(compressBitmap(bitmap));
        }
        return finishSegment(segment);
    }

    @Override
    public final int writeBool(boolean value) {
        Segment segment = beginWrite();
        // true is stored as byte 1 and false as byte 0.
        buffer.put(value ? (byte) 1 : 0);
        return finishSegment(segment);
    }

    @Override
    public final int writeByte(byte value) {
        Segment segment = beginWrite();
        buffer.put(value);
        return finishSegment(segment);
    }

    @Override
    public final int writeChar(char value) {
        Segment segment = beginWrite();
        buffer.putChar(value);
        return finishSegment(segment);
    }

    @Override
    public final int writeDouble(double value) {
        Segment segment = beginWrite();
        buffer.putDouble(value);
        return finishSegment(segment);
    }

    @Override
    public final int writeFloat(float value) {
        Segment segment = beginWrite();
        buffer.putFloat(value);
        return finishSegment(segment);
    }

    @Override
    public final int writeInt(int value) {
        Segment segment = beginWrite();
        buffer.putInt(value);
        return finishSegment(segment);
    }

    @Override
    public final int writeJceStruct(JceStruct jceStruct) {
        Segment segment = beginWrite();
        if (jceStruct != null) {
            buffer.put(jceStruct.toByteArray(encoding));
        }
        return finishSegment(segment);
    }

    @Override
    public final int writeLong(long value) {
        Segment segment = beginWrite();
        buffer.putLong(value);
        return finishSegment(segment);
    }

    @Override
    public final int writeShort(short value) {
        Segment segment = beginWrite();
        buffer.putShort(value);
        return finishSegment(segment);
    }

    @Override
    public final int writeString(String str) {
        Segment segment = beginWrite();
        if (!TextUtils.isEmpty(str)) {
            try {
                buffer.put(str.getBytes(encoding));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return finishSegment(segment);
    }

    /**
     * Records where a write began, its length and the block it came from; finishSegment fills in
     * the length.
     */
    static final class Segment {
        public byte[] data = null;
        public int blockId = 0;
        public int startPos = 0;
        public int length = 0;
    }
}
