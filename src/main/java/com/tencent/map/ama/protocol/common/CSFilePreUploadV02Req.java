/*
 * Carries four file-related values as a JCE struct: a type string, a creation time, a digest
 * string and an info string at tags 0 to 3, which display and displaySimple render as text in the
 * same order. Only filecreatetime is always written; each string is written only when non-null.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSFilePreUploadV02Req extends JceStruct implements Cloneable {
    public String type = "";
    /**
     * Written at tag 1 even when zero; readFrom passes its current value as the default, so a
     * stream without tag 1 leaves it unchanged.
     */
    public long filecreatetime = 0L;
    public String filemd5 = "";
    public String fileinfo = "";

    public CSFilePreUploadV02Req() {
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        CSFilePreUploadV02Req other = (CSFilePreUploadV02Req) obj;
        // Compares all four serialized fields, so two requests that differ only in fileinfo are
        // unequal.
        return (JceUtil.equals(this.type, other.type)
                && JceUtil.equals(this.filecreatetime, other.filecreatetime)
                && JceUtil.equals(this.filemd5, other.filemd5) && JceUtil.equals(
                this.fileinfo, other.fileinfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, which leaves its tag absent; with type null, the first tag in
        // the stream is 1.
        if (null != this.type) {
            _os.write(this.type, 0);
        }
        _os.write(this.filecreatetime, 1);
        if (null != this.filemd5) {
            _os.write(this.filemd5, 2);
        }
        if (null != this.fileinfo) {
            _os.write(this.fileinfo, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads tags in the same ascending order writeTo writes them, and the tag numbers here and
        // there must stay in step.
        this.type = _is.readString(0, false);
        this.filecreatetime = (long) _is.read(this.filecreatetime, 1, false);
        this.filemd5 = _is.readString(2, false);
        this.fileinfo = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.filecreatetime, "filecreatetime");
        _ds.display(this.filemd5, "filemd5");
        _ds.display(this.fileinfo, "fileinfo");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.type, true);
        _ds.displaySimple(this.filecreatetime, true);
        _ds.displaySimple(this.filemd5, true);
        _ds.displaySimple(this.fileinfo, false);
    }

    public String className() {
        return "common.CSFilePreUploadV02Req";
    }
}
