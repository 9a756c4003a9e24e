/*
 * Decodes little-endian integers from the first bytes of an array.
 */
package com.tencent.map.ama.navigation.codec;

public class ByteReader {

    public static int readInt(byte[] bytes) {
        // The masks strip sign extension, so {0x01,0x02,0,0} yields 0x0201 = 513.
        int value = ((bytes[0] & 0xFF)) | ((bytes[1] << 8) & 0xFF00) // | 表示按位或
                | ((bytes[2] << 16) & 0xFF0000) | ((bytes[3] << 24) & 0xFF000000);
        return value;
    }

    public static short readShort(byte[] bytes) {
        int value = ((bytes[0] & 0xFF)) | ((bytes[1] << 8) & 0xFF00);

        return (short) value;
    }
}
