package com.symetor.hce.PBOCHCE.xml;

import android.content.Context;

import com.symetor.hce.PBOCHCE.bean.CommandResponse;
import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.Response1001;
import com.symetor.hce.PBOCHCE.bean.Response1002;
import com.symetor.hce.PBOCHCE.bean.Response1003;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.Triple3DesUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 解析TSM的XML应答：报文头的状态码/说明，报文体的字段与密钥列表（密钥值以网络3DES密钥加密）
 */
public class XmlProcessor {

    public Response1001 process1OO1(String xml) throws Exception {
        Document doc = parse(xml);
        Response1001 r = fill(doc, new Response1001());
        r.setPanInsCode(body(doc, "PanInsCode"));
        return r;
    }

    public Response1002 process1OO2(String xml) throws Exception {
        Document doc = parse(xml);
        Response1002 r = fill(doc, new Response1002());
        r.setDpan(body(doc, "DPan"));
        r.setProcessId(body(doc, "ProcessId"));
        return r;
    }

    public Response1003 process1OO3(String xml) throws Exception {
        Document doc = parse(xml);
        Response1003 r = fill(doc, new Response1003());
        r.setpCardInfo(body(doc, "PCardInfo"));
        r.setHceKey(body(doc, "HceKey"));
        return r;
    }

    public Response1004 process1OO4(String xml) throws Exception {
        return fill(parse(xml), new Response1004());
    }

    public CommandResponse processCommandResponse(String xml) throws Exception {
        return fill(parse(xml), new CommandResponse());
    }

    /** 查询账户信息应答中的发卡机构代码 */
    public String processBranchId(String xml) throws Exception {
        Document doc = parse(xml);
        CommandResponse r = fill(doc, new CommandResponse());
        if (!"0000".equals(r.getStatusCode())) {
            throw new Exception(r.getStatusInfo());
        }
        return body(doc, "PanInsCode");
    }

    /** 按设备卡号查询的账户信息 */
    public MineCard processCardInfo(String xml) throws Exception {
        Document doc = parse(xml);
        CommandResponse r = fill(doc, new CommandResponse());
        if (!"0000".equals(r.getStatusCode())) {
            throw new Exception(r.getStatusInfo());
        }
        MineCard card = new MineCard();
        card.setdPan(body(doc, "DPan"));
        card.setfPan(body(doc, "FPan"));
        card.setValidDate(body(doc, "ValidDate"));
        card.setCardStatus(body(doc, "CardStatus"));
        return card;
    }

    /** HCE001 应答中的限次密钥 */
    public List<HCEKey> processKeys(Context context, String xml, String dpan) throws Exception {
        Document doc = parse(xml);
        CommandResponse r = fill(doc, new CommandResponse());
        if (!"0000".equals(r.getStatusCode())) {
            return null;
        }
        Triple3DesUtils des = new Triple3DesUtils();
        des.init(context);
        try {
            List<HCEKey> keys = new ArrayList<>();
            NodeList nodes = doc.getElementsByTagName("Key");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                HCEKey key = new HCEKey();
                key.setCardNo(dpan);
                key.setAtc(text(e, "Atc"));
                key.setKey(des.TripleDesDecrypt(text(e, "Value"), "UTF-8"));
                key.setGenTime(text(e, "GenTime"));
                key.setExpireTime(Long.parseLong(text(e, "ExpireTime")));
                keys.add(key);
            }
            return keys;
        } finally {
            des.clear();
        }
    }

    /** HCE002 应答：按卡分组的HCE密钥与二维码/闪付密钥 */
    public ShouldUpdateDapnBean.CCBKeys processKeysNew(Context context, String xml) throws Exception {
        Document doc = parse(xml);
        CommandResponse r = fill(doc, new CommandResponse());
        if (!"0000".equals(r.getStatusCode())) {
            return null;
        }
        Triple3DesUtils des = new Triple3DesUtils();
        des.init(context);
        try {
            ShouldUpdateDapnBean.CCBKeys keys = new ShouldUpdateDapnBean.CCBKeys();
            NodeList nodes = doc.getElementsByTagName("Key");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                String type = text(e, "Type");
                String value = des.TripleDesDecrypt(text(e, "Value"), "UTF-8");
                if ("QR".equals(type) || "LIGHT".equals(type)) {
                    QR_LIGHTKeyModel m = new QR_LIGHTKeyModel();
                    m.CARD_NO = text(e, "DPan");
                    m.ATC = text(e, "Atc");
                    m.LUK_INDEX = text(e, "Index");
                    m.LUK = HandleData.HexString2Bytes(value);
                    m.LUK_DISPERSION = text(e, "GenTime");
                    m.EX_DATE = text(e, "ExpireTime");
                    m.USAGE_COUNT = 0;
                    keys.qr_light_keys.add(m);
                } else {
                    HCEKey key = new HCEKey();
                    key.setCardNo(text(e, "DPan"));
                    key.setAtc(text(e, "Atc"));
                    key.setKey(value);
                    key.setGenTime(text(e, "GenTime"));
                    key.setExpireTime(Long.parseLong(text(e, "ExpireTime")));
                    keys.hceKeyList.add(key);
                }
            }
            return keys;
        } finally {
            des.clear();
        }
    }

    private static Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    private static <T extends CommandResponse> T fill(Document doc, T r) {
        Element head = first(doc.getDocumentElement(), "Head");
        r.setStatusCode(text(head, "StatusCode"));
        r.setStatusInfo(text(head, "StatusInfo"));
        return r;
    }

    private static String body(Document doc, String name) {
        return text(first(doc.getDocumentElement(), "Body"), name);
    }

    private static Element first(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element parent, String name) {
        Element e = first(parent, name);
        return e == null ? null : e.getTextContent();
    }
}
