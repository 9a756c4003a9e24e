/*
 * Encodes and decodes a route response message in the Jce tagged binary format. It carries an
 * error number, an info struct, a list of routes, a URL string, a guide struct, a byte-array map
 * and a list of explanation structs. writeTo and readFrom use tags 0 to 3 and 7 to 9, and the
 * static templates give readFrom the types to build. display and displaySimple print the fields in
 * tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class WalkRouteRsp extends JceStruct
        implements Cloneable {
    public int iErrNo;
    public Info info;
    public ArrayList<WalkRoute> vWalkRoute;
    public String strUrl;
    public NavGuideRsp walk_guide_rsp;
    public Map<String, byte[]> trans_data_v2;
    public ArrayList<WalkRouteExplain> explains;

    public WalkRouteRsp() {
        this.iErrNo = 0;
        this.info = null;
        this.vWalkRoute = null;
        this.strUrl = "";
        this.walk_guide_rsp = null;
        this.trans_data_v2 = null;
        this.explains = null;
    }

    /**
     * A null argument gives false; otherwise each of the seven fields is compared through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WalkRouteRsp walkRouteRsp = (WalkRouteRsp)o;
        return (JceUtil.equals(this.iErrNo, walkRouteRsp.iErrNo))
                && (JceUtil.equals(this.info, walkRouteRsp.info))
                && (JceUtil.equals(this.vWalkRoute, walkRouteRsp.vWalkRoute))
                && (JceUtil.equals(this.strUrl, walkRouteRsp.strUrl))
                && (JceUtil.equals(this.walk_guide_rsp, walkRouteRsp.walk_guide_rsp))
                && (JceUtil.equals(this.trans_data_v2, walkRouteRsp.trans_data_v2))
                && (JceUtil.equals(this.explains, walkRouteRsp.explains));
    }

    /**
     * Prints a stack trace and always returns 0, so equal instances always share a hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead.
     */
    @Override
    public Object clone() {
        Object walkRouteRsp = null;
        try {
            walkRouteRsp = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return walkRouteRsp;
    }

    /**
     * Tags 4 to 6 are never written or read here. iErrNo is always written, while the six
     * reference fields are written only when non-null; for example, a default instance writes tags
     * 0 and 3 only.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iErrNo, 0);
        if (this.info != null)
            stream.write(this.info, 1);
        if (this.vWalkRoute != null)
            stream.write(this.vWalkRoute, 2);
        if (this.strUrl != null)
            stream.write(this.strUrl, 3);
        if (this.walk_guide_rsp != null)
            stream.write(this.walk_guide_rsp, 7);
        if (this.trans_data_v2 != null) {
            stream.write(this.trans_data_v2, 8);
        }
        if (this.explains != null) {
            stream.write(this.explains, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // iErrNo is the only tag read with the required flag true, so decoding expects tag 0 to be
        // present. The other tags may be absent.
        this.iErrNo = stream.read(this.iErrNo, 0, true);
        this.info = (Info) stream.read(infoTemplate, 1, false);
        this.vWalkRoute = (ArrayList<WalkRoute>) stream.read(walkRouteTemplate, 2, false);
        this.strUrl = stream.readString(3, false);
        // Tag 7 follows tag 3 directly, matching the numbering in writeTo.
        this.walk_guide_rsp = (NavGuideRsp) stream.read(walkGuideTemplate, 7, false);
        this.trans_data_v2 = (Map) stream.read(transDataTemplate, 8, false);
        this.explains = (ArrayList<WalkRouteExplain>) stream.read(explainTemplate, 9, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iErrNo, "iErrNo");
        displayer.display(this.info, "info");
        displayer.display(this.vWalkRoute, "vWalkRoute");
        displayer.display(this.strUrl, "strUrl");
        displayer.display(this.walk_guide_rsp, "walk_guide_rsp");
        displayer.display(this.trans_data_v2, "trans_data_v2");
        displayer.display(this.explains, "explains");
    }

    @Override
    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.iErrNo, true);
        displayer.displaySimple(this.info, true);
        displayer.displaySimple(this.vWalkRoute, true);
        displayer.displaySimple(this.strUrl, true);
        displayer.displaySimple(this.walk_guide_rsp, true);
        displayer.displaySimple(this.trans_data_v2, true);
        // Last field, so the separator flag is false.
        displayer.displaySimple(this.explains, false);
    }

    @Override
    public String className() {
        return "routesearch.WalkRouteRsp";
    }

    // Prototype values that tell the Jce reader which element types to decode
    static {
        // This block comes before the field declarations below. Those declarations have no
        // initializers, so the values assigned here stay in place once class initialization ends.
        infoTemplate = new Info();
        walkRouteTemplate = new ArrayList<WalkRoute>();
        // The reader takes the element type of vWalkRoute from this one sample route. The sample
        // item in explainTemplate plays the same role for tag 9.
        WalkRoute routeItem = new WalkRoute();
        WalkRouteRsp.walkRouteTemplate.add(routeItem);

        walkGuideTemplate = new NavGuideRsp();

        transDataTemplate = new HashMap<>();
        // The one-byte array marks the map values as byte arrays when tag 8 is decoded.
        byte[] transDataValue = new byte[1];
        transDataValue[0] = 0;
        WalkRouteRsp.transDataTemplate.put("", transDataValue);

        explainTemplate = new ArrayList<>();
        WalkRouteExplain explainItem = new WalkRouteExplain();
        WalkRouteRsp.explainTemplate.add(explainItem);
    }

    /**
     * Shared type samples used only by readFrom; changing them changes how every later response is
     * decoded.
     */
    static Info infoTemplate;
    static ArrayList<WalkRoute> walkRouteTemplate;
    static NavGuideRsp walkGuideTemplate;
    static Map<String, byte[]> transDataTemplate;
    static ArrayList<WalkRouteExplain> explainTemplate;
}
