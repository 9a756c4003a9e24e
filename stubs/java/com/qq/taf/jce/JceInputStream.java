// Stand-in replacing the outside com.qq.taf.jce library (not served by any registry); written from its callers in this tree.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reader for the format JceOutputStream writes. Fields are looked up by tag in ascending order:
 * lower tags that nobody asks for are skipped, and a tag that is not there leaves the stream where
 * it was. An absent tag throws when the caller marks it required; otherwise a number keeps the
 * value passed in and a string, byte array, struct, list or map reads as null. Lists, maps and
 * structs are decoded after the template passed in (a list's or map's first entry gives the types).
 */
public class JceInputStream {
    private final byte[] buf;
    private int pos;
    private String encoding = "UTF-8";
    /** Type of the field whose head findTag has just consumed. */
    private int type;

    public JceInputStream(byte[] buf) {
        this.buf = buf;
    }

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    public boolean read(boolean v, int tag, boolean required) {
        return read(v ? 1L : 0L, tag, required) != 0;
    }

    public byte read(byte v, int tag, boolean required) {
        return (byte) read((long) v, tag, required);
    }

    public short read(short v, int tag, boolean required) {
        return (short) read((long) v, tag, required);
    }

    public int read(int v, int tag, boolean required) {
        return (int) read((long) v, tag, required);
    }

    public long read(long v, int tag, boolean required) {
        if (!findTag(tag, required, JceOutputStream.INT)) {
            return v;
        }
        // Numbers are zigzag varints here, so 6 reads as 3 and 1 as -1. Real Jce writes numbers
        // big-endian in 1, 2, 4 or 8 bytes, so its data does not decode with this stub.
        long z = readVarint();
        return (z >>> 1) ^ -(z & 1);
    }

    public float read(float v, int tag, boolean required) {
        return findTag(tag, required, JceOutputStream.FLOAT) ? Float.intBitsToFloat((int) readFixed(4)) : v;
    }

    public double read(double v, int tag, boolean required) {
        return findTag(tag, required, JceOutputStream.DOUBLE) ? Double.longBitsToDouble(readFixed(8)) : v;
    }

    public String readString(int tag, boolean required) {
        if (!findTag(tag, required, JceOutputStream.STRING)) {
            return null;
        }
        try {
            return new String(take(readLength()), encoding);
        } catch (UnsupportedEncodingException e) {
            throw new JceDecodeException("unsupported encoding " + encoding);
        }
    }

    public byte[] read(byte[] v, int tag, boolean required) {
        return findTag(tag, required, JceOutputStream.BYTES) ? take(readLength()) : null;
    }

    public JceStruct read(JceStruct template, int tag, boolean required) {
        if (!findTag(tag, required, JceOutputStream.STRUCT_BEGIN)) {
            return null;
        }
        JceStruct s = template.newInit();
        s.readFrom(this);
        skipToStructEnd();
        return s;
    }

    /** Reads a list, a map, or a boxed value shaped like the template. */
    public Object read(Object template, int tag, boolean required) {
        if (template instanceof Boolean) {
            return read(((Boolean) template).booleanValue(), tag, required);
        } else if (template instanceof Byte) {
            return read(((Byte) template).byteValue(), tag, required);
        } else if (template instanceof Short) {
            return read(((Short) template).shortValue(), tag, required);
        } else if (template instanceof Integer) {
            return read(((Integer) template).intValue(), tag, required);
        } else if (template instanceof Long) {
            return read(((Long) template).longValue(), tag, required);
        } else if (template instanceof Float) {
            return read(((Float) template).floatValue(), tag, required);
        } else if (template instanceof Double) {
            return read(((Double) template).doubleValue(), tag, required);
        } else if (template instanceof String) {
            return readString(tag, required);
        } else if (template instanceof byte[]) {
            return read((byte[]) template, tag, required);
        } else if (template instanceof JceStruct) {
            return read((JceStruct) template, tag, required);
        } else if (template instanceof List) {
            return readList((List<?>) template, tag, required);
        } else if (template instanceof Map) {
            return readMap((Map<?, ?>) template, tag, required);
        }
        throw new JceDecodeException("no reader for template " + (template == null ? "null" : template.getClass().getName()) + " at tag " + tag);
    }

