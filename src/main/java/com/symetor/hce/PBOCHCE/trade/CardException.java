package com.symetor.hce.PBOCHCE.trade;

/**
 * 卡片应用处理APDU时的错误，错误码即返回给终端的状态字
 */
public class CardException extends Exception {
    public static final short SW_WRONG_LENGTH = (short) 0x6700;
    public static final short SW_SECURITY_STATUS_NOT_SATISFIED = (short) 0x6982;
    public static final short SW_CONDITIONS_NOT_SATISFIED = (short) 0x6985;
    public static final short SW_INCORRECT_P1P2 = (short) 0x6A86;
    public static final short SW_WRONG_DATA = (short) 0x6A80;
    public static final short SW_REF_DATA_NOT_FOUND = (short) 0x6A88;
    public static final short SW_CRYPTOGRAM_NOT_VERIFIED = (short) 0x6300;
    public static final short SW_INS_NOT_SUPPORTED = (short) 0x6D00;
    public static final short SW_CLA_NOT_SUPPORTED = (short) 0x6E00;
    public static final short SW_FILE_NOT_FOUND = (short) 0x6A82;
    /** 其他错误 */
    public static final short otherError = (short) 0x6F00;

    /**
     * The no-argument constructor keeps 6F00.
     */
    private short errorCode = otherError;

    public CardException() {
        super();
    }

    public CardException(short errorCode) {
        // Masking avoids sign extension: (short) 0x9000 would otherwise print as FFFF9000.
        super(String.format("%04X", errorCode & 0xFFFF));
        this.errorCode = errorCode;
    }

    public void setErrorCode(short errorCode) {
        this.errorCode = errorCode;
    }

    /** 两字节状态字 */
    public void setErrorCode(byte[] sw) {
        // Needs at least two bytes; {0x6A, 0x82} gives 0x6A82.
        this.errorCode = (short) (((sw[0] & 0xFF) << 8) | (sw[1] & 0xFF));
    }

    public short getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // Always the status word in four hex digits.
        return String.format("%04X", errorCode & 0xFFFF);
    }
}
