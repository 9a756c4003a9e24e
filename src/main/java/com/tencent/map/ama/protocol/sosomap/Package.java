package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Envelope of every map-server request and reply (written by hand from its callers, which are
 * JceRequestHelper and the walk, ride and car route requests): command, encode type, the
 * serialized Header in head, the business struct in busiBuff (deflated when cEncodeType is 3) and
 * extra key/value tags such as the apikey. Tags 0 to 4, 7 and 8 are required.
 */
public final class Package extends JceStruct {
    /**
     * Templates for readFrom: byte arrays for tags 7 and 8, and a one-Tag list for tag 9.
     */
    static byte[] cache_head = new byte[1];
    static byte[] cache_busiBuff = new byte[1];
    static ArrayList<Tag> cache_vTag = new ArrayList<>();
    public short shVer = 0;
    public int eCmd = 0;
    public String strSubCmd = "";
    public int iSeqNo = 0;
    public byte cEncodeType = 0;
    public String sAppId = "";
    public String uin = "";
    public byte[] head = null;
    public byte[] busiBuff = null;
    public ArrayList<Tag> vTag = null;

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4, 7 and 8 are written without null checks, matching the required reads.
        // strSubCmd, head and busiBuff must therefore be non-null before writeTo.
        _os.write(shVer, 0);
        _os.write(eCmd, 1);
        _os.write(strSubCmd, 2);
        _os.write(iSeqNo, 3);
        _os.write(cEncodeType, 4);
        if (null != sAppId)
            _os.write(sAppId, 5);
        if (null != uin)
            _os.write(uin, 6);
        _os.write(head, 7);
        _os.write(busiBuff, 8);
        if (null != vTag)
            _os.write(vTag, 9);
    }

    public void readFrom(JceInputStream _is) {
        // A required tag missing from the input makes the whole read fail.
        shVer = _is.read(shVer, 0, true);
        eCmd = _is.read(eCmd, 1, true);
        strSubCmd = _is.readString(2, true);
        iSeqNo = _is.read(iSeqNo, 3, true);
        cEncodeType = _is.read(cEncodeType, 4, true);
        sAppId = _is.readString(5, false);
        uin = _is.readString(6, false);
        head = _is.read(cache_head, 7, true);
        busiBuff = _is.read(cache_busiBuff, 8, true);
        // Unchecked cast; the element type comes from the Tag held in cache_vTag.
        vTag = (ArrayList<Tag>) _is.read(cache_vTag, 9, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(shVer, "shVer");
        _ds.display(eCmd, "eCmd");
        _ds.display(strSubCmd, "strSubCmd");
        _ds.display(iSeqNo, "iSeqNo");
        _ds.display(cEncodeType, "cEncodeType");
        _ds.display(sAppId, "sAppId");
        _ds.display(uin, "uin");
        _ds.display(head, "head");
        _ds.display(busiBuff, "busiBuff");
        _ds.display(vTag, "vTag");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(shVer, true);
        _ds.displaySimple(eCmd, true);
        _ds.displaySimple(strSubCmd, true);
        _ds.displaySimple(iSeqNo, true);
        _ds.displaySimple(cEncodeType, true);
        _ds.displaySimple(sAppId, true);
        _ds.displaySimple(uin, true);
        _ds.displaySimple(head, true);
        _ds.displaySimple(busiBuff, true);
        _ds.displaySimple(vTag, false);
    }

    public String className() {
        return "sosomap.Package";
    }

    static {
        // The list template must hold one element so the reader knows vTag's element type; keep it
        // non-empty.
        cache_vTag.add(new Tag());
    }
}
