package com.symetor.hce.PBOCHCE.trade;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.db.HCE_TRANS_VRIFY_LOGModel;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 手机上的PBOC卡片应用(HCE)：用本地数据库中的卡数据与限次密钥(LUK)应答终端的APDU命令。
 * 支持 SELECT、GPO、READ RECORD、GET DATA、GENERATE AC、INTERNAL AUTHENTICATE、PUT DATA(发卡行脚本)。
 * 应用密文用当前ATC对应的LUK按 ISO 9797-1 算法3 计算MAC，每次产生密文后ATC加1、该LUK置为已用。
 */
public class PBOCApp {
    /** 交易种类：HCE、QR、LIGHT（决定使用哪张密钥表） */
    public static String tradeType = "HCE";
    /** 最近一次交易的记账计数器（4位） */
    public static String SEQ_COUNTER = "0000";
    /** 联机交易标志 */
    public static boolean isOnline = false;

    /** 卡片应用的CDOL1/CDOL2（GENERATE AC 所需终端数据） */
    public static final String CDOL1 = "9F02069F03069F1A029505" + "5F2A029A039C019F3704";
    /**
     * CDOL1 asks for 29 bytes (6+6+2+5+2+3+1+4); CDOL2 adds 8A for 31. generateAC tells them apart
     * by this length.
     */
    public static final String CDOL2 = "8A02" + "9F0206" + "9F0306" + "9F1A02" + "9505" + "5F2A02" + "9A03" + "9C01" + "9F3704";

    private static final byte[] SW_OK = {(byte) 0x90, 0x00};

    /** 最近一次SELECT的卡（每个实例一张） */
    private String selectedCard;

    /**
     * 保存申请得到的卡：个人化数据、初始密钥、卡种类，写入HCE数据库（尚未激活，CTQ=0）
     */
    public static boolean saveCardData(Context context, String cardPerInfo, String hceInitInfo, String cardNo, String cardKind,
                                       String processId, String applyCardType, String panInsCode) {
        // Either input empty returns false without touching the database.
        if (TextUtils.isEmpty(cardPerInfo) || TextUtils.isEmpty(hceInitInfo)) {
            return false;
        }
        // An empty applyCardType defaults to APPLY_CARD_HCE.
        return HCECardModel.parsePersonalDataToDB(context, cardPerInfo, hceInitInfo, cardNo, cardKind, processId,
                TextUtils.isEmpty(applyCardType) ? HCECardModel.APPLY_CARD_HCE : applyCardType, panInsCode);
    }

    /** 保存TSM下发的新LUK（替换该卡原有的密钥） */
    public static boolean saveUpdatedKey(Context context, List<HCEKey> keys, String dpan) {
        return HCE_LUKModel.saveUpdateKey(context, dpan, keys);
    }

    /** 卡的AID */
    public byte[] getAIDbyToken(String dpan, boolean isTempLUK, Context context) {
        HCECardModel card = HCECardModel.getHCECardByCardNo(context, dpan);
        // Null when no card is stored under this DPAN.
        return card == null ? null : card.AID_4F;
    }

    /** 对指定卡处理一条APDU，返回应答（含状态字） */
    public byte[] processCommandApdu2(String dpan, byte[] apdu, boolean isTempLUK, Context context) {
        // Each call replaces the selected card.
        selectedCard = dpan;
        return process(context, apdu);
    }

    /** 处理一条APDU：SELECT 时按AID选中默认卡 */
    public byte[] processCommandApdu(Context context, String defaultCard, byte[] apdu) {
        // An earlier selection is kept; the default only fills an empty one.
        if (selectedCard == null) {
            selectedCard = defaultCard;
        }
        return process(context, apdu);
    }

