package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One key/value pair carried in Package.vTag, e.g. "apikey" with the key's bytes (written by hand
 * from its callers).
 */
public final class Tag extends JceStruct {
    /**
     * Byte-array template for reading tag 1.
     */
    static byte[] cache_value = new byte[1];
    public String key = "";
    public byte[] value = null;

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Stores the array itself, not a copy, so later changes to it show up in what is written.
     */
    public void setValue(byte[] value) {
        this.value = value;
    }

    public void writeTo(JceOutputStream _os) {
        // key is always written, matching the required read; value is omitted when null.
        _os.write(key, 0);
        if (null != value)
            _os.write(value, 1);
    }

    public void readFrom(JceInputStream _is) {
        key = _is.readString(0, true);
        value = _is.read(cache_value, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(key, "key");
        _ds.display(value, "value");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(key, true);
        _ds.displaySimple(value, false);
    }

    public String className() {
        return "sosomap.Tag";
    }
}
