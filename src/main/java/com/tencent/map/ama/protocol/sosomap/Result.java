package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Outcome the server puts in Header.stResult: iErrCode 0 means the business struct in the
 * package can be read (written by hand from JceRequestHelper, its caller).
 */
public final class Result extends JceStruct {
    public int iErrCode = 0;
    public String strErrDesc = "";

    public void writeTo(JceOutputStream _os) {
        // Always written, since readFrom requires tag 0.
        _os.write(iErrCode, 0);
        if (null != strErrDesc)
            _os.write(strErrDesc, 1);
    }

    public void readFrom(JceInputStream _is) {
        iErrCode = _is.read(iErrCode, 0, true);
        // Optional on read. writeTo skips a null description, so an absent one stays absent on a
        // round trip.
        strErrDesc = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iErrCode, "iErrCode");
        _ds.display(strErrDesc, "strErrDesc");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iErrCode, true);
        _ds.displaySimple(strErrDesc, false);
    }

    public String className() {
        return "sosomap.Result";
    }
}
