// Stand-in replacing the outside com.qq.taf.jce library (not served by any registry); written from its callers in this tree.
package com.qq.taf.jce;

/**
 * Base of the generated protocol structs. A struct writes its fields by tag in writeTo and reads
 * them back in readFrom; the stream classes do the encoding.
 */
public abstract class JceStruct {

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /** Multi-line dump with field names; structs that have fields override it. */
    public void display(StringBuilder sb, int level) {
    }

    /** One-line dump without field names. */
    public void displaySimple(StringBuilder sb, int level) {
    }

    public String className() {
        return getClass().getSimpleName();
    }

    /** A fresh instance of the same struct, used by the reader to decode nested values. */
    public JceStruct newInit() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("cannot create " + getClass().getName() + ": " + e);
        }
    }

    public byte[] toByteArray() {
        return toByteArray("UTF-8");
    }

    public byte[] toByteArray(String encoding) {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        writeTo(os);
        return os.toByteArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
