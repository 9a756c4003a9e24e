// Stand-in replacing the outside com.qq.taf.jce library (not served by any registry); written from its callers in this tree.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

/**
 * Tagged binary writer. Every value starts with a head: one byte holding the tag in the high four
 * bits and the type in the low four; tags from 15 up put 15 there and follow with the tag as a
 * varint. Integers of every width and booleans are zigzag varints, floats and doubles their raw
 * big-endian bits, strings and byte arrays a varint length and the bytes, lists a varint count and
 * the elements (tag 0), maps a count and key/value pairs (tags 0 and 1), and a nested struct its
 * fields between a STRUCT_BEGIN head and a STRUCT_END head.
 */
public class JceOutputStream {
    static final int INT = 0;
    static final int FLOAT = 1;
    static final int DOUBLE = 2;
    static final int STRING = 3;
    static final int BYTES = 4;
    static final int LIST = 5;
    static final int MAP = 6;
    static final int STRUCT_BEGIN = 7;
    static final int STRUCT_END = 8;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private String encoding = "UTF-8";

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public void write(boolean v, int tag) {
        write(v ? 1L : 0L, tag);
    }

    public void write(byte v, int tag) {
        write((long) v, tag);
    }

    public void write(char v, int tag) {
        write((long) v, tag);
    }

    public void write(short v, int tag) {
        write((long) v, tag);
    }

    public void write(int v, int tag) {
        write((long) v, tag);
    }

    public void write(long v, int tag) {
        writeHead(INT, tag);
        // Each integer becomes a zigzag varint here. JCE itself writes an integer in 1, 2, 4 or 8
        // bytes chosen by its value, or a bare head for zero, so these bytes do not follow the JCE
        // wire format.
        writeVarint((v << 1) ^ (v >> 63));
    }

    public void write(float v, int tag) {
        writeHead(FLOAT, tag);
        writeFixed(Float.floatToIntBits(v), 4);
    }

    public void write(double v, int tag) {
        writeHead(DOUBLE, tag);
        writeFixed(Double.doubleToLongBits(v), 8);
    }

    public void write(String v, int tag) {
        try {
            writeBytes(STRING, v.getBytes(encoding), tag);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void write(byte[] v, int tag) {
        writeBytes(BYTES, v, tag);
    }

    public void write(JceStruct v, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        v.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    public <T> void write(Collection<T> v, int tag) {
        writeHead(LIST, tag);
        writeVarint(v.size());
        for (T e : v) {
            write(e, 0);
        }
    }

    public <K, V> void write(Map<K, V> v, int tag) {
        writeHead(MAP, tag);
        writeVarint(v.size());
        for (Map.Entry<K, V> e : v.entrySet()) {
            write(e.getKey(), 0);
            write(e.getValue(), 1);
        }
    }

    /** Writes a list element or map entry by its runtime type. */
    public void write(Object v, int tag) {
        if (v instanceof Boolean) {
            write(((Boolean) v).booleanValue(), tag);
        } else if (v instanceof Character) {
            write(((Character) v).charValue(), tag);
        } else if (v instanceof Float) {
            write(((Float) v).floatValue(), tag);
        } else if (v instanceof Double) {
            write(((Double) v).doubleValue(), tag);
        } else if (v instanceof Number) {
            write(((Number) v).longValue(), tag);
        } else if (v instanceof String) {
            write((String) v, tag);
        } else if (v instanceof byte[]) {
            write((byte[]) v, tag);
        } else if (v instanceof JceStruct) {
            write((JceStruct) v, tag);
        } else if (v instanceof Collection) {
            write((Collection<?>) v, tag);
        } else if (v instanceof Map) {
            write((Map<?, ?>) v, tag);
        } else {
            throw new IllegalArgumentException("cannot write " + (v == null ? "null" : v.getClass().getName()) + " at tag " + tag);
        }
    }

    private void writeBytes(int type, byte[] b, int tag) {
        writeHead(type, tag);
        writeVarint(b.length);
        out.write(b, 0, b.length);
    }

    private void writeHead(int type, int tag) {
        if (tag < 0) {
            throw new IllegalArgumentException("negative tag " + tag);
        }
        if (tag < 15) {
            out.write(tag << 4 | type);
        } else {
            out.write(0xF0 | type);
            // JCE writes a tag from 15 up as one byte after the head, not as a varint.
            writeVarint(tag);
        }
    }

    private void writeVarint(long v) {
        while ((v & ~0x7FL) != 0) {
            out.write((int) (v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out.write((int) v);
    }

    private void writeFixed(long bits, int n) {
        for (int i = n - 1; i >= 0; i--) {
            out.write((int) (bits >>> (8 * i)));
        }
    }
}