    private List<Object> readList(List<?> template, int tag, boolean required) {
        if (!findTag(tag, required, JceOutputStream.LIST)) {
            return null;
        }
        if (template.isEmpty()) {
            throw new JceDecodeException("list template without element at tag " + tag);
        }
        // The count is a bare varint here; real Jce writes it as an int field with tag 0.
        int n = readLength();
        List<Object> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(read(template.get(0), 0, true));
        }
        return list;
    }

    private Map<Object, Object> readMap(Map<?, ?> template, int tag, boolean required) {
        if (!findTag(tag, required, JceOutputStream.MAP)) {
            return null;
        }
        if (template.isEmpty()) {
            throw new JceDecodeException("map template without entry at tag " + tag);
        }
        Map.Entry<?, ?> t = template.entrySet().iterator().next();
        int n = readLength();
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < n; i++) {
            Object k = read(t.getKey(), 0, true);
            map.put(k, read(t.getValue(), 1, true));
        }
        return map;
    }

    /**
     * Moves to the head of the given tag, skipping lower tags, and consumes it. Returns false, with
     * nothing consumed, when the struct or the data ends or a higher tag comes first.
     */
    private boolean findTag(int tag, boolean required, int expectedType) {
        while (pos < buf.length) {
            int start = pos;
            int t = readHead();
            if (type == JceOutputStream.STRUCT_END || t > tag) {
                pos = start;
                break;
            }
            if (t == tag) {
                if (type != expectedType) {
                    throw new JceDecodeException("tag " + tag + " has type " + type + ", expected " + expectedType);
                }
                return true;
            }
            skipField(type);
        }
        if (required) {
            throw new JceDecodeException("required tag " + tag + " is absent");
        }
        return false;
    }

    private void skipToStructEnd() {
        while (true) {
            readHead();
            if (type == JceOutputStream.STRUCT_END) {
                return;
            }
            skipField(type);
        }
    }

    private void skipField(int type) {
        switch (type) {
            case JceOutputStream.INT:
                readVarint();
                break;
            case JceOutputStream.FLOAT:
                take(4);
                break;
            case JceOutputStream.DOUBLE:
                take(8);
                break;
            case JceOutputStream.STRING:
            case JceOutputStream.BYTES:
                take(readLength());
                break;
            case JceOutputStream.LIST:
            case JceOutputStream.MAP:
                long n = readLength() * (type == JceOutputStream.MAP ? 2L : 1L);
                for (long i = 0; i < n; i++) {
                    readHead();
                    skipField(this.type);
                }
                break;
            case JceOutputStream.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            default:
                throw new JceDecodeException("unknown type " + type + " at offset " + pos);
        }
    }

    /** Consumes a head, sets type and returns the tag. */
    private int readHead() {
        int b = next() & 0xFF;
        type = b & 0x0F;
        int tag = b >> 4;
        // A tag of 15 or more continues as a varint here; real Jce reads exactly one more byte.
        return tag < 15 ? tag : (int) readVarint();
    }

    private int readLength() {
        long n = readVarint();
        if (n < 0 || n > buf.length - pos) {
            throw new JceDecodeException("length " + n + " beyond the data at offset " + pos);
        }
        return (int) n;
    }

    private long readVarint() {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = next();
            v |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return v;
            }
        }
        throw new JceDecodeException("varint too long at offset " + pos);
    }

    private long readFixed(int n) {
        long v = 0;
        for (byte b : take(n)) {
            v = v << 8 | (b & 0xFF);
        }
        return v;
    }

    private byte next() {
        if (pos >= buf.length) {
            throw new JceDecodeException("data ends at offset " + pos);
        }
        return buf[pos++];
    }

    private byte[] take(int n) {
        if (n > buf.length - pos) {
            throw new JceDecodeException("data ends at offset " + buf.length + ", " + n + " more bytes wanted");
        }
        byte[] b = new byte[n];
        System.arraycopy(buf, pos, b, 0, n);
        pos += n;
        return b;
    }
}
