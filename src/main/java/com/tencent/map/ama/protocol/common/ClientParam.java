/*
 * Client parameters sent as a JCE struct with five fields at tags 0 to 4: an operation code, two
 * strings and two int flags. The two strings are written only when non-null, and the ints always.
 * display and displaySimple render the same fields in tag order.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ClientParam extends JceStruct implements Cloneable {
    /**
     * Defaults to NONE's code, -1, so a fresh instance writes -1 at tag 0 rather than 0; the field
     * stores the int code, not the ClientOperationType object.
     */
    public int opera = ClientOperationType.NONE.value();
    public String strFr = "";
    public String strUserId = "";

    public int need_link_id = 0;
    static int reserved;

    public int req_from_route_proxy = 0;

    public ClientParam() {
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ClientParam other = (ClientParam) obj;
        // Compares all five serialized fields.
        return (JceUtil.equals(this.opera, other.opera)
                && JceUtil.equals(this.strFr, other.strFr)
                && JceUtil.equals(this.strUserId, other.strUserId)
                && JceUtil.equals(this.need_link_id, other.need_link_id) && JceUtil
                    .equals(this.req_from_route_proxy, other.req_from_route_proxy));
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
        // Tags here must match readFrom; opera, need_link_id and req_from_route_proxy are always
        // written, even at their defaults.
        _os.write(this.opera, 0);
        if (null != this.strFr) {
            _os.write(this.strFr, 1);
        }
        if (null != this.strUserId) {
            _os.write(this.strUserId, 2);
        }
        _os.write(this.need_link_id, 3);
        _os.write(this.req_from_route_proxy, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the current value as the default, so if tag 0 is missing, opera
        // keeps -1 on a fresh instance.
        this.opera = (int) _is.read(this.opera, 0, false);
        this.strFr = _is.readString(1, false);
        this.strUserId = _is.readString(2, false);
        this.need_link_id = (int) _is.read(this.need_link_id, 3, false);
        this.req_from_route_proxy = (int) _is.read(this.req_from_route_proxy, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.opera, "opera");
        _ds.display(this.strFr, "strFr");
        _ds.display(this.strUserId, "strUserId");
        _ds.display(this.need_link_id, "need_link_id");
        _ds.display(this.req_from_route_proxy, "req_from_route_proxy");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but req_from_route_proxy is flagged true, so a separator follows all values
        // except the last.
        _ds.displaySimple(this.opera, true);
        _ds.displaySimple(this.strFr, true);
        _ds.displaySimple(this.strUserId, true);
        _ds.displaySimple(this.need_link_id, true);
        _ds.displaySimple(this.req_from_route_proxy, false);
    }

    public String className() {
        return "common.ClientParam";
    }
}