    private byte[] process(Context context, byte[] apdu) {
        try {
            if (apdu == null || apdu.length < 4) {
                throw new CardException(CardException.SW_WRONG_LENGTH);
            }
            // This is checked before dispatch, so every command, SELECT included, gets 6A82 when
            // the card is not in the database.
            HCECardModel card = selectedCard == null ? null : HCECardModel.getHCECardByCardNo(context, selectedCard);
            if (card == null) {
                throw new CardException(CardException.SW_FILE_NOT_FOUND);
            }
            int cla = apdu[0] & 0xFF;
            int ins = apdu[1] & 0xFF;
            byte[] data = body(apdu);
            if (cla == 0x00 && ins == 0xA4) {
                return ok(select(card, data));
            } else if (cla == 0x80 && ins == 0xA8) {
                return ok(gpo(context, card, data));
            } else if (cla == 0x00 && ins == 0xB2) {
                return ok(readRecord(card, apdu[2] & 0xFF));
            } else if (cla == 0x80 && ins == 0xCA) {
                return ok(getData(card, String.format(Locale.US, "%02X%02X", apdu[2] & 0xFF, apdu[3] & 0xFF)));
            } else if (cla == 0x80 && ins == 0xAE) {
                return ok(generateAC(context, card, apdu[2] & 0xFF, data));
            } else if (cla == 0x00 && ins == 0x88) {
                // 卡片没有IC卡公私钥，不支持动态数据认证
                throw new CardException(CardException.SW_CONDITIONS_NOT_SATISFIED);
            } else if ((cla == 0x04 || cla == 0x84) && ins == 0xDA) {
                putData(context, card, String.format(Locale.US, "%02X%02X", apdu[2] & 0xFF, apdu[3] & 0xFF), data);
                return SW_OK.clone();
            }
            // Unknown CLA/INS pairs all give 6D00, including a known INS sent with another CLA.
            throw new CardException(CardException.SW_INS_NOT_SUPPORTED);
        } catch (CardException e) {
            // Errors answer with the two-byte status word alone, with no data.
            return HandleData.shortToByteArray(e.getErrorCode());
        } catch (Exception e) {
            MyLog.i("PBOCApp: " + e);
            return HandleData.shortToByteArray(CardException.otherError);
        }
    }

    private static byte[] body(byte[] apdu) {
        // Commands with no Lc (4 or 5 bytes) carry no data. Lc is clipped to the bytes present.
        // For 00 A4 04 00 07, 7 AID bytes and Le, the body is the 7 AID bytes.
        if (apdu.length <= 5) {
            return new byte[0];
        }
        int lc = apdu[4] & 0xFF;
        int n = Math.min(lc, apdu.length - 5);
        byte[] out = new byte[n];
        System.arraycopy(apdu, 5, out, 0, n);
        return out;
    }

    private static byte[] ok(byte[] response) {
        byte[] out = new byte[response.length + 2];
        System.arraycopy(response, 0, out, 0, response.length);
        // The last byte stays 0x00 from array initialisation, giving 9000.
        out[response.length] = (byte) 0x90;
        return out;
    }

    private byte[] select(HCECardModel card, byte[] aid) throws CardException {
        // The AIDs are compared as hex strings; a mismatch or a missing AID gives 6A82.
        if (card.AID_4F == null || !HandleData.bytesToHexString1(aid).equals(HandleData.bytesToHexString1(card.AID_4F))) {
            throw new CardException(CardException.SW_FILE_NOT_FOUND);
        }
        // Null fields are left out of the FCI by tlv.
        byte[] a5 = concat(tlv("50", card.APP_LABLE_50), tlv("9F38", card.PDOL_9F38));
        return tlv("6F", concat(tlv("84", card.AID_4F), tlv("A5", a5)));
    }

    private byte[] gpo(Context context, HCECardModel card, byte[] data) throws Exception {
        // Strips tag 83 and a one-byte length; data without 83 is used as is.
        byte[] pdolData = data.length >= 2 && (data[0] & 0xFF) == 0x83 ? java.util.Arrays.copyOfRange(data, 2, data.length) : data;
        // The cryptogram and the 9F36 below both use the ATC before finishTransaction advances it.
        byte[] ac = cryptogram(context, card, dolValues(card.PDOL_9F38, pdolData));
        // The AFL names SFI 1 record 1, the only record readRecord serves.
        byte[] body = concat(tlv("82", card.AIP_82), tlv("94", HandleData.HexString2Bytes("08010100")),
                tlv("57", card.TRACK2_57), tlv("5F34", card.PSN_5F34), tlv("9F10", card.ISSUER_APP_DATA_9F10),
                tlv("9F26", ac), tlv("9F36", HandleData.HexString2Bytes(atcOf(card))), tlv("9F27", new byte[]{(byte) 0x80}));
        finishTransaction(context, card, ac, pdolData);
        return tlv("77", body);
    }

