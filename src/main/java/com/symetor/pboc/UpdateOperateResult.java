package com.symetor.pboc;

import java.util.Locale;
import java.util.Map;

/**
 * 更新终端验证结果TVR(95，5字节)与交易状态信息TSI(9B，2字节)的指定位：字节从1数起，位8为最高位
 */
public class UpdateOperateResult {

    public static void updateTVR(Map<String, TagLengthValue> tagSet, int bytePosition, int bitPosition) {
        setBit(tagSet, "95", 5, bytePosition, bitPosition);
    }

    public static void updateTSI(Map<String, TagLengthValue> tagSet, int bytePosition, int bitPosition) {
        setBit(tagSet, "9B", 2, bytePosition, bitPosition);
    }

    private static void setBit(Map<String, TagLengthValue> tagSet, String tag, int size, int bytePosition, int bitPosition) {
        TagLengthValue tlv = tagSet.get(tag);
        String value = tlv == null ? "" : tlv.getValue();
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        while (sb.length() < size * 2) {
            sb.append('0');
        }
        int start = (bytePosition - 1) * 2;
        int b = Integer.parseInt(sb.substring(start, start + 2), 16) | (1 << (bitPosition - 1));
        sb.replace(start, start + 2, String.format(Locale.US, "%02X", b));
        if (tlv == null) {
            tagSet.put(tag, new TagLengthValue(String.format(Locale.US, "%02X", size), sb.toString(), "b"));
        } else {
            tlv.setValue(sb.toString());
        }
    }
}
