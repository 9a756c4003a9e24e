/*
 * Packs typed values into shared memory blocks and reads them back for message-queue events.
 * Writers describe each attribute with ValueBox.Builder, which measures every value by writing it
 * into a scratch buffer. ValuePackage.Builder then lays the boxes end to end, gets a block (an
 * existing address or one from a size-keyed pool) and writes each value at its planned offset, and
 * toEvent describes that layout in an MQEvent. Readers pass an MQResult and a ShmBlock to the
 * static read helpers, which find an attribute either as the result's main datum or among its
 * segments. The pool and the scratch buffer are static and shared by all callers.
 */
package com.tencent.gaya.framework.tools;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.AttributeType;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.Data;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.MQEvent;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.MQResult;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.ShareMem;
import com.tencent.gaya.foundation.api.pojos.jce.mqueue.Type;
import com.tencent.gaya.foundation.internal.SharedMemBlock;
import com.tencent.gaya.framework.exception.ShammWriteDataException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShareMemTool {

    /**
     * Pool of blocks grouped by byte size, with the size as the SparseArray key; create and
     * destroy lock on this map.
     */
    private static final SparseArray<List<SharedMemBlock>> sMemoryMap = new SparseArray<>();
    /**
     * Scratch block used only to measure values: 65536 bytes, id -1. Every caller shares it, which
     * is why calculateObjectSize is synchronized.
     */
    private static final SharedMemBlock sCalculateBuffer = new SharedMemBlock(-1, 1024 * 64);

    /**
     * Returns the byte count that write reports for value, after clearing the scratch block and
     * writing value into it. The builders plan offsets from this number and writeValue later
     * checks the real write against it, so both writes must give the same count. A null or empty
     * encoding means setEncoding is not called here.
     */
    public static synchronized int calculateObjectSize(Object value, String encoding) {
        SharedMemBlock cache = sCalculateBuffer;
        cache.clear();
        if (!TextUtils.isEmpty(encoding)) {
            cache.setEncoding(encoding);
        }
        return cache.write(value);
    }

    /**
     * 创建共享内存块。
     *
     * @param blockId 共享内存块ID。
     * @param size    创建大小的共享内存。
     * @return 共享内存块对象。
     */
    public static ShmBlock create(final int blockId, final int size) {
        // Looks for a reusable block of exactly this size. On a miss it creates one and registers
        // it under size, creating the list the first time. Either way usingFlag is set to true
        // before the block is returned.
        synchronized (sMemoryMap) {
            List<SharedMemBlock> sharedMemBlocks = sMemoryMap.get(size);
            SharedMemBlock result = getAvailableShmBlock(sharedMemBlocks);
            if (result == null) {
                result = new SharedMemBlock(blockId, size);
                if (sharedMemBlocks == null) {
                    sharedMemBlocks = new ArrayList<>();
                    sMemoryMap.put(size, sharedMemBlocks);
                }
                sharedMemBlocks.add(result);
            } else {
                // A reused block keeps its pooled entry; only its id is reassigned here.
                result.blockId = blockId;
            }
            result.usingFlag.compareAndSet(false, true);
            return result;
        }
    }

    /**
     * 清除所有缓存的共享内存块。
     */
    public static void destroy() {
        // Drops every pooled list, so later create calls allocate new blocks; this method does
        // nothing to blocks already handed to callers.
        synchronized (sMemoryMap) {
            sMemoryMap.clear();
        }
    }

    /**
     * A block qualifies only if it is available(), positioned at 0 and not in use. A null list,
     * meaning no block of this size exists yet, yields null.
     */
    private static <S extends ShmBlock> S getAvailableShmBlock(final List<S> shmBlocks) {
        if (shmBlocks == null) {
            return null;
        } else {
            return Streams.singleWhere(shmBlocks, new Streams.FindFilter<S>() {
                @Override
                public boolean find(S item) {
                    return item.available() && item.getPos() == 0 && !item.isUsing();
                }
            });
        }
    }

    /**
     * Wraps memory that already exists at address with length len, without entering the pool;
     * ValuePackage uses it when the caller supplies an address.
     */
    public static ShmBlock read(long address, int len) {
        return new SharedMemBlock(address, len);
    }

    /**
     * Resolves attr to an offset: the result's main attribute uses dataPos; otherwise attr is
     * searched in segmentAttr and the segmentPos entry at the same index is used. For example,
     * segmentAttr [7, 9] with segmentPos [0, 4] maps attr 9 to offset 4. A null result or block, a
     * missing segment list or an absent attr returns safeValue.
     */
    public static boolean readBool(MQResult result, ShmBlock shmBlock, int attr, boolean safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readBool(pos);
    }

    /**
     * Same lookup as readBool, then reads one byte at the resolved offset.
     */
    public static byte readByte(MQResult result, ShmBlock shmBlock, int attr, byte safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readByte(pos);
    }

    /**
     * Same lookup as readBool, reading a char at the offset.
     */
    public static char readChar(MQResult result, ShmBlock shmBlock, int attr, char safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readChar(pos);
    }

    /**
     * Same lookup as readBool, reading a double at the offset.
     */
    public static double readDouble(MQResult result, ShmBlock shmBlock, int attr, double safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readDouble(pos);
    }

    /**
     * Same lookup as readBool, reading a float at the offset.
     */
    public static float readFloat(MQResult result, ShmBlock shmBlock, int attr, float safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readFloat(pos);
    }

    /**
     * Same lookup as readBool, reading an int at the offset.
     */
    public static int readInt(MQResult result, ShmBlock shmBlock, int attr, int safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readInt(pos);
    }

    /**
     * Decodes only when the result's main type is JceStruct; any mismatch or miss returns null
     * rather than a default. Unlike the scalar readers it also needs a byte length: dataSize for
     * the main attribute, segmentLen at the matching index otherwise.
     */
    public static <T extends JceStruct> T readJceStruct(MQResult result, ShmBlock shmBlock, int attr, Class<T> cls) {
        if (result == null || shmBlock == null || Type._JceStruct != result.result.type.main) {
            return null;
        }
        int pos, len;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
            len = result.result.dataSize;
        } else if (result.result.segmentAttr == null) {
            return null;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return null;
            }
            pos = result.result.segmentPos.get(i);
            len = result.result.segmentLen.get(i);
        }
        return shmBlock.readJceStruct(pos, len, cls);
    }

    /**
     * Returns a new list, empty when attr is not the main attribute or the type is not a List or
     * Array of JceStruct. Each segment i is decoded from segmentPos[i] with length segmentLen[i],
     * so a two-segment result yields two structs in segment order.
     */
    public static <T extends JceStruct> List<T> readJceStructList(MQResult result, ShmBlock shmBlock, int attr, Class<T> cls) {
        List<T> r = new ArrayList<>();
        if (result == null || shmBlock == null || result.result.attr != attr
                || (Type._List != result.result.type.main && Type._Array != result.result.type.main)
                || Type._JceStruct != result.result.type.subType1) {
            return r;
        }
        for (int i = 0; i < result.result.segmentAttr.size(); i++) {
            r.add(shmBlock.readJceStruct(result.result.segmentPos.get(i), result.result.segmentLen.get(i), cls));
        }
        return r;
    }

    /**
     * Reads segmentAttr.size() elements one after another from the block's current position, not
     * from dataPos, so the position must be set before calling. Only Int, Long, Double and Float
     * elements are read; any other subtype gives an empty list. A null result, a null block or a
     * different attr returns safeValue.
     */
    public static List readList(MQResult result, ShmBlock shmBlock, int attr, List safeValue) {
        if (result == null || shmBlock == null || result.result.attr != attr) {
            return safeValue;
        }
        List r = new ArrayList();
        // 按元素类型从当前位置依次读取
        switch (result.result.type.subType1) {
            case Type._Int:
                for (int i = 0; i < result.result.segmentAttr.size(); i++) {
                    r.add(shmBlock.readInt());
                }
                break;
            case Type._Long:
                for (int i = 0; i < result.result.segmentAttr.size(); i++) {
                    r.add(shmBlock.readLong());
                }
                break;
            case Type._Double:
                for (int i = 0; i < result.result.segmentAttr.size(); i++) {
                    r.add(shmBlock.readDouble());
                }
                break;
            case Type._Float:
                for (int i = 0; i < result.result.segmentAttr.size(); i++) {
                    r.add(shmBlock.readFloat());
                }
                break;
        }
        return r;
    }

    /**
     * Same lookup as readBool, reading a long at the offset.
     */
    public static long readLong(MQResult result, ShmBlock shmBlock, int attr, long safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readLong(pos);
    }

    /**
     * Same lookup as readBool, reading a short at the offset.
     */
    public static short readShort(MQResult result, ShmBlock shmBlock, int attr, short safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
        }
        return shmBlock.readShort(pos);
    }

    /**
     * Same lookup as readBool, but also takes the byte length, from dataSize or segmentLen, to
     * bound the string.
     */
    public static String readString(MQResult result, ShmBlock shmBlock, int attr, String safeValue) {
        if (result == null || shmBlock == null) {
            return safeValue;
        }
        int pos, len;
        if (result.result.attr == attr) {
            pos = result.result.dataPos;
            len = result.result.dataSize;
        } else if (result.result.segmentAttr == null) {
            return safeValue;
        } else {
            int i = result.result.segmentAttr.indexOf(attr);
            if (i == -1) {
                return safeValue;
            }
            pos = result.result.segmentPos.get(i);
            len = result.result.segmentLen.get(i);
        }
        return shmBlock.readString(pos, len);
    }

    /**
     * Describes one attribute: its id, type and total byte size, its offset inside a package
     * (mPos, set by ValuePackage.Builder.addValue) and, for container types, the offset and length
     * of each element.
     */
    public static final class ValueBox {

        public static class AttributeTypes {
            /**
             * Cache of AttributeType objects keyed by a packed int, so repeated conversions with
             * the same key return the same object.
             */
            static final Map<Integer, AttributeType> sAttributeTypes = new HashMap<>();

            public static AttributeType convertArrayOf(Type subType) {
                // The + binds tighter than <<, so the shift count is subType.value() + 32. Java
                // keeps only the low five bits of an int shift count, so a value of 3 gives a
                // count of 35, which shifts by 3.
                int key = Type._Array << subType.value() + 32;
                AttributeType attributeType = sAttributeTypes.get(key);
                if (attributeType == null) {
                    attributeType = new AttributeType(Type._Array, subType.value(), 0);
                    sAttributeTypes.put(key, attributeType);
                }
                return attributeType;
            }

            public static AttributeType convertBy(Type type) {
                // Container types have no plain form and return null; the convert*Of methods cover
                // them.
                if (type == Type.Array || type == Type.Map || type == Type.List) {
                    return null;
                }
                int key = type.value();
                AttributeType attributeType = sAttributeTypes.get(key);
                if (attributeType == null) {
                    attributeType = new AttributeType(type.value(), 0, 0);
                    sAttributeTypes.put(key, attributeType);
                }
                return attributeType;
            }

            public static AttributeType convertListOf(Type subType) {
                // Same shift arithmetic as convertArrayOf, with the list type as the shifted
                // value.
                int key = Type._List << subType.value() + 32;
                AttributeType attributeType = sAttributeTypes.get(key);
                if (attributeType == null) {
                    attributeType = new AttributeType(Type._List, subType.value(), 0);
                    sAttributeTypes.put(key, attributeType);
                }
                return attributeType;
            }

            public static AttributeType convertMapOf(Type keyType, Type valueType) {
                // Packs the main type from bit 16 up, the key type in bits 8 to 15 and the value
                // type in bits 0 to 7. For example, key type 1 and value type 2 give (Type._Map <<
                // 16) | 0x102.
                int key = (Type._Map << 16) | (keyType.value() << 8) | valueType.value();
                AttributeType attributeType = sAttributeTypes.get(key);
                if (attributeType == null) {
                    attributeType = new AttributeType(Type._Map, keyType.value(), valueType.value());
                    sAttributeTypes.put(key, attributeType);
                }
                return attributeType;
            }
        }

        /**
         * One value to write, with its offset from the start of its box and its measured byte
         * size.
         */
        static final class ValueEntry {

            Type type;
            Object value;
            int pos, size;

            private ValueEntry(Type type, Object value) {
                this.type = type;
                this.value = value;
            }

            public static ValueEntry of(Type type, Object value) {
                return new ValueEntry(type, value);
            }

        }

        /**
         * Map entry for buildMapData; its key and value become two separate segments.
         */
        public static class KeyValue {

            Object key, value;

            private KeyValue(Object key, Object value) {
                this.key = key;
                this.value = value;
            }

            public static KeyValue of(Object key, Object value) {
                return new KeyValue(key, value);
            }

        }

        /**
         * Collects the values of one attribute and plans their layout; each build method sets the
         * type, appends entries and returns a ValueBox. Entries and the write position add up
         * across calls on the same builder.
         */
        public static class Builder {

            String mEncoding = "UTF-8";
            List<ValueEntry> mValues;
            int mAttribute;
            AttributeType mType;
            int mWritePos;
            int mSize;

            Builder(int attribute, String encoding) {
                mAttribute = attribute;
                // Starts as type None, so a plain build() gives a box with no segment lists.
                mType = AttributeTypes.convertBy(Type.None);
                if (!TextUtils.isEmpty(encoding)) {
                    mEncoding = encoding;
                }
                mValues = new ArrayList<>();
            }

            private void addValue(ValueEntry value) {
                // Each value goes right after the previous one: sizes 4 and 6 give offsets 0 and
                // 4, and mSize ends at 10, always equal to mWritePos.
                value.pos = mWritePos;
                value.size = calculateObjectSize(value.value, mEncoding);
                mSize = mWritePos += value.size;
                mValues.add(value);
            }

            /**
             * Uses reflection, so primitive arrays such as int[] are flattened too, with each
             * element boxed into its own entry.
             */
            private void extractArray(Type type, Object value) {
                int length = Array.getLength(value);
                for (int i = 0; i < length; i++) {
                    addValue(ValueEntry.of(type, Array.get(value, i)));
                }
            }

            public ValueBox build() {
                return new ValueBox(this);
            }

            public ValueBox buildArrayData(Type valueType, Object... value) {
                mType = AttributeTypes.convertArrayOf(valueType);
                for (Object o : value) {
                    // Each argument must be non-null because getClass is called on it. Array
                    // arguments are flattened, so buildArrayData(t, new int[]{1, 2}, 3) yields
                    // three entries.
                    if (o.getClass().isArray()) {
                        extractArray(valueType, o);
                    } else {
                        addValue(ValueEntry.of(valueType, o));
                    }
                }
                return build();
            }

            public ValueBox buildData(Type valueType, Object value) {
                // Creates a new AttributeType instead of using the cache, and the box gets no
                // segment lists.
                mType = new AttributeType(valueType.value(), 0, 0);
                addValue(ValueEntry.of(valueType, value));
                return build();
            }

            public ValueBox buildListData(Type valueType, List value) {
                mType = AttributeTypes.convertListOf(valueType);
                for (Object each : value) {
                    addValue(ValueEntry.of(valueType, each));
                }
                return build();
            }

            public ValueBox buildMapData(Type keyType, Type valueType, KeyValue... value) {
                mType = AttributeTypes.convertMapOf(keyType, valueType);
                // Entries alternate key, value, key, value, so segment 2k is the k-th key and
                // segment 2k+1 is its value.
                for (KeyValue each : value) {
                    addValue(ValueEntry.of(keyType, each.key));
                    addValue(ValueEntry.of(valueType, each.value));
                }
                return build();
            }
        }

        /**
         * mPos is the box's offset inside its package; mSize is the total size of all its entries.
         */
        public int mAttr, mSize, mPos;
        public AttributeType mType;
        public ArrayList<Integer> mSegmentLen, mSegmentPos;

        List<ValueEntry> mValues;

        private ValueBox(Builder builder) {
            mAttr = builder.mAttribute;
            mType = builder.mType;
            mSize = builder.mSize;
            // Segment offsets and lengths are recorded only for Array, Map and List; for other
            // types mSegmentPos and mSegmentLen stay null.
            if (mType.main == Type.Array.value() || mType.main == Type.Map.value() || mType.main == Type.List.value()) {
                mSegmentPos = new ArrayList<>();
                mSegmentLen = new ArrayList<>();
                for (ValueEntry valueEntry : builder.mValues) {
                    mSegmentPos.add(valueEntry.pos);
                    mSegmentLen.add(valueEntry.size);
                }
            }
            // Copies the entry list (not the entries), so later additions to the builder's list do
            // not reach this box.
            mValues = new ArrayList<>(builder.mValues);
        }

        public static Builder create(int attr) {
            return new Builder(attr, null);
        }

        public static Builder create(int attr, String encoding) {
            return new Builder(attr, encoding);
        }

        /**
         * Writes each entry at package offset plus entry offset, so mPos must already be assigned.
         * If write returns a count other than the measured size, ShammWriteDataException is thrown
         * and entries written before it stay in the block.
         */
        final void writeValue(ShmBlock shmBlock) {
            for (int i = 0; i < mValues.size(); i++) {
                ValueEntry each = mValues.get(i);
                shmBlock.setPos(each.pos + mPos);
                if (shmBlock.write(each.value) != each.size) {
                    throw new ShammWriteDataException("写入的数据和计算的数据不符合！");
                }
            }
        }

    }

    /**
     * Several ValueBoxes laid out back to back in one shared block, plus the address and total
     * length needed to describe them in an MQEvent.
     */
    public static final class ValuePackage {

        public static class Builder {

            List<ValueBox> mValueBoxes = new ArrayList<>();
            long mAddress;
            int mId, mCurrentPos, mCapacity, mSize;
            ShmBlock mShmBlock;

            public Builder(long address, int capacity) {
                mAddress = address;
                mCapacity = capacity;
            }

            /**
             * Boxes are placed in call order: boxes of 10 and 8 bytes get mPos 0 and 10, and mSize
             * becomes 18. The box itself is changed, so adding one box to two builders leaves it
             * with the later offset.
             */
            public Builder addValue(ValueBox value) {
                value.mPos = mCurrentPos;
                mValueBoxes.add(value);
                mSize = mCurrentPos += value.mSize;
                return this;
            }

            public ValuePackage toPackage() {
                // The random id only labels a pooled block; it is unused when an address is given.
                mId = new Random().nextInt();
                // A non-zero address writes into existing memory of mCapacity bytes, which must be
                // at least mSize. With address 0 a pooled block of exactly mSize bytes is taken
                // and its address is kept for toEvent.
                if (mAddress != 0) {
                    mShmBlock = read(mAddress, mCapacity);
                } else {
                    mShmBlock = create(mId, mSize);
                    mAddress = mShmBlock.getAddress();
                }
                // All values are written here, before the package object exists; a size mismatch
                // aborts with an exception, so no package is returned.
                for (int i = 0; i < mValueBoxes.size(); i++) {
                    ValueBox each = mValueBoxes.get(i);
                    each.writeValue(mShmBlock);
                }
                return new ValuePackage(this);
            }

        }

        ShmBlock mShmBlock;
        List<ValueBox> mValueBoxes;
        int mLength, mCurrentPos;
        long mAddress;

        private ValuePackage(Builder builder) {
            mCurrentPos = builder.mCurrentPos;
            mAddress = builder.mAddress;
            mValueBoxes = new ArrayList<>(builder.mValueBoxes);
            mLength = builder.mSize;
            mShmBlock = builder.mShmBlock;
        }

        /**
         * Address 0 selects the pooled-block path in toPackage.
         */
        public static Builder newBuilder() {
            return new Builder(0, 0);
        }

        public static Builder newBuilder(long address, int capacity) {
            return new Builder(address, capacity);
        }

        /**
         * Delegates to the block, which toPackage always sets before this constructor runs.
         */
        public final void clear() {
            mShmBlock.clear();
        }

        /**
         * Builds a request for module and command. When the package holds data it attaches the
         * whole block as rawData, from offset 0 for mLength bytes, plus one Data per box with its
         * attribute, type, offset, size and segment lists. An empty package yields an event with
         * neither rawData nor data set.
         */
        public final MQEvent toEvent(int module, int event) {
            MQEvent req = new MQEvent();
            req.target = module;
            req.command = event;
            if (mLength > 0) {
                req.rawData = new ShareMem(mAddress, 0, mLength);
                req.data = new ArrayList<>();
                for (ValueBox each : mValueBoxes) {
                    Data data = new Data();
                    data.attr = each.mAttr;
                    data.type = each.mType;
                    data.dataPos = each.mPos;
                    data.segmentPos = each.mSegmentPos;
                    data.segmentLen = each.mSegmentLen;
                    data.dataSize = each.mSize;
                    req.data.add(data);
                }
            }
            return req;
        }

    }

    /**
     * Bitmap and JCE struct access; each read comes in a form with an explicit pos and a form
     * without one.
     */
    public interface AndroidShmBlockIO {

        Bitmap readBitmap(int len);

        Bitmap readBitmap(int pos, int len);

        <T extends JceStruct> T readJceStruct(int len, Class<T> cls);

        <T extends JceStruct> T readJceStruct(int pos, int len, Class<T> cls);

        int writeBitmap(Bitmap bitmap);

        int writeJceStruct(JceStruct struct);

    }

    /**
     * Primitive and string access. Forms without pos read at the block's current position, which
     * readList depends on. The count that write returns is what calculateObjectSize reports and
     * what writeValue checks against the planned size.
     */
    public interface JavaShmBlockIO {

        boolean readBool();

        boolean readBool(int pos);

        byte readByte();

        byte readByte(int pos);

        char readChar();

        char readChar(int pos);

        double readDouble();

        double readDouble(int pos);

        float readFloat();

        float readFloat(int pos);

        int readInt();

        int readInt(int pos);

        long readLong();

        long readLong(int pos);

        short readShort();

        short readShort(int pos);

        String readString(int len);

        String readString(int pos, int len);

        int write(Object value);

        int writeBool(boolean value);

        int writeByte(byte value);

        int writeChar(char value);

        int writeDouble(double value);

        int writeFloat(float value);

        int writeInt(int value);

        int writeLong(long value);

        int writeShort(short value);

        int writeString(String value);

    }

    /**
     * Full block contract: available, getPos and isUsing decide whether the pool in create may
     * reuse a block, and getAddress supplies the address put into events.
     */
    public interface ShmBlock extends JavaShmBlockIO, AndroidShmBlockIO {

        boolean available();

        int capacity();

        void clear();

        boolean close();

        long getAddress();

        int getPos();

        void setEncoding(String encoding);

        void setPos(int pos);

        boolean isUsing();

    }

}
