package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request/reply header serialized into Package.head (written by hand from JceRequestHelper, its
 * caller): the client's channel, device, platform, user and version strings under tags 0 to 11,
 * and in a reply the server's Result under tag 12. Every tag is optional; a header without
 * stResult is what JceRequestHelper.parseResponse reports as -1.
 */
public final class Header extends JceStruct {
    /**
     * Shared template telling readFrom which struct type tag 12 holds; it is never the value read.
     */
    static Result cache_stResult = new Result();
    /**
     * Strings default to empty, so a fresh header writes all twelve as empty strings rather than
     * omitting them.
     */
    public String strLC = "";
    public String strImei = "";
    public String strPf = "";
    public String strFr = "";
    public String strUserId = "";
    public String strMobver = "";
    public String strNettp = "";
    public String strImsi = "";
    public String strChannel = "";
    public String strOsVersion = "";
    public String strSoftVersion = "";
    public String strMachineModel = "";
    /**
     * Null by default, so a request omits tag 12.
     */
    public Result stResult = null;

    public void writeTo(JceOutputStream _os) {
        // Null checks let a header read with absent tags be written back without failing. Tag
        // numbers must match the peer's, because renumbering breaks decoding.
        if (null != strLC)
            _os.write(strLC, 0);
        if (null != strImei)
            _os.write(strImei, 1);
        if (null != strPf)
            _os.write(strPf, 2);
        if (null != strFr)
            _os.write(strFr, 3);
        if (null != strUserId)
            _os.write(strUserId, 4);
        if (null != strMobver)
            _os.write(strMobver, 5);
        if (null != strNettp)
            _os.write(strNettp, 6);
        if (null != strImsi)
            _os.write(strImsi, 7);
        if (null != strChannel)
            _os.write(strChannel, 8);
        if (null != strOsVersion)
            _os.write(strOsVersion, 9);
        if (null != strSoftVersion)
            _os.write(strSoftVersion, 10);
        if (null != strMachineModel)
            _os.write(strMachineModel, 11);
        if (null != stResult)
            _os.write(stResult, 12);
    }

    public void readFrom(JceInputStream _is) {
        // Every read is optional, so an absent tag never fails the decode.
        strLC = _is.readString(0, false);
        strImei = _is.readString(1, false);
        strPf = _is.readString(2, false);
        strFr = _is.readString(3, false);
        strUserId = _is.readString(4, false);
        strMobver = _is.readString(5, false);
        strNettp = _is.readString(6, false);
        strImsi = _is.readString(7, false);
        strChannel = _is.readString(8, false);
        strOsVersion = _is.readString(9, false);
        strSoftVersion = _is.readString(10, false);
        strMachineModel = _is.readString(11, false);
        stResult = (Result) _is.read(cache_stResult, 12, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(strLC, "strLC");
        _ds.display(strImei, "strImei");
        _ds.display(strPf, "strPf");
        _ds.display(strFr, "strFr");
        _ds.display(strUserId, "strUserId");
        _ds.display(strMobver, "strMobver");
        _ds.display(strNettp, "strNettp");
        _ds.display(strImsi, "strImsi");
        _ds.display(strChannel, "strChannel");
        _ds.display(strOsVersion, "strOsVersion");
        _ds.display(strSoftVersion, "strSoftVersion");
        _ds.display(strMachineModel, "strMachineModel");
        _ds.display(stResult, "stResult");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // true appends a separator; the last field passes false so the output ends without one.
        _ds.displaySimple(strLC, true);
        _ds.displaySimple(strImei, true);
        _ds.displaySimple(strPf, true);
        _ds.displaySimple(strFr, true);
        _ds.displaySimple(strUserId, true);
        _ds.displaySimple(strMobver, true);
        _ds.displaySimple(strNettp, true);
        _ds.displaySimple(strImsi, true);
        _ds.displaySimple(strChannel, true);
        _ds.displaySimple(strOsVersion, true);
        _ds.displaySimple(strSoftVersion, true);
        _ds.displaySimple(strMachineModel, true);
        _ds.displaySimple(stResult, false);
    }

    public String className() {
        return "sosomap.Header";
    }
}
