// Stand-in for the card issuer's TSM (HCE card issuing server): answers the XML messages of the bank SDK's TSMRequest
// (form fields txCode and xml, the answer's XML in the envelope's data) from its stores: bank accounts (hceAccounts),
// issued device cards (hceTsmCards), issued limited-use keys (hceTsmKeys) and SMS codes sent (hceSms). It checks the
// holder's data, sends and checks SMS codes, issues a device card number and its personalisation data, verifies the
// card's application cryptogram with the key it issued and issues the next keys, and registers/deregisters cards.
// "/CCBHCE/sms" is the phone's inbox: the latest code sent to a phone number.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

public final class HceTsmHandler implements Api.Handler {
    /** Shared with the app's JHDBHelper network key: placeholder values, not real keys. */
    private static final byte[] NETWORK_KEY = "YOUR_HCE_3DES_KEY_24BYTE".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] NETWORK_IV = "YOUR_IV_".getBytes(StandardCharsets.US_ASCII);
    /** Keys issued per update, for consecutive ATCs. */
    private static final int KEYS_PER_UPDATE = 5;
    private static final String PDOL = "9F66049F02069F03069F1A025F2A029A039C019F3704";
    private static final String IAD = "07010103A00000";
    private static final String AIP = "7C00";
    private static final String[][] AC_DATA = {{"9F02", "6"}, {"9F03", "6"}, {"9F1A", "2"}, {"5F2A", "2"},
            {"9A", "3"}, {"9C", "1"}, {"9F37", "4"}};
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        if ("inbox".equals(route.get("action").getAsString())) {
            String phone = str(params, "phone");
            JsonArray sms = store.get("hceSms").getAsJsonArray();
            for (int i = sms.size() - 1; i >= 0; i--) {
                JsonObject m = sms.get(i).getAsJsonObject();
                if (m.get("phone").getAsString().equals(phone)) {
                    return Api.envelope(0, "success", m, "data");
                }
            }
            return Api.envelope(-1, "没有短信", JsonNull.INSTANCE, "data");
        }
        try {
            String txCode = str(params, "txCode");
            Element body = first(parse(str(params, "xml")).getDocumentElement(), "Body");
            Map<String, String> out = new LinkedHashMap<>();
            String[] status = handle(txCode, body, store, out);
            return Api.envelope(0, "success", new JsonPrimitive(reply(txCode, status[0], status[1], out)), "data");
        } catch (Exception e) {
            return Api.envelope(0, "success", new JsonPrimitive(reply(str(params, "txCode"), "E999", String.valueOf(e), new HashMap<>())), "data");
        }
    }

    private String[] handle(String txCode, Element body, Map<String, JsonElement> store, Map<String, String> out) throws Exception {
        switch (txCode) {
            case "ICMP01": { // identity check
                JsonObject acc = account(store, text(body, "FPan"));
                if (acc == null) return fail("E001", "卡号不存在");
                boolean credit = "2".equals(str(acc, "cardType"));
                if (!str(acc, "cardType").equals(text(body, "CardType"))) return fail("E002", "卡片类型不符");
                if (credit ? !(str(acc, "phone").equals(text(body, "PhoneNo")) && str(acc, "cvv2").equals(text(body, "Cvv2"))
                        && expiryMatches(acc, text(body, "ValidDate")))
                        : !str(acc, "idNo").equals(text(body, "IdNo"))) {
                    return fail("E002", "身份信息不符");
                }
                out.put("PanInsCode", str(acc, "panInsCode"));
                return ok();
            }
            case "ICMP06": { // send an SMS code to the account's phone
                JsonObject acc = account(store, text(body, "FPan"));
                if (acc == null) acc = accountByPhone(store, text(body, "PhoneNo"));
                if (acc == null) return fail("E001", "卡号不存在");
                JsonObject sms = new JsonObject();
                sms.addProperty("phone", str(acc, "phone"));
                sms.addProperty("fpan", str(acc, "fpan"));
                sms.addProperty("code", String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
                sms.addProperty("time", System.currentTimeMillis());
                sms.addProperty("state", "sent");
                store.get("hceSms").getAsJsonArray().add(sms);
                return ok();
            }
            case "ICMP07": { // check the latest code of the card
                JsonObject sms = latestSms(store, text(body, "FPan"));
                if (sms == null || !"sent".equals(str(sms, "state"))) return fail("E003", "请先获取验证码");
                if (System.currentTimeMillis() - sms.get("time").getAsLong() > 5 * 60 * 1000L) return fail("E003", "验证码已过期");
                if (!str(sms, "code").equals(text(body, "SmsCode"))) return fail("E003", "验证码错误");
                sms.addProperty("state", "verified");
                return ok();
            }
            case "ICMP02": { // application: a device card number for a verified account
                JsonObject acc = account(store, text(body, "FPan"));
                if (acc == null) return fail("E001", "卡号不存在");
                JsonObject sms = latestSms(store, str(acc, "fpan"));
                String trust = text(body, "TrustCode");
                boolean trusted = trust != null && !trust.isEmpty() && trust.equals(str(acc, "trustCode"));
                if (!trusted && (sms == null || !"verified".equals(str(sms, "state")))) return fail("E003", "短信验证未通过");
                if (sms != null) sms.addProperty("state", "used");
                String dpan = newDpan(store, str(acc, "fpan"));
                JsonObject card = new JsonObject();
                card.addProperty("dpan", dpan);
                card.addProperty("fpan", str(acc, "fpan"));
                card.addProperty("processId", "P" + System.currentTimeMillis() + RANDOM.nextInt(1000));
                card.addProperty("status", "00");
                card.addProperty("kind", "2".equals(str(acc, "cardType")) ? "02" : "01");
                card.addProperty("expiry", str(acc, "expiry"));
                card.addProperty("lastAtc", "0000");
                card.addProperty("userP6Id", text(body, "UserP6Id"));
                store.get("hceTsmCards").getAsJsonArray().add(card);
                out.put("DPan", dpan);
                out.put("ProcessId", str(card, "processId"));
                return ok();
            }
            case "ICMP03": { // load: personalisation data and the first key, encrypted with the network key
                JsonObject card = card(store, text(body, "DPan"));
                if (card == null || !str(card, "processId").equals(text(body, "ProcessId"))) return fail("E004", "申请流水不存在");
                JsonObject acc = account(store, str(card, "fpan"));
                String dpan = str(card, "dpan");
                String firstKey = issueKeys(store, dpan, 1, 1)[0];
                JsonObject k = findKey(store, dpan, "0001");
                out.put("PCardInfo", encrypt(personalData(card, acc)));
                out.put("HceKey", encrypt("0001#" + firstKey + "#" + str(k, "genTime") + "#" + str(k, "expire")));
                return ok();
            }
            case "HCE001": { // key update proven by an online cryptogram
                JsonObject card = card(store, text(body, "DPan"));
                if (card == null) return fail("E004", "卡片不存在");
                Map<String, String> f55 = tlv(text(body, "Field55"));
                String atc = f55.get("9F36");
                JsonObject key = atc == null ? null : findKey(store, str(card, "dpan"), atc);
                if (key == null) return fail("E005", "密钥不存在");
                byte[] expected = mac(hex(str(key, "luk")), cryptogramInput(f55));
                if (!Arrays.equals(expected, hex(f55.get("9F26")))) return fail("E005", "应用密文校验失败");
                card.addProperty("lastAtc", atc);
                int next = Integer.parseInt(atc, 16) + 1;
                issueKeys(store, str(card, "dpan"), next, KEYS_PER_UPDATE);
                out.put("Keys", keysXml(store, str(card, "dpan"), next, KEYS_PER_UPDATE, "HCE"));
                return ok();
            }
            case "HCE002": { // key update for the listed active cards, from the ATC after the last verified one
                StringBuilder xml = new StringBuilder();
                NodeList cards = body.getElementsByTagName("Card");
                for (int i = 0; i < cards.getLength(); i++) {
                    Element c = (Element) cards.item(i);
                    JsonObject card = card(store, text(c, "DPan"));
                    if (card == null || !"01".equals(str(card, "status"))) continue;
                    int next = Integer.parseInt(str(card, "lastAtc"), 16) + 1;
                    issueKeys(store, str(card, "dpan"), next, KEYS_PER_UPDATE);
                    xml.append(keysXml(store, str(card, "dpan"), next, KEYS_PER_UPDATE, text(c, "Type")));
                }
                if (xml.length() == 0) return fail("E004", "没有可更新的卡片");
                out.put("Keys", xml.toString());
                return ok();
            }
            case "ICMP04": { // result: step 3 opened, step 4 deregistered
                JsonObject card = card(store, text(body, "DPan"));
                if (card == null) return fail("ECC01", "账户已注销");
                String step = text(body, "Step");
                if ("3".equals(step)) {
                    card.addProperty("status", "01");
                } else if ("4".equals(step)) {
                    if ("04".equals(str(card, "status"))) return fail("ECC01", "账户已注销");
                    card.addProperty("status", "04");
                } else {
                    return fail("E006", "未知的操作步骤");
                }
                return ok();
            }
            case "ICMP05": { // account of a device card
                JsonObject card = card(store, text(body, "DPan"));
                if (card == null) return fail("E004", "卡片不存在");
                out.put("DPan", str(card, "dpan"));
                out.put("FPan", str(card, "fpan"));
                out.put("ValidDate", str(card, "expiry"));
                out.put("CardStatus", str(card, "status"));
                return ok();
            }
            case "ICMP10": { // issuer of a device card
                JsonObject card = card(store, text(body, "DPan"));
                JsonObject acc = card == null ? null : account(store, str(card, "fpan"));
                if (acc == null) return fail("E004", "卡片不存在");
                out.put("PanInsCode", str(acc, "panInsCode"));
                return ok();
            }
            default:
                return fail("E998", "不支持的交易 " + txCode);
        }
    }

    private static String[] ok() {
        return new String[]{"0000", "交易成功"};
    }

    private static String[] fail(String code, String info) {
        return new String[]{code, info};
    }

    private static boolean expiryMatches(JsonObject acc, String mmyy) {
        String e = str(acc, "expiry"); // YYMMDD
        return mmyy != null && mmyy.length() == 4 && (e.substring(2, 4) + e.substring(0, 2)).equals(mmyy)
                || (mmyy != null && mmyy.equals(e.substring(0, 4)));
    }

    /** Personalisation lines "tag|decimal length|hex value" as the SDK's loader reads them. */
    private static String personalData(JsonObject card, JsonObject acc) {
        String dpan = str(card, "dpan");
        String expiry = str(card, "expiry");
        String track2 = dpan + "D" + expiry.substring(0, 4) + "2200000000000";
        if (track2.length() % 2 != 0) track2 += "F";
        String pan = dpan.length() % 2 == 0 ? dpan : dpan + "F";
        String fpan = str(card, "fpan");
        if (fpan.length() % 2 != 0) fpan += "F";
        boolean credit = "02".equals(str(card, "kind"));
        String[][] tags = {
                {"57", track2}, {"5A", pan}, {"5F20", ascii(str(acc, "holder"))}, {"5F24", expiry},
                {"8E", "000000000000000042031E031F00"}, {"5F34", "01"}, {"5F28", "0156"}, {"9F51", "0156"},
                {"9F52", "C0"}, {"9F6C", "0000"}, {"9F68", "00"}, {"9F5D", "000000050000"},
                {"4F", credit ? "A000000333010102" : "A000000333010101"}, {"82", AIP},
                {"50", ascii(credit ? "PBOC CREDIT" : "PBOC DEBIT")}, {"9F10", IAD}, {"9F38", PDOL},
                {"9F6B", "000000100000"}, {"DFCC", fpan}};
        StringBuilder sb = new StringBuilder("[1]");
        for (String[] t : tags) {
            sb.append("\r\n").append(t[0]).append('|').append(t[1].length() / 2).append('|').append(t[1]);
        }
        return sb.toString();
    }

    /** New random keys for consecutive ATCs, replacing the card's unused ones; returns their hex values. */
    private static String[] issueKeys(Map<String, JsonElement> store, String dpan, int fromAtc, int count) {
        JsonArray all = store.get("hceTsmKeys").getAsJsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement e : all) {
            JsonObject k = e.getAsJsonObject();
            if (!(str(k, "dpan").equals(dpan) && Integer.parseInt(str(k, "atc"), 16) >= fromAtc)) kept.add(k);
        }
        Calendar cal = Calendar.getInstance();
        String genTime = new SimpleDateFormat("yyMMddHHmm", Locale.US).format(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 7);
        String expire = new SimpleDateFormat("yyMMddHH", Locale.US).format(cal.getTime());
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            byte[] luk = new byte[16];
            RANDOM.nextBytes(luk);
            values[i] = toHex(luk);
            JsonObject k = new JsonObject();
            k.addProperty("dpan", dpan);
            k.addProperty("atc", String.format(Locale.US, "%04X", fromAtc + i));
            k.addProperty("luk", values[i]);
            k.addProperty("genTime", genTime);
            k.addProperty("expire", expire);
            kept.add(k);
        }
        store.put("hceTsmKeys", kept);
        return values;
    }

    private static String keysXml(Map<String, JsonElement> store, String dpan, int fromAtc, int count, String type) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            JsonObject k = findKey(store, dpan, String.format(Locale.US, "%04X", fromAtc + i));
            sb.append("<Key><DPan>").append(dpan).append("</DPan><Type>").append(type == null ? "HCE" : type)
                    .append("</Type><Atc>").append(str(k, "atc")).append("</Atc><Index>").append(i + 1)
                    .append("</Index><Value>").append(encrypt(str(k, "luk"))).append("</Value><GenTime>")
                    .append(str(k, "genTime")).append("</GenTime><ExpireTime>").append(str(k, "expire")).append("</ExpireTime></Key>");
        }
        return sb.toString();
    }

    private static JsonObject findKey(Map<String, JsonElement> store, String dpan, String atc) {
        for (JsonElement e : store.get("hceTsmKeys").getAsJsonArray()) {
            JsonObject k = e.getAsJsonObject();
            if (str(k, "dpan").equals(dpan) && Integer.parseInt(str(k, "atc"), 16) == Integer.parseInt(atc, 16)) return k;
        }
        return null;
    }

    /** A device card number: the account's 6-digit bin, "99", 7 digits, Luhn check digit. */
    private static String newDpan(Map<String, JsonElement> store, String fpan) {
        while (true) {
            String body = fpan.substring(0, 4) + "99" + String.format(Locale.US, "%09d", RANDOM.nextInt(1000000000));
            int sum = 0;
            for (int i = 0; i < body.length(); i++) {
                int d = body.charAt(body.length() - 1 - i) - '0';
                if (i % 2 == 0) {
                    d *= 2;
                    if (d > 9) d -= 9;
                }
                sum += d;
            }
            String dpan = body + ((10 - sum % 10) % 10);
            if (card(store, dpan) == null) return dpan;
        }
    }

    private static byte[] cryptogramInput(Map<String, String> f55) {
        StringBuilder sb = new StringBuilder();
        for (String[] d : AC_DATA) {
            String v = f55.get(d[0]);
            if (v == null || v.isEmpty()) {
                char[] zeros = new char[Integer.parseInt(d[1]) * 2];
                Arrays.fill(zeros, '0');
                v = new String(zeros);
            }
            sb.append(v);
        }
        sb.append(f55.getOrDefault("82", "")).append(f55.getOrDefault("9F36", "")).append(f55.getOrDefault("9F10", ""));
        return hex(sb.toString());
    }

    /** ISO 9797-1 MAC algorithm 3, padding method 2, 16-byte key (as the card computes it). */
    private static byte[] mac(byte[] key, byte[] data) throws Exception {
        int len = (data.length / 8 + 1) * 8;
        byte[] padded = Arrays.copyOf(data, len);
        padded[data.length] = (byte) 0x80;
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        SecretKeySpec left = new SecretKeySpec(Arrays.copyOfRange(key, 0, 8), "DES");
        SecretKeySpec right = new SecretKeySpec(Arrays.copyOfRange(key, 8, 16), "DES");
        byte[] block = new byte[8];
        des.init(Cipher.ENCRYPT_MODE, left);
        for (int i = 0; i < len; i += 8) {
            for (int j = 0; j < 8; j++) block[j] ^= padded[i + j];
            block = des.doFinal(block);
        }
        des.init(Cipher.DECRYPT_MODE, right);
        block = des.doFinal(block);
        des.init(Cipher.ENCRYPT_MODE, left);
        return des.doFinal(block);
    }

    /** Tag-length-value hex (one level) into tag -> value hex. */
    private static Map<String, String> tlv(String hex) {
        Map<String, String> out = new HashMap<>();
        int i = 0;
        while (hex != null && i + 4 <= hex.length()) {
            int first = Integer.parseInt(hex.substring(i, i + 2), 16);
            int tagLen = (first & 0x1F) == 0x1F ? 4 : 2;
            String tag = hex.substring(i, i + tagLen).toUpperCase(Locale.US);
            i += tagLen;
            int len = Integer.parseInt(hex.substring(i, i + 2), 16);
            i += 2;
            if (len > 0x80) {
                int n = len & 0x7F;
                len = Integer.parseInt(hex.substring(i, i + 2 * n), 16);
                i += 2 * n;
            }
            out.put(tag, hex.substring(i, i + 2 * len));
            i += 2 * len;
        }
        return out;
    }

    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(NETWORK_KEY, "DESede"), new IvParameterSpec(NETWORK_IV));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String reply(String txCode, String code, String info, Map<String, String> body) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><TSM><Head><TxCode>").append(esc(txCode))
                .append("</TxCode><StatusCode>").append(esc(code)).append("</StatusCode><StatusInfo>").append(esc(info))
                .append("</StatusInfo></Head><Body>");
        for (Map.Entry<String, String> e : body.entrySet()) {
            // "Keys" holds ready-made <Key> elements
            sb.append("Keys".equals(e.getKey()) ? e.getValue() : "<" + e.getKey() + ">" + esc(e.getValue()) + "</" + e.getKey() + ">");
        }
        return sb.append("</Body></TSM>").toString();
    }

    private static JsonObject account(Map<String, JsonElement> store, String fpan) {
        return find(store, "hceAccounts", "fpan", fpan);
    }

    private static JsonObject accountByPhone(Map<String, JsonElement> store, String phone) {
        return find(store, "hceAccounts", "phone", phone);
    }

    private static JsonObject card(Map<String, JsonElement> store, String dpan) {
        return find(store, "hceTsmCards", "dpan", dpan);
    }

    private static JsonObject latestSms(Map<String, JsonElement> store, String fpan) {
        JsonArray sms = store.get("hceSms").getAsJsonArray();
        for (int i = sms.size() - 1; i >= 0; i--) {
            JsonObject m = sms.get(i).getAsJsonObject();
            if (str(m, "fpan").equals(fpan)) return m;
        }
        return null;
    }

    private static JsonObject find(Map<String, JsonElement> store, String name, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : store.get(name).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, field))) return o;
        }
        return null;
    }

    private static Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static Element first(Element parent, String name) {
        if (parent == null) return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) return (Element) n;
        }
        return null;
    }

    private static String text(Element parent, String name) {
        Element e = first(parent, name);
        return e == null ? null : e.getTextContent();
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String ascii(String s) {
        return toHex(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.US, "%02X", x & 0xFF));
        return sb.toString();
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