    private byte[] readRecord(HCECardModel card, int record) throws CardException {
        // Only record 1 exists and P2/SFI is not checked; any other record gives 6A83.
        if (record != 1) {
            throw new CardException((short) 0x6A83);
        }
        byte[] body = concat(tlv("57", card.TRACK2_57), tlv("5A", pan(card)), tlv("5F20", card.CardHolder_Name_5F20),
                tlv("5F24", HandleData.HexString2Bytes(card.EXPRDATE_5F24)), tlv("5F34", card.PSN_5F34),
                tlv("8E", card.CVM_8E), tlv("8C", HandleData.HexString2Bytes(CDOL1)), tlv("8D", HandleData.HexString2Bytes(CDOL2)),
                tlv("9F07", HandleData.HexString2Bytes("FF00")), tlv("5F28", HandleData.HexString2Bytes(card.ISSUER_COUNTRY_CODE_5F28)));
        return tlv("70", body);
    }

    private byte[] getData(HCECardModel card, String tag) throws CardException {
        if ("9F36".equals(tag)) {
            return tlv("9F36", HandleData.HexString2Bytes(atcOf(card)));
        } else if ("9F13".equals(tag)) {
            // 上次联机ATC：记账计数器记下的最近一次联机
            return tlv("9F13", HandleData.HexString2Bytes(card.SEQ_COUNTER == null ? "0000" : card.SEQ_COUNTER));
        } else if ("9F79".equals(tag) || "9F5D".equals(tag)) {
            // Both tags return the same stored amount under the tag asked for. A null amount
            // yields a bare 9000.
            return tlv(tag, card.Available_OffSpendingAmount_9F5D);
        }
        throw new CardException(CardException.SW_REF_DATA_NOT_FOUND);
    }

    /**
     * GENERATE AC：P1 为请求的密文类型（00 AAC、40 TC、80 ARQC，第5位为CDA），应答格式1：CID、ATC、AC、IAD
     */
    private byte[] generateAC(Context context, HCECardModel card, int p1, byte[] cdolData) throws Exception {
        // The CID is taken from bits 8–7 of P1. The reserved value C0 is treated as AAC, and the
        // CDA bit is ignored.
        int type = p1 & 0xC0;
        byte cid = (byte) (type == 0xC0 ? 0x00 : type);
        // 31 bytes of data select CDOL2. Any other length is read with CDOL1, and fewer than 29
        // bytes ends in 6700.
        byte[] cdol = HandleData.HexString2Bytes(cdolData.length == dolLength(HandleData.HexString2Bytes(CDOL2)) ? CDOL2 : CDOL1);
        byte[] ac = cryptogram(context, card, dolValues(cdol, cdolData));
        byte[] iad = card.ISSUER_APP_DATA_9F10 == null ? new byte[0] : card.ISSUER_APP_DATA_9F10;
        // Format 1 body: CID (1), ATC (2), AC (8), then the IAD.
        byte[] body = concat(new byte[]{cid}, HandleData.HexString2Bytes(atcOf(card)), ac, iad);
        finishTransaction(context, card, ac, cdolData);
        return tlv("80", body);
    }

