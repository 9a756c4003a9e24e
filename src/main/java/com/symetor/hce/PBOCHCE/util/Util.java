package com.symetor.hce.PBOCHCE.util;

/**
 * 字节数组工具（与卡片应用的数组操作同一用法）：复制、填充、比较、拼short
 */
public class Util {

    public static short arrayCopy(byte[] src, int srcOff, byte[] dest, int destOff, int length) {
        System.arraycopy(src, srcOff, dest, destOff, length);
        return (short) (destOff + length);
    }

    public static short arrayCopyNonAtomic(byte[] src, int srcOff, byte[] dest, int destOff, int length) {
        System.arraycopy(src, srcOff, dest, destOff, length);
        return (short) (destOff + length);
    }

    public static short arrayFillNonAtomic(byte[] bArray, int bOff, int bLen, byte bValue) {
        for (int i = 0; i < bLen; i++) {
            bArray[bOff + i] = bValue;
        }
        return (short) (bOff + bLen);
    }

    /** 0 相同，-1 src较小，1 src较大（按无符号字节比较） */
    public static byte arrayCompare(byte[] src, int srcOff, byte[] dest, int destOff, int length) {
        for (int i = 0; i < length; i++) {
            int a = src[srcOff + i] & 0xFF;
            int b = dest[destOff + i] & 0xFF;
            if (a != b) {
                return (byte) (a < b ? -1 : 1);
            }
        }
        return 0;
    }

    public static short makeShort(byte b1, byte b2) {
        return (short) (((b1 & 0xFF) << 8) | (b2 & 0xFF));
    }
}
