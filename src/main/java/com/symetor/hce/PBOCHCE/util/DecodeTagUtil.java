package com.symetor.hce.PBOCHCE.util;

import com.symetor.hce.PBOCHCE.bean.TLVObject;

import java.util.List;

/**
 * 在应答中查找指定标签（进入构造型模板查找）
 */
public class DecodeTagUtil {

    /** SELECT应答中的PDOL(9F38)；没有时返回标签为空的对象 */
    public static TLVObject getPdol_9F38(byte[] response) {
        TLVObject found = find(response, "9F38");
        // Never null, so callers can read the tag and length directly.
        return found != null ? found : new TLVObject("", 0, new byte[0]);
    }

    public static TLVObject find(byte[] data, String tag) {
        try {
            // The search is depth-first, and the first match wins.
            List<TLVObject> list = DecodeTLVUtil.decodeTLVData(strip(data));
            for (TLVObject o : list) {
                if (o.getTag().equalsIgnoreCase(tag)) {
                    return o;
                }
                int first = Integer.parseInt(o.getTag().substring(0, 2), 16);
                // Bit 6 of the first tag byte marks a template (6F, 70, 77, A5), which is searched
                // recursively.
                if ((first & 0x20) != 0) {
                    TLVObject inner = find(o.getData(), tag);
                    if (inner != null) {
                        return inner;
                    }
                }
            }
        } catch (Exception e) {
            // A parse error at this level yields null, even if a later element would have matched.
            return null;
        }
        return null;
    }

    /** 去掉末尾的状态字9000 */
    private static byte[] strip(byte[] data) {
        // Only a trailing 9000 is removed; any other status word stays and is parsed as data.
        if (data != null && data.length >= 2 && (data[data.length - 2] & 0xFF) == 0x90 && data[data.length - 1] == 0) {
            byte[] out = new byte[data.length - 2];
            System.arraycopy(data, 0, out, 0, out.length);
            return out;
        }
        return data;
    }
}