    /** 发卡行脚本：PUT DATA 更新可用脱机消费金额 */
    private void putData(Context context, HCECardModel card, String tag, byte[] data) throws CardException {
        // CLA 04 and 84 reach here; only the offline amount tags can be written.
        if (!"9F79".equals(tag) && !"9F5D".equals(tag)) {
            throw new CardException(CardException.SW_REF_DATA_NOT_FOUND);
        }
        // 数据末4字节为脚本MAC
        if (data.length <= 4) {
            throw new CardException(CardException.SW_WRONG_LENGTH);
        }
        HCECardModel info = new HCECardModel();
        // The last 4 bytes are dropped; only the amount field is set in the update model.
        info.Available_OffSpendingAmount_9F5D = java.util.Arrays.copyOf(data, data.length - 4);
        HCECardModel.updateByCardNo(context, card.CARDNO_5A, info);
    }

    /** 应用密文的终端数据元：标签与缺省长度（终端未提供时以0填充） */
    private static final String[][] AC_TERMINAL_DATA = {{"9F02", "6"}, {"9F03", "6"}, {"9F1A", "2"},
            {"5F2A", "2"}, {"9A", "3"}, {"9C", "1"}, {"9F37", "4"}};

    /** 按DOL把终端数据切分成各标签的值 */
    private static java.util.Map<String, byte[]> dolValues(byte[] dol, byte[] data) throws Exception {
        java.util.Map<String, byte[]> values = new java.util.HashMap<>();
        // With no DOL, every terminal value is later zero-filled.
        if (dol == null) {
            return values;
        }
        int pos = 0;
        for (com.symetor.hce.PBOCHCE.bean.TLVObject o : com.symetor.hce.PBOCHCE.util.DecodeTLVUtil.decodeTLData(dol)) {
            // Data shorter than the DOL gives 6700; extra bytes after the last element are
            // ignored.
            if (pos + o.getLength() > data.length) {
                throw new CardException(CardException.SW_WRONG_LENGTH);
            }
            // Tags are upper-cased so lookups match the AC_TERMINAL_DATA keys.
            values.put(o.getTag().toUpperCase(Locale.US), java.util.Arrays.copyOfRange(data, pos, pos + o.getLength()));
            pos += o.getLength();
        }
        return values;
    }

    private static int dolLength(byte[] dol) throws Exception {
        int n = 0;
        for (com.symetor.hce.PBOCHCE.bean.TLVObject o : com.symetor.hce.PBOCHCE.util.DecodeTLVUtil.decodeTLData(dol)) {
            n += o.getLength();
        }
        return n;
    }

