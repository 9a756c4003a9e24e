package com.symetor.hce.PBOCHCE.util;

import com.symetor.hce.PBOCHCE.bean.TLVObject;

import java.util.ArrayList;
import java.util.List;

/**
 * TLV解析（标签一或两字节）：decodeTLVData 解析标签-长度-值序列（只解析一层），decodeTLData 解析数据对象列表(DOL)的标签-长度序列
 */
public class DecodeTLVUtil {

    public static List<TLVObject> decodeTLVData(byte[] data) throws Exception {
        List<TLVObject> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        int[] pos = {0};
        while (pos[0] < data.length) {
            // 填充字节
            if ((data[pos[0]] & 0xFF) == 0x00 || (data[pos[0]] & 0xFF) == 0xFF) {
                pos[0]++;
                continue;
            }
            String tag = readTag(data, pos);
            int length = readLength(data, pos);
            // A value running past the end throws instead of being truncated.
            if (pos[0] + length > data.length) {
                throw new Exception("TLV长度越界: " + tag);
            }
            byte[] value = new byte[length];
            System.arraycopy(data, pos[0], value, 0, length);
            pos[0] += length;
            list.add(new TLVObject(tag, length, value));
        }
        return list;
    }

    public static List<TLVObject> decodeTLData(byte[] data) throws Exception {
        List<TLVObject> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        int[] pos = {0};
        // No padding skip and no values here: each entry is a tag and the length the terminal must
        // supply.
        while (pos[0] < data.length) {
            String tag = readTag(data, pos);
            int length = readLength(data, pos);
            list.add(new TLVObject(tag, length, null));
        }
        return list;
    }

    static String readTag(byte[] data, int[] pos) {
        int start = pos[0];
        int first = data[pos[0]++] & 0xFF;
        // 低5位全为1时标签为两字节（PBOC的标签不超过两字节，如DFCC）
        if ((first & 0x1F) == 0x1F) {
            pos[0]++;
        }
        byte[] tag = new byte[pos[0] - start];
        System.arraycopy(data, start, tag, 0, tag.length);
        return HandleData.bytesToHexString1(tag);
    }

    static int readLength(byte[] data, int[] pos) throws Exception {
        if (pos[0] >= data.length) {
            throw new Exception("缺少长度");
        }
        int first = data[pos[0]++] & 0xFF;
        if ((first & 0x80) == 0) {
            return first;
        }
        // Long form: 81 C8 is 200, and 82 01 00 is 256.
        int n = first & 0x7F;
        int length = 0;
        for (int i = 0; i < n; i++) {
            length = (length << 8) | (data[pos[0]++] & 0xFF);
        }
        return length;
    }
}
