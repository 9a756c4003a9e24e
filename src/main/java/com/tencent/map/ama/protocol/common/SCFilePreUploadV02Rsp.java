/*
 * Carries a reply record made of an int error number and four strings (strErrMsg, host, filekey,
 * rdkey), serialized with JCE under tags 0 to 4 in field order. readFrom must use the same tags as
 * writeTo, and on read only tag 0 is required.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCFilePreUploadV02Rsp extends JceStruct implements Cloneable {
    public int nErrNo = 0;
    public String strErrMsg = "";
    public String host = "";
    public String filekey = "";
    public String rdkey = "";

    public SCFilePreUploadV02Rsp() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SCFilePreUploadV02Rsp other = (SCFilePreUploadV02Rsp) obj;
        return (JceUtil.equals(nErrNo, other.nErrNo))
                && (JceUtil.equals(strErrMsg, other.strErrMsg))
                && (JceUtil.equals(host, other.host))
                && (JceUtil.equals(filekey, other.filekey))
                && (JceUtil.equals(rdkey, other.rdkey));
    }

    /**
     * Like Point, it prints a stack trace on each call and returns the constant 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tag 0 is always written. Each string is written only when it is non-null, so a null field is
     * left out of the output rather than sent as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(nErrNo, 0);
        if (null != strErrMsg)
            _os.write(strErrMsg, 1);
        if (null != host)
            _os.write(host, 2);
        if (null != filekey)
            _os.write(filekey, 3);
        if (null != rdkey)
            _os.write(rdkey, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read with required set to true, so input without it makes the read fail, while
        // tags 1 to 4 may be absent.
        nErrNo = _is.read(nErrNo, 0, true);
        strErrMsg = _is.readString(1, false);
        host = _is.readString(2, false);
        filekey = _is.readString(3, false);
        rdkey = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(nErrNo, "nErrNo");
        _ds.display(strErrMsg, "strErrMsg");
        _ds.display(host, "host");
        _ds.display(filekey, "filekey");
        _ds.display(rdkey, "rdkey");
    }

    /**
     * The flag is true for every field except rdkey, the last one.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(nErrNo, true);
        _ds.displaySimple(strErrMsg, true);
        _ds.displaySimple(host, true);
        _ds.displaySimple(filekey, true);
        _ds.displaySimple(rdkey, false);
    }

    public String className() {
        return "common.SCFilePreUploadV02Rsp";
    }

}