    /**
     * 密文输入：终端数据元（授权金额、其他金额、国家代码、货币代码、日期、类型、不可预知数）、AIP、ATC、发卡行应用数据
     */
    public static byte[] cryptogramInput(java.util.Map<String, byte[]> terminal, byte[] aip, String atc, byte[] iad) {
        // Fixed order: 24 bytes of terminal data (6+6+2+2+3+1+4), then AIP, the 2-byte ATC and the
        // IAD. With a 2-byte AIP that is 28 bytes plus the IAD. TVR and 8A from the CDOL are not
        // included.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String[] d : AC_TERMINAL_DATA) {
            byte[] v = terminal.get(d[0]);
            // Absent tags take zeros of the default length, so the layout never shifts.
            if (v == null || v.length == 0) {
                v = new byte[Integer.parseInt(d[1])];
            }
            out.write(v, 0, v.length);
        }
        byte[] rest = concat(aip, HandleData.HexString2Bytes(atc), iad);
        out.write(rest, 0, rest.length);
        return out.toByteArray();
    }

    /** 当前ATC对应的LUK计算应用密文；没有可用LUK时拒绝 */
    private byte[] cryptogram(Context context, HCECardModel card, java.util.Map<String, byte[]> terminal) throws Exception {
        // tradeType picks the key table, and the LUK must match the current ATC.
        HCE_LUKModel luk = HCE_LUKModel.getLUKByCardNoAndATC(context, card.CARDNO_5A, atcOf(card), true, tradeType);
        if (luk == null || luk.LUK == null || luk.LUK.length < 16) {
            throw new CardException(CardException.SW_CONDITIONS_NOT_SATISFIED);
        }
        byte[] mac = mac(luk.LUK, cryptogramInput(terminal, card.AIP_82, atcOf(card), card.ISSUER_APP_DATA_9F10));
        // The LUK is marked used as soon as the MAC exists, before the response is sent or the ATC
        // is advanced.
        HCE_LUKModel.setLukUsedByLUK(context, luk._id);
        return mac;
    }

    private void finishTransaction(Context context, HCECardModel card, byte[] ac, byte[] terminalData) {
        String atc = atcOf(card);
        // The static counter holds the value from before the database increment below.
        SEQ_COUNTER = card.SEQ_COUNTER == null ? "0000" : card.SEQ_COUNTER;
        HCE_TRANS_VRIFY_LOGModel.insert(context, card.CARDNO_5A, atc, HandleData.bytesToHexString1(ac),
                HandleData.bytesToHexString1(terminalData));
        // Wraps at 16 bits: 00FF becomes 0100, and FFFF becomes 0000.
        String next = String.format(Locale.US, "%04X", (Integer.parseInt(atc, 16) + 1) & 0xFFFF);
        HCECardModel.updateATC(context, card.CARDNO_5A, next);
        HCECardModel.updateSEQ_COUNTERAddOne(context, card.CARDNO_5A);
        HCECardModel.updateRecentTradeDate(context, card.CARDNO_5A);
        // Keeps this object in step with the database after the ATC was read from it.
        card.ATC_9F36 = next;
    }

    private static String atcOf(HCECardModel card) {
        // Left-pads to four digits and keeps the last four: null gives 0000, A gives 000A, 12345
        // gives 2345.
        String atc = "0000" + (card.ATC_9F36 == null ? "" : card.ATC_9F36);
        return atc.substring(atc.length() - 4).toUpperCase(Locale.US);
    }

    private static byte[] pan(HCECardModel card) {
        String pan = card.CARDNO_5A;
        // An odd-length PAN gets an F nibble so it packs into whole bytes.
        if (pan.length() % 2 != 0) {
            pan = pan + "F";
        }
        return HandleData.HexString2Bytes(pan);
    }

    /** ISO 9797-1 MAC 算法3（填充方法2），16字节密钥 */
    public static byte[] mac(byte[] key16, byte[] data) throws Exception {
        // Padding method 2 always adds 0x80 and then zeros, so 24 bytes become 32, and 29 bytes
        // also become 32.
        int len = (data.length / 8 + 1) * 8;
        byte[] padded = new byte[len];
        System.arraycopy(data, 0, padded, 0, data.length);
        padded[data.length] = (byte) 0x80;
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        SecretKeySpec left = new SecretKeySpec(java.util.Arrays.copyOfRange(key16, 0, 8), "DES");
        SecretKeySpec right = new SecretKeySpec(java.util.Arrays.copyOfRange(key16, 8, 16), "DES");
        byte[] block = new byte[8];
        des.init(Cipher.ENCRYPT_MODE, left);
        // CBC chain with single DES under the left half of the key.
        for (int i = 0; i < len; i += 8) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= padded[i + j];
            }
            block = des.doFinal(block);
        }
        // On the final block, decrypt with the right half and encrypt again with the left. The
        // output is 8 bytes.
        des.init(Cipher.DECRYPT_MODE, right);
        block = des.doFinal(block);
        des.init(Cipher.ENCRYPT_MODE, left);
        return des.doFinal(block);
    }

    static byte[] tlv(String tag, byte[] value) {
        // A null value drops the whole element, tag included.
        if (value == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] t = HandleData.HexString2Bytes(tag);
        out.write(t, 0, t.length);
        // BER length: under 128 takes one byte, up to 255 is written as 81 xx, and anything longer
        // as 82 hi lo. For example, 200 becomes 81 C8.
        if (value.length < 0x80) {
            out.write(value.length);
        } else if (value.length < 0x100) {
            out.write(0x81);
            out.write(value.length);
        } else {
            out.write(0x82);
            out.write(value.length >> 8);
            out.write(value.length & 0xFF);
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            // Null parts are skipped.
            if (p != null) {
                out.write(p, 0, p.length);
            }
        }
        return out.toByteArray();
    }
}
