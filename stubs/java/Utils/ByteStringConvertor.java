// Stand-in for the PBOC kernel's byte/hex helper (an outside library, not in the tree).
package Utils;

public class ByteStringConvertor {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String Bytes2HexString(byte[] b) {
        if (b == null) return "";
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(HEX[(x >> 4) & 0x0F]).append(HEX[x & 0x0F]);
        }
        return sb.toString();
    }
}
