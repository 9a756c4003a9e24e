package com.symetor.hce.PBOCHCE.download;

import android.text.TextUtils;

/**
 * 个人化数据整理：每行“标签|十进制长度|值”，[1][2][3]段头跳过，拼成TLV十六进制串
 */
final class CardDataFormat {

    static String personalData(String pcardInfo) {
        // Empty input returns null.
        if (TextUtils.isEmpty(pcardInfo)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String data : pcardInfo.split("\r\n")) {
            if (data.contains("[1]") || data.contains("[2]") || data.contains("[3]") || data.isEmpty()) {
                continue;
            }
            String[] items = data.split("\\|");
            // The decimal length becomes two-digit hex: 2 gives 02 and 10 gives 0A, so 9F36|2|0001
            // becomes 9F36020001.
            String len = Integer.toHexString(Integer.parseInt(items[1])).toUpperCase();
            if (len.length() % 2 != 0) {
                len = "0" + len;
            }
            sb.append(items[0]).append(len).append(items[2]);
        }
        return sb.toString();
    }
}
