/*
 * Runs a card-side secure channel and its cryptography on javax.crypto: DES and 3DES block
 * chaining for MACs and data encryption, session-key setup, RSA and digest helpers.
 * verifyExternalAuthenticate checks the host cryptogram and MAC and sets the sSecureLevel bits.
 * unwrap_check then decides for each command whether unwrap_final must decrypt its data and verify
 * its MAC. Block work goes through storage_buffer (pending byte count, working block, mode,
 * chaining block, ICV) and the transformation bytes. initcipher sets both per cipher role and must
 * run before update, sign or doFinal. Ciphers, key bytes and the SCP number are static, so every
 * instance shares them.
 */
package com.symetor.hce.PBOCHCE.util;

import android.annotation.SuppressLint;
import android.media.MediaCodec;

import com.symetor.hce.PBOCHCE.trade.ALG;
import com.symetor.hce.PBOCHCE.trade.CardException;
import com.symetor.hce.PBOCHCE.trade.HandleData;

import java.math.BigInteger;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Per-session state sits in instance fields, but oCipher, oMac_scp2, oDerivation, keyvalue,
 * keyinfo, keyBufsCBC and bSCP are static. Constructing a second Session replaces the cipher
 * objects the first one compares against and uses.
 */
public class  Session {
    public boolean isComeFromCloud() {
        return isComeFromCloud;
    }

    public void setComeFromCloud(boolean comeFromCloud) {
        isComeFromCloud = comeFromCloud;
    }

    /**
     * When true, unwrap(byte[], short, short) returns 0 at once and skips every secure-messaging
     * check.
     */
    private boolean isComeFromCloud;
    /**
     * Each error path builds a fresh CardException, stores it here, sets its status code and
     * throws it.
     */
    private CardException mCardException;
    private byte[] message;
    public static String[] ALGORITHMARRAY = new String[]{"DES/ECB/NoPadding", "DES/CBC/NoPadding","DESede/ECB/NoPadding","DESede/CBC/NoPadding" };
    /**
     * initcipher, getLength, setICV and getICV tell cipher roles apart by reference equality with
     * these fields. A Cipher that is not one of these objects gets no storage_buffer or
     * transformation setup.
     */
    public static Cipher oCipher;
    public static Cipher oMac_scp2;
    public static Cipher oDerivation;
    /**
     * Instance-level 3DES CBC cipher used for MACs when getSCP() is not 2; it also computes the
     * host cryptogram in verifyExternalAuthenticate.
     */
    private Cipher oMac;
    private final byte ALG_DES_CBC_NOPAD = 1;
    private final short OFFSET_CPLC_DATA = 3;
    private final short SECURE_MESSAGING = 4;
    private final short OFFSET_RANDOM_SESSION_KEY = 33;
    private final short OFFSET_KEK = 240;
    private final short OFFSET_RANDOM_ICV = 224;
    private final short SIZE_RANDOM = 0x08;
    private final short CRYPTOGRAM_LENGTH = 8;
    private final short MAC_LENGTH = 8;
    /**
     * EXTERNAL_DONE and INIT_UPDATE_DONE are flag bits of sSecureLevel. ENC and MAC are its two
     * low bits, which verifyExternalAuthenticate copies from P1.
     */
    private final short EXTERNAL_DONE = 32;
    private final short ENC = 2;
    private final short MAC = 1;
    private final short INIT_UPDATE_DONE = 16;
    private final byte CHANNEL_ERROR = 8;
    private final short VALID_EXTERNAL_AUTH = 252;
    private final short INVALID_SECURITY = 2;
    /**
     * -5 is 0xFB, so ANDing CLA with it clears the 0x04 bit that SECURE_MESSAGING tests.
     */
    private final byte CLEAR_SECURE_MESSAGING = -5;
    /**
     * Upper bound unwrap_final puts on Lc minus the 8-byte MAC.
     */
    private final short MAX_DATA_SECURE_CHANNEL = 248;
    private final byte PADDING = 0x08;
    private final byte SCP_VALUE_02 = 0x02;
    static public final short DES_BLOCK_SIZE = 8;
    public static final byte OP_FREE = (byte) 0x80;
    public static final byte OP_SECURED = (byte) 0x84;
    public static final short SW_DATA_NOT_FOUND = 0x6A88;
    public static final short SW_REF_DATA_NOT_FOUND = 0x6A88;
    public static final short SW_WRONG_CHECK_VALUE = (short) 0x9485;
    public static final short SW_CRYPTOGRAM_NOT_VERIFIED = 0x6300;
    /**
     * storage_buffer layout: [0] bytes gathered in the working block, [1..8] working block, [9]
     * mode, [10..17] chaining block for doFinal, [11..18] ICV. A 19-byte buffer (ICV_OFFSET + 8)
     * covers all of it.
     */
    public static final short ICV_OFFSET = 0x000B;
    public static final short MODE_OFFSET = 0x0009;
    public static final short STATE_OFFSET = 0x000A;
    public static final short ILLEGAL_USE = 0x0005;
    public static final byte STILL_CALL = 0;
    public static final byte LAST_CALL = 1;
    public static final byte MODE_DECRYPT = 1;
    public static final byte MODE_ENCRYPT = 2;
    public static final byte C_MAC = 0x01;
    public static final byte C_DECRYPTION = 0x02;
    public static final short SW_MORE_DATA = 0x6310;
    public static final short SW_OP_CM_LOCKED = 0x6283;
    public static final short SW_ALGO_NOT_SUPPORTED = (short) 0x9484;
    public static final byte MODE_SIGN = 1;
    public static final byte MODE_VERIFY = 2;
    public final static short PATTERN_LENGTH = 8;
    /**
     * Only the low byte survives the byte cast where it is used, so it acts as 0xFC and clears the
     * two logical-channel bits of CLA.
     */
    private static final short MASK_LOGICAL_CHANNEL = (short) 0xfffc;
    /**
     * getSecurityLevel sets this bit when EXTERNAL_DONE is set in sSecureLevel.
     */
    public static final byte AUTHENTICATED = (byte) 0x80;
    static public final byte ALG_DES_CBC_ISO9797_M2 = 0x03;
    public static byte ALG_DES_CBC_ISO9797_M2_ALGO3 = 0x13;
    public static final byte ALG_DES_MAC8_ISO9797_M2 = 0x06;
    public static final byte ALG_DES_ECB_NOPAD = 0x05;
    public static final byte NO_SECURITY_LEVEL = 0x00;
    public static final byte ALGO_NOPAD = 0x01;
    public static final byte ALGO_M1 = 0x02;
    public static final byte ALGO_M2 = 0x03;
    public static final byte ALG_DES_MAC4_NOPAD = 0x01;
    public static final byte ALG_DES_MAC8_ISO9797_1_M2_ALG3 = 0x14;
    public static final byte ALG_RSA_PKCS1 = 0x0a;
    public static final byte ALG_RSA_ISO9796 = 0x0b;
    public static final byte ALG_RSA_NOPAD = 0x0c;
    public static final byte DES_1KEY = 0x01;
    public static final byte DES_2KEY = 0x02;
    private static final byte CIPHER = 0x02;
    private static final short LENGTH_DES3_2KEY = 128;
    private static final short MAC8_LENGTH = 8;
    /**
     * The only channel number isOpen accepts; unwrap and the close calls pass it directly.
     */
    private static byte CHANNEL_NB = 0x01;
    /**
     * Static copy of the last key bytes written by setKey, setKeyAsTriple or setcipherKey.
     * loopDesEngine builds the 3DES key for final blocks from it, so the order of those calls
     * decides which key that block gets.
     */
    protected static byte[] keyvalue;
    /**
     * Length that setKey and setKeyAsTriple record (8, 16 or 24). The scp overload of
     * loopDesEngine and loopDesEngineECB read it to pick a branch.
     */
    protected static short keyinfo;
    public static byte des_8bytekey = 0;

    /**
     * getCPLCData reads from this array starting 3 bytes past the requested offset.
     */
    public byte[] SebaCPLC;
    public Cipher SignatureDES;
    /**
     * Set to 1 by closeSecureChannel(byte). When no security level is set, unwrap_check returns 0
     * for a secure-messaging CLA while this is still 0.
     */
    public byte bSessionReset;
    public byte[] baTag00CF;
    public Key oKEK;
    /**
     * Bit set of the channel state. The flags are INIT_UPDATE_DONE and EXTERNAL_DONE, and after
     * external authentication also the P1 bits ENC and MAC.
     */
    public short sSecureLevel;
    /**
     * These start as 24-byte DESede key specs. The close methods set some of them to null, and
     * initcipher calls key.getAlgorithm(), so a new key must be assigned before those ciphers are
     * initialised again.
     */
    public Key oKeyVerify = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    public Key oKeyMac = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    public Key oKeyAuthEnc = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    public Key oKeyKek = new SecretKeySpec(new byte[24], ALGORITHM_3DES);
    /**
     * [0] selects padding and the per-block path in loopDesEngine; [1] selects the MAC length in
     * getLength. initcipher writes both and saves a copy in getformation under the role name,
     * which getLength and getICV copy back.
     */
    public byte[] transformation = new byte[2];
    public HashMap<String, byte[]> getformation = new HashMap<>();


    /**
     * Decrypts a key block laid out as [L0_1] flag, [L0_1+1] length, key bytes, then a length byte
     * that must be 3 followed by a 3-byte check value. The check value is compared against an
     * oCipher result under the decrypted key. Requires EXTERNAL_DONE on channel 1.
     */
    public boolean decryptVerifyKey(byte channel, byte[] data, short L0_1) throws RuntimeException, InvalidKeyException, CardException {
        byte firstByte;
        byte dataLen;
        isOpen(channel, EXTERNAL_DONE);

        // getCipher always hands back the shared oDerivation, set to CBC decrypt with oKEK and a
        // zero IV, and replaces storage_buffer with the 11-byte layout.
        Cipher cipher = getCipher(oKEK, MODE_DECRYPT);
        // For SCP 2 the same oDerivation object is re-initialised with oKeyKek in encrypt mode and
        // no IV, which replaces the setup above.
        if (2 == getSCP())
            initcipher(cipher, Cipher.ENCRYPT_MODE, 0, oKeyKek, null);

        try {
            dataLen = data[L0_1 + 1];
            firstByte = data[L0_1];

            // Works in place; a NoPadding DESede cipher needs dataLen to be a multiple of 8. Any
            // exception in this block, including that one, is turned into SW_WRONG_DATA by the
            // catch below.
            cipher.doFinal(data, (short) (L0_1 + 2), dataLen, data, (short) (L0_1 + 2));

            // A flag byte of 0x80 ends the method right after decryption, with no check value and
            // no key install.
            if (firstByte == (byte) 0x80) {
                return true;
            }

            // Only the static keyvalue and keyinfo change here; oKeyVerify is passed for its
            // algorithm name. Lengths other than 8, 16 or 24 throw and land in the catch as
            // SW_WRONG_DATA.
            setKeyAsTriple(oKeyVerify, data, (short) (L0_1 + 2), dataLen);
        } catch (Throwable t) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }

        // The byte right after the key is the check-value length and must be 3, matching the
        // 3-byte comparison below.
        if (data[(short) (L0_1 + 2 + dataLen)] != 3) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        initcipher(oCipher, Cipher.ENCRYPT_MODE, MODE_ENCRYPT, oKeyVerify, null);
        // doFinalICV returns 0 when the 3 bytes at L0_1 + dataLen + 3 equal the first 3 ICV bytes,
        // so true means the check value matched.
        return doFinalICV(oCipher, data, (short) (L0_1 + dataLen + 3), (short) 3) == 0;
    }

    /**
     * Creates the four shared ciphers. A missing algorithm or padding is swallowed and leaves the
     * affected fields null.
     */
    public Session() {
        try {
            oMac = Cipher.getInstance("DESede/CBC/NoPadding");
            oDerivation = Cipher.getInstance("DESede/CBC/NoPadding");
            oCipher = Cipher.getInstance("DESede/CBC/NoPadding");
            oMac_scp2 = Cipher.getInstance("DES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        }
    }

    // Builds a session without creating the shared ciphers.
    public Session(int flag) {
    }

    /**
     * Runs update with LAST_CALL over the ICV bytes of storage_buffer itself. Update zeroes them
     * first, so the MAC covers a zero block plus padding. Returns Util.arrayCompare of l1 bytes at
     * resp[l0_1] against the new ICV, and callers treat 0 as a match.
     */
    public short doFinalICV(Cipher cipher, byte[] resp, short l0_1, short l1) throws CardException {
        update(cipher, storage_buffer, (short) 11, (short) 8, LAST_CALL);
        return Util.arrayCompare(resp,
                (l0_1),
                storage_buffer,
                (short) 11, (short) l1);

    }

    /**
     * Computes a CBC-MAC of pbBuffer[bOffset..bOffset+bLength) with ISO 9797-1 method 2 padding,
     * starting from a zero ICV each call. The result ends in the ICV slot and, for oMac, oCipher
     * and MACcalculate, in their snapshots. Returns the bytes fed through loopDesEngine.
     */
    public short update(Cipher cipher, byte[] pbBuffer, short bOffset, short bLength, byte typeCall) throws CardException {
        int i = 0;

        // Clearing the working block and ICV means no chaining carries over from an earlier call;
        // that overload's C_MAC mode is what continues a chain.
        Arrays.fill(storage_buffer, (short) 1, (short) 9, (byte) 0x00);
        Arrays.fill(storage_buffer, (short) 11, (short) (11 + 8), (byte) 0x00);

        if (cipher == null) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        byte[] bufTemp = new byte[256];


        // The whole pbBuffer is copied into a 256-byte scratch. pbBuffer longer than 256 bytes, or
        // data plus up to 8 padding bytes reaching past index 255, throws
        // ArrayIndexOutOfBoundsException.
        Util.arrayCopyNonAtomic(pbBuffer, (short) (0), bufTemp, (short) 0, (short) (pbBuffer.length));
        bufTemp[bOffset + bLength] = (byte) 0x80;
        bLength++;


        // Pads to a multiple of 8 after the 0x80 byte. Example: 13 data bytes become 14, modulo 6,
        // so 2 zeros give 16. With 7 data bytes the 0x80 makes 8 and no zeros are added.
        byte modulo = (byte) (bLength % Session.DES_BLOCK_SIZE);
        byte subLength = (byte) (Session.DES_BLOCK_SIZE - modulo);
        if (modulo != 0) {

            for (i = 0; i < subLength; i++) {
                bufTemp[bOffset + bLength + i] = (byte) 0x00;
            }
            bLength += subLength;

        }

        short totalBytesWritten = 0;
        while (bLength > 0) {

            // storage_buffer[0] is reset to 0 before every encryption below, so each pass fills a
            // full 8-byte block from the padded data.
            modulo = storage_buffer[0];
            if (modulo != Session.DES_BLOCK_SIZE) {
                subLength = (byte) (Session.DES_BLOCK_SIZE - modulo);
                if (bLength <= subLength) {
                    subLength = (byte) bLength;
                }

                Util.arrayCopyNonAtomic(bufTemp, ((short) (bOffset)), storage_buffer, ((short) ((modulo + 1))), subLength);


                for (i = 0; i < Session.DES_BLOCK_SIZE; i++) {
                    // XORs the new block with the previous cipher block held at the ICV slot; this
                    // is the CBC step done by hand.
                    storage_buffer[i + 1] = (byte) (storage_buffer[i + 1] ^ storage_buffer[i + 11]);
                }


                bLength -= subLength;

                bOffset += subLength;
                storage_buffer[0] += subLength;
            }

            if (bLength != 0) {

                storage_buffer[0] = 0;
                // Encrypts the working block in place, then copies it into the ICV slot as the
                // chaining value for the next block.
                totalBytesWritten = (short) (totalBytesWritten + loopDesEngine(cipher, storage_buffer, (short) 1, DES_BLOCK_SIZE, STILL_CALL));
                Util.arrayCopyNonAtomic(storage_buffer, (short) 1, storage_buffer, (short) 11, DES_BLOCK_SIZE);
            } else {
                // A STILL_CALL is promoted to LAST_CALL so the final block is always encrypted.
                // Zeroing transformation[0] sends that block down loopDesEngine's final-block path
                // and lasts until initcipher, getLength or getICV restores the byte.
                if (typeCall == STILL_CALL) {
                    transformation[0] = 0x00;
                    typeCall = LAST_CALL;
                }
                break;
            }
        }

        if (typeCall == LAST_CALL) {

            modulo = storage_buffer[0];
            storage_buffer[0] = 0;
            // After the last fill storage_buffer[0] is 8, so exactly one block is encrypted here.
            totalBytesWritten = (short) (totalBytesWritten + loopDesEngine(cipher, storage_buffer, (short) 1, modulo, LAST_CALL));
        }
        // Stores the final block as the ICV and, for the roles setICV recognises, saves a copy of
        // storage_buffer that getICV restores later.
        setICV(cipher, storage_buffer, (short) 1);
        return totalBytesWritten;
    }

    private static byte[] iv = new byte[8];
    /**
     * Shared 8-byte zero IV used by every CBC initialisation in this class that passes IV
     * parameters.
     */
    static IvParameterSpec zeroIv = new IvParameterSpec(iv);
    static public byte bSCP;

    /**
     * Passes only on channel CHANNEL_NB and when sSecureLevel has at least one of the bits in
     * level. Example: INIT_UPDATE_DONE | EXTERNAL_DONE accepts either state.
     */
    public synchronized void isOpen(short channelNb, short level) throws CardException {
        if (channelNb != CHANNEL_NB || ((sSecureLevel & level) == 0)) {
            CardException exception = new CardException();
            exception.setErrorCode(exception.SW_CONDITIONS_NOT_SATISFIED);
            throw exception;
        }
    }


    /**
     * Variant that chooses its start state and padding by scp. 0 and C_DECRYPTION start from a
     * zero ICV. C_MAC continues from the working block left by the previous call. Padding is
     * applied only for scp 1, 2 or 3.
     */
    public short update(Cipher cipher, int scp, byte[] pbBuffer, short bOffset, short bLength, byte typeCall) throws CardException {
        int i = 0;

        if (scp == 0 || scp == C_DECRYPTION) {
            Arrays.fill(storage_buffer, (short) 1, (short) 9, (byte) 0x00);
            Arrays.fill(storage_buffer, (short) 11, (short) (11 + 8), (byte) 0x00);
        } else if (scp == C_MAC) {
            // For C_MAC the last working block, restored into storage_buffer by sign's getICV
            // call, becomes the ICV. The MAC then chains across separate commands.
            System.arraycopy(storage_buffer, 1, storage_buffer, 11, 8);
        }
        if (cipher == null) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        // Scratch is 400 bytes here, so pbBuffer and the padded data must fit within 400.
        byte[] bufTemp = new byte[400];


        Util.arrayCopyNonAtomic(pbBuffer, (short) (0), bufTemp, (short) 0, (short) (pbBuffer.length));

        // With scp 0 no padding is added, so the data length goes in unchanged and a trailing
        // partial block is handled by the LAST_CALL step below.
        if ((scp == 1) || (scp == 2) || (scp == 3)) {
            bufTemp[bOffset + bLength] = (byte) 0x80;
            bLength++;


            byte modulo = (byte) (bLength % Session.DES_BLOCK_SIZE);
            byte subLength = (byte) (Session.DES_BLOCK_SIZE - modulo);
            if (modulo != 0) {

                for (i = 0; i < subLength; i++) {
                    bufTemp[bOffset + bLength + i] = (byte) 0x00;
                }
                bLength += subLength;

            }
        }

        short totalBytesWritten = 0;
        while (bLength > 0) {

            byte modulo = storage_buffer[0];
            if (modulo != Session.DES_BLOCK_SIZE) {
                byte subLength = (byte) (Session.DES_BLOCK_SIZE - modulo);
                if (bLength <= subLength) {
                    subLength = (byte) bLength;
                }

                Util.arrayCopyNonAtomic(bufTemp, ((short) (bOffset)), storage_buffer, ((short) ((modulo + 1))), subLength);


                for (i = 0; i < Session.DES_BLOCK_SIZE; i++) {
                    storage_buffer[i + 1] = (byte) (storage_buffer[i + 1] ^ storage_buffer[i + 11]);
                }


                bLength -= subLength;

                bOffset += subLength;
                storage_buffer[0] += subLength;
            }

            if (bLength != 0) {

                storage_buffer[0] = 0;
                totalBytesWritten = (short) (totalBytesWritten + loopDesEngine(cipher, scp, storage_buffer, (short) 1, DES_BLOCK_SIZE, STILL_CALL));
                Util.arrayCopyNonAtomic(storage_buffer, (short) 1, storage_buffer, (short) 11, DES_BLOCK_SIZE);
            } else {
                if (typeCall == STILL_CALL) {
                    transformation[0] = 0x00;
                    // Only scp 0 promotes STILL_CALL to LAST_CALL. For other values a STILL_CALL
                    // leaves the last XORed block unencrypted, and setICV below stores it as the
                    // ICV.
                    if (scp == 0) {
                        typeCall = LAST_CALL;
                    }
                }
                break;
            }
        }

        if (typeCall == LAST_CALL) {

            byte modulo = storage_buffer[0];
            storage_buffer[0] = 0;
            totalBytesWritten = (short) (totalBytesWritten + loopDesEngine(cipher, scp, storage_buffer, (short) 1, modulo, LAST_CALL));
        }
        setICV(cipher, storage_buffer, (short) 1);


        return totalBytesWritten;
    }

    @SuppressLint("TrulyRandom")
    private short loopDesEngine(Cipher cipher, byte[] pbBuffer, short bOffset, short bLength, byte typeCall) {
        byte[] bufTemp = new byte[264];
        // keyinfo is forced to 16 here, so the 16-byte branch below decides how a final block is
        // processed.
        keyinfo = KEY_LENGTH;
        System.arraycopy(storage_buffer, 1, bufTemp, 1, storage_buffer[0]);
        System.arraycopy(pbBuffer, bOffset, bufTemp, storage_buffer[0], bLength);
        short totalLength = (short) (bLength + storage_buffer[0]);
        byte blocks = (byte) (totalLength >> 3);
        while (blocks != 0) {
            blocks--;
            byte bAlgoCrypt;
            // Roles whose transformation[0] has bit 0x10 (oMac_scp2, MACcalculate) take path 1 for
            // every block except the last one of a LAST_CALL, which takes path 2. Other roles, and
            // calls after update zeroes transformation[0], take path 0.
            if ((transformation[0] & 0x10) != 0) {
                bAlgoCrypt = (blocks == 0 && typeCall == LAST_CALL) ? (byte) 2 : (byte) 1;
            } else {
                bAlgoCrypt = 0;
            }
            // keyBufsCBC gets up to 24 bytes of the static keyvalue, zero-filled beyond a shorter
            // key. The final 3DES pass therefore uses whatever key the latest setKey,
            // setKeyAsTriple or setcipherKey call stored.
            keyBufsCBC = new byte[24];
            byte bKeyInfo = (byte) keyinfo;
            if (keyvalue != null) {
                if (keyvalue.length <= 24) {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyvalue.length);
                } else {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyBufsCBC.length);
                }
            }
            byte[] bufInput = new byte[totalLength];
            // Path 1 sends the block straight through the given cipher; for the single-DES
            // oMac_scp2 that key is the first 8 bytes picked by setcipherKey.
            if (bAlgoCrypt != 0 && bAlgoCrypt != 2) {
                if (bAlgoCrypt == 1) {
                    bufInput = new byte[totalLength];
                    System.arraycopy(bufTemp, 0, bufInput, 0, totalLength);
                    try {
                        bufInput = cipher.doFinal(bufInput);
                    } catch (Exception e) {
                    }
                }
            } else {
                bufInput = new byte[totalLength];
                System.arraycopy(bufTemp, 0, bufInput, 0, totalLength);
                if (bKeyInfo == 8) {
                    try {
                        bufInput = cipher.doFinal(bufInput);
                    } catch (Exception e) {
                    }
                } else if (bKeyInfo == 16) {
                    // When a single-DES cipher is given, a final block under path 0 or 2 is
                    // instead run through a fresh DESede cipher with keyBufsCBC and a zero IV. The
                    // last block thus gets triple-length encryption while the earlier ones got
                    // single DES.
                    if (!cipher.getAlgorithm().contains(ALGORITHM_3DES)) {
                        // single DES cipher given: run the block with the stored key as 3DES
                        SecretKeySpec keySpec = new SecretKeySpec(keyBufsCBC, ALGORITHM_3DES);
                        try {
                            Cipher tripleDes = Cipher.getInstance("DESede/CBC/NoPadding");
                            tripleDes.init(Cipher.ENCRYPT_MODE, keySpec, zeroIv);
                            bufInput = tripleDes.doFinal(bufInput);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            bufInput = cipher.doFinal(bufInput);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // If doFinal threw, bufInput still holds the plain copy, and that is what gets written
            // back.
            System.arraycopy(bufInput, 0, pbBuffer, bOffset, totalLength);
        }
        return totalLength;
    }

    /**
     * Same block processing as the overload above, with two differences: keyinfo is read as the
     * last key setter left it instead of being forced to 16, and scp 0 changes the path choice.
     */
    private short loopDesEngine(Cipher cipher, int scp, byte[] pbBuffer, short bOffset, short bLength, byte typeCall) {
        byte[] bufTemp = new byte[264];
        System.arraycopy(storage_buffer, 1, bufTemp, 1, storage_buffer[0]);
        System.arraycopy(pbBuffer, bOffset, bufTemp, storage_buffer[0], bLength);
        short totalLength = (short) (bLength + storage_buffer[0]);
        byte blocks = (byte) (totalLength >> 3);
        while (blocks != 0) {
            blocks--;
            byte bAlgoCrypt;
            if ((transformation[0] & 0x10) != 0) {
                bAlgoCrypt = (blocks == 0 && typeCall == LAST_CALL) ? (byte) 2 : (byte) 1;
            } else {
                bAlgoCrypt = 0;
            }
            // With scp 0, path 0 becomes path 1, so those blocks go straight through the given
            // cipher.
            if (scp == 0) {
                bAlgoCrypt |= 1;
            }
            keyBufsCBC = new byte[24];
            byte bKeyInfo = (byte) keyinfo;
            if (keyvalue != null) {
                if (keyvalue.length <= 24) {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyvalue.length);
                } else {
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyBufsCBC.length);
                }
            }
            byte[] bufInput = new byte[totalLength];
            if (bAlgoCrypt != 0 && bAlgoCrypt != 2) {
                if (bAlgoCrypt == 1) {
                    bufInput = new byte[totalLength];
                    System.arraycopy(bufTemp, 0, bufInput, 0, totalLength);
                    try {
                        bufInput = cipher.doFinal(bufInput);
                    } catch (Exception e) {
                    }
                }
            } else {
                bufInput = new byte[totalLength];
                System.arraycopy(bufTemp, 0, bufInput, 0, totalLength);
                if (bKeyInfo == 8) {
                    try {
                        bufInput = cipher.doFinal(bufInput);
                    } catch (Exception e) {
                    }
                } else if (bKeyInfo == 16) {
                    if (!cipher.getAlgorithm().contains(ALGORITHM_3DES)) {
                        // single DES cipher given: run the block with the stored key as 3DES
                        SecretKeySpec keySpec = new SecretKeySpec(keyBufsCBC, ALGORITHM_3DES);
                        try {
                            Cipher tripleDes = Cipher.getInstance("DESede/CBC/NoPadding");
                            tripleDes.init(Cipher.ENCRYPT_MODE, keySpec, zeroIv);
                            bufInput = tripleDes.doFinal(bufInput);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            bufInput = cipher.doFinal(bufInput);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            System.arraycopy(bufInput, 0, pbBuffer, bOffset, totalLength);
        }
        return totalLength;
    }

    /**
     * Requires channel CHANNEL_NB and either handshake flag, otherwise isOpen throws. Drops the
     * MAC and encryption keys, clears the level and sets bSessionReset so unwrap_check treats the
     * next secure-messaging CLA as needing unwrap.
     */
    public synchronized void closeSecureChannel(byte channel) throws RuntimeException, CardException {
        isOpen(channel, (short) (INIT_UPDATE_DONE | EXTERNAL_DONE));
        oKeyMac = null;
        oKeyAuthEnc = null;
        sSecureLevel = NO_SECURITY_LEVEL;
        bSessionReset = 1;
    }

    /**
     * Acts only when a handshake flag is set. Unlike the channel overload it also drops the KEK
     * and verify keys and leaves bSessionReset as it is.
     */
    public synchronized void closeSecureChannel() throws RuntimeException {
        if ((sSecureLevel & (INIT_UPDATE_DONE | EXTERNAL_DONE)) != (short) (NO_SECURITY_LEVEL)) {
            oKeyMac = null;
            oKeyAuthEnc = null;
            oKeyKek = null;
            oKeyVerify = null;
            sSecureLevel = (NO_SECURITY_LEVEL);

        }
    }

    private final static String ALGORITHM_3DES = "DESede";

    private final static String ALGORITHM_DES = "DES";


    private final static short KEY_LENGTH = 16;


    /**
     * Stores a single, double or triple-length DES key into keyvalue and keyinfo. Example: a
     * 16-byte K1|K2 becomes the 24-byte K1|K2|K1. The Key returned by setKey is not kept, and
     * other lengths throw SW_WRONG_DATA.
     */
    public void setKeyAsTriple(Key key, byte[] buffer, short keyOffset, short keyLength) throws Exception {
        switch (keyLength) {

            case (short) 8:

                keyinfo = KEY_LENGTH / 2;
                keyvalue = new byte[keyinfo];
                Util.arrayCopyNonAtomic(buffer, (short) (keyOffset), keyvalue, (short) 0, (short) keyinfo);
                setKey(key, keyvalue, (short) 0, keyinfo);
                break;
            case (short) 16:

                keyinfo = KEY_LENGTH;
                keyvalue = new byte[keyinfo + keyinfo / 2];
                Util.arrayCopyNonAtomic(buffer, (short) (keyOffset), keyvalue, (short) 0, (short) (keyLength));
                // Appends the first 8 key bytes at offset 16 to form the third 3DES subkey.
                Util.arrayCopyNonAtomic(buffer, (short) (keyOffset), keyvalue, (short) (keyinfo), (short) (keyinfo / 2));
                setKey(key, keyvalue, (short) 0, keyinfo);
                break;
            case (short) 24:

                keyinfo = (short) (KEY_LENGTH + KEY_LENGTH / 2);
                keyvalue = new byte[keyinfo];
                // For 24 bytes setKey replaces the zeroed array allocated just above with the
                // caller's bytes.
                setKey(key, buffer, (short) keyOffset, keyinfo);
                break;
            default: {

                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                throw mCardException;
            }
        }
    }

    static byte[] keyBufsCBC;


    @SuppressLint("TrulyRandom")
    public Key setKey(Key key, byte[] buffer, short keyOffset, short keyLength) throws CardException {
        keyinfo = (byte) keyLength;
        try {
            if (key.getAlgorithm().equalsIgnoreCase(ALGORITHM_3DES)) {
                if (keyLength == 24) {

                    keyvalue = new byte[keyLength];

                    System.arraycopy((buffer), (keyOffset), keyvalue, (0), (keyLength));

                } else if (keyLength == KEY_LENGTH) {
                    keyvalue = new byte[(keyLength + 8)];

                    System.arraycopy((buffer), (keyOffset), keyvalue, (0), (keyLength));

                    System.arraycopy((buffer), (keyOffset), keyvalue, (keyLength), 8);

                } else {
                    return key;
                }
            } else {

                keyvalue = new byte[keyLength];

                System.arraycopy((buffer), (keyOffset), keyvalue, (0), (keyLength));

            }
            return new SecretKeySpec(keyvalue, key.getAlgorithm());
        } catch (Exception e) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
    }

    /**
     * Adapts a key to the cipher it will be used with and leaves keyvalue as a 24-byte triple form
     * of it. Example with a DES cipher and 16-byte K1|K2: keyvalue becomes K1|K2|K1 and the
     * returned key is the 8-byte DES key K1. Ciphers whose algorithm names no DES get the key back
     * unchanged.
     */
    public Key setcipherKey(Cipher cipher, Key key) throws CardException {
        try {
            byte[] keyBytes = key.getEncoded();
            int keyLength = keyBytes.length;
            String cipherAlgorithm = cipher.getAlgorithm();
            String keyAlgorithm = key.getAlgorithm();
            // keyvalue is reallocated as 24 zero bytes on every call, so it no longer reflects the
            // previous key even on paths that return early.
            keyvalue = new byte[24];
            if (cipherAlgorithm.contains("DESede")) {
                if (keyAlgorithm.equalsIgnoreCase(ALGORITHM_3DES)) {

                    if (keyLength == 24) {
                        return key;

                    } else if (keyLength == KEY_LENGTH) {
                        System.arraycopy(keyBytes, 0, keyvalue, 0, 8);
                        System.arraycopy(keyBytes, 8, keyvalue, 8, 8);
                        System.arraycopy(keyBytes, 0, keyvalue, 16, 8);
                        return new SecretKeySpec(keyvalue, key.getAlgorithm());
                    } else if (keyLength == 8) {
                        System.arraycopy(keyBytes, 0, keyvalue, 0, 8);
                        System.arraycopy(keyBytes, 0, keyvalue, 8, 8);
                        System.arraycopy(keyBytes, 0, keyvalue, 16, 8);
                    }

                } else if (keyAlgorithm.equalsIgnoreCase("DES")) {
                    if (keyLength == 8) {
                        System.arraycopy(keyBytes, 0, keyvalue, 0, 8);
                        System.arraycopy(keyBytes, 0, keyvalue, 8, 8);
                        System.arraycopy(keyBytes, 0, keyvalue, 16, 8);
                        return new SecretKeySpec(keyvalue, key.getAlgorithm());
                    }


                }
            } else if (cipher.getAlgorithm().contains("DES")) {

                // Only single-DES ciphers reach here. keyvalue keeps the full triple-length bytes
                // for loopDesEngine's final-block 3DES pass, while the cipher itself gets the
                // first 8 bytes.
                if (keyLength == keyvalue.length) {
                    System.arraycopy(keyBytes, 0, keyvalue, 0, keyLength);
                } else if (keyLength == 16) {
                    System.arraycopy(keyBytes, 0, keyvalue, 0, 16);
                    System.arraycopy(keyBytes, 0, keyvalue, 16, 8);
                }
                byte[] desKeyBytes = new byte[8];
                if (cipherAlgorithm.contains("DESede")) {
                    System.arraycopy(keyBytes, 0, desKeyBytes, 0, 8);
                    key = new SecretKeySpec(desKeyBytes, "DESede");
                } else if (cipherAlgorithm.contains("DES")) {
                    System.arraycopy(keyBytes, 0, desKeyBytes, 0, 8);
                    key = new SecretKeySpec(desKeyBytes, "DES");
                }
            }
            return key;
        } catch (Exception e) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
    }


    /**
     * Decrypts 16 bytes at offset 33 of buffer with key3DES, through oDerivation in CBC mode with
     * a zero IV, into offset 240. It then loads them via setKey, which updates keyvalue and
     * keyinfo. buffer must hold at least 256 bytes, and decryption errors are ignored.
     */
    public Key setSessionKey(Key key3DES, Key keyAES1, byte[] buffer) throws CardException {
        Cipher cipher;
        cipher = getCipher(key3DES, MODE_DECRYPT);
        try {
            cipher.doFinal(buffer, OFFSET_RANDOM_SESSION_KEY, (short) 16, buffer, OFFSET_KEK);
        } catch (ShortBufferException e) {
        } catch (IllegalBlockSizeException | BadPaddingException e) {
        }
        setKey(keyAES1, buffer, OFFSET_KEK, (short) 16);
        // Returns key3DES itself; the key built from the decrypted bytes is not returned.
        return key3DES;
    }

    /**
     * System.arraycopy handles overlapping ranges within one array, so moving data up or down
     * inside the APDU buffer is correct.
     */
    public static void copyAPDUToAPDU(short src, short dest, short length, byte[] apdubuf) {
        System.arraycopy(apdubuf, src, apdubuf, dest, length);
    }

    public void getCPLCData(byte[] abOutBuff, short bOutOffset, short bOffset, short bLength) {
        Util.arrayCopy(SebaCPLC,
                (short) (bOffset + OFFSET_CPLC_DATA),
                abOutBuff,
                (short) (bOutOffset),
                (short) bLength);
    }

    /**
     * Fills bLength bytes of apdubuf from bOutOffset with SecureRandom output.
     */
    public static void processRandom(byte[] apdubuf, short bOutOffset, short bLength) {
        short i;
        byte[] random = new byte[bLength];
        new SecureRandom().nextBytes(random);
        for (i = 0; i < bLength; i++) {
            apdubuf[((short) (bOutOffset + i))] = random[i];
        }
    }

    /**
     * Produces a MAC of bLength bytes and copies the ICV out. The MAC length comes from getLength,
     * for example 8 for oMac and 4 for oCipher, and getICV clears the ICV afterwards. Returns the
     * MAC length.
     */
    public short sign(Cipher cipher, byte[] pbBuffer, short bOffset, short bLength, byte[] pbOutBuffer, short bOutOffset) throws CardException {
        short bSignLength = 0;
        update(cipher, pbBuffer, bOffset, bLength, LAST_CALL);
        bSignLength = getLength(cipher);
        getICV(cipher, pbOutBuffer, bOutOffset, bSignLength);
        return bSignLength;
    }


    /**
     * MAC for the scp-driven update. Always writes 4 bytes to pbOutBuffer and returns bLength, the
     * input length, rather than the MAC length.
     */
    public short sign(Cipher cipher, int scp, byte[] pbBuffer, short bOffset, short bLength, byte[] pbOutBuffer, short bOutOffset) throws CardException {
        short bSignLength = 0;
        if (scp == C_MAC) {
            byte[] aaa = new byte[100];
            // A zero-length getICV only restores this cipher's saved storage_buffer and
            // transformation. This gives update's C_MAC branch the previous working block to chain
            // from.
            getICV(cipher, aaa, (short) 0, (short) 0);
        }
        update(cipher, scp, pbBuffer, bOffset, bLength, LAST_CALL);
        bSignLength = 4;
        getICV(cipher, pbOutBuffer, bOutOffset, bSignLength);
        return bLength;
    }


    /**
     * Restores transformation from the copy initcipher saved for this cipher's role, so initcipher
     * must have run for that role first or getformation returns null. Returns 8 >>
     * (transformation[1] % 2): even codes such as 0x06 and 0x14 give 8, odd ones such as 0x01 and
     * 0x05 give 4.
     */
    public short getLength(Cipher cipher) throws MediaCodec.CryptoException {
        short bTemp = 0;
        if (cipher == oDerivation) {
            byte[] abtemp = getformation.get("oDerivation");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        } else if (cipher == oCipher) {
            byte[] abtemp = getformation.get("oCipher");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        } else if (cipher == oMac) {
            byte[] abtemp = getformation.get("oMac");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        } else if (cipher == oMac_scp2) {
            byte[] abtemp = getformation.get("oMac_scp2");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        } else if (cipher == ALG.MACcalculate) {
            byte[] abtemp = getformation.get("MACcalculate");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        }
        bTemp = (short) (DES_BLOCK_SIZE >> (transformation[1] % 2));

        return bTemp;
    }


    /**
     * Processes a wrapped command in place: checks Lc, decrypts the data when ENC is set, verifies
     * the trailing 8-byte MAC, and clears the secure-messaging CLA bit. It leaves Lc as the plain
     * data length. Requires EXTERNAL_DONE, and runtime failures close the channel before
     * rethrowing.
     */
    public void unwrap_final(byte channelNb, byte[] apdubuf) throws Exception {
        byte bMode = STILL_CALL;
        try {
            isOpen(channelNb, EXTERNAL_DONE);


            // A level of exactly EXTERNAL_DONE (authenticated with neither ENC nor MAC) leaves the
            // command untouched.
            if (sSecureLevel == EXTERNAL_DONE) {
                return;
            }

            // Lc minus the 8-byte MAC gives the data length. Example: Lc 24 leaves 16 data bytes,
            // a multiple of 8 as ENC requires.
            short bApduLength = (short) (apdubuf[4] & 0xff);
            short bDataLength = (short) (bApduLength - PATTERN_LENGTH);
            if (bDataLength > MAX_DATA_SECURE_CHANNEL) {
                bMode = CHANNEL_ERROR;
            } else if (bApduLength < PATTERN_LENGTH) {
                bMode = CHANNEL_ERROR;
            }
            if (((sSecureLevel & ENC) != 0) && ((bDataLength % DES_BLOCK_SIZE) != 0)) {
                bMode = CHANNEL_ERROR;
            }

            if (bMode == CHANNEL_ERROR) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                throw mCardException;
            }

            if ((bDataLength != 0) && ((sSecureLevel & ENC) != 0)) {
                initcipher(oCipher, Cipher.DECRYPT_MODE, MODE_DECRYPT, oKeyAuthEnc, zeroIv);
                // Decrypts in place with oKeyAuthEnc. For SCP 2 the plaintext stays at offset 5;
                // otherwise it starts at offset 4, so its first byte becomes Lc and gives the
                // plain length.
                oCipher.doFinal(apdubuf, (short) 0x05, bDataLength, apdubuf, 2 == getSCP() ? (short) (0x05) : (short) (0x04));
                if (2 == getSCP()) {
                    // strip the 0x80 padding, looking back at most 7 bytes
                    int index = bDataLength;
                    short i = 0;
                    // Example: 16 data bytes holding 10 plain bytes, 0x80 and 5 zeros. The 0x80
                    // sits at apdubuf[15], the scan stops with index 11, and Lc becomes 10.
                    while ((byte) 0x80 != apdubuf[(short) (index + 4)] && i != 7) {
                        i++;
                        index--;
                    }
                    index--;
                    apdubuf[0x04] = (byte) (index);
                }
                short bPlainLength = (short) (apdubuf[4] & 0xff);

                // Moves the 8 MAC bytes from after the ciphertext to right after the plaintext, so
                // the MAC check below covers header plus plain data.
                copyAPDUToAPDU((short) (bDataLength + 5), (short) (bPlainLength + 5), MAC_LENGTH, apdubuf);
                apdubuf[0x04] = (byte) (bPlainLength + MAC_LENGTH);
                bDataLength = bPlainLength;
            }
            // For SCP 2 the MAC is checked with oMac_scp2. That cipher is then re-initialised,
            // which replaces storage_buffer, and the received MAC is passed through the JCE
            // cipher's own update, whose CBC state carries into its next doFinal.
            if (2 == getSCP()) {
                Cipher cipher = oMac_scp2;
                short bDataOffset = (short) (5 + bDataLength);
                verifyAndKeepICV(cipher, apdubuf, bDataOffset);

                initcipher(oMac_scp2, Cipher.ENCRYPT_MODE, MODE_ENCRYPT, oKeyMac, zeroIv);
                oMac_scp2.update(apdubuf, bDataOffset, MAC_LENGTH);
            } else {
                verifyAndKeepICV(oMac, apdubuf, (short) (5 + bDataLength));
            }

            // Clears the 0x04 bit of CLA and sets Lc to the plain data length, dropping the MAC
            // from the count.
            apdubuf[0] = (byte) (apdubuf[0] & CLEAR_SECURE_MESSAGING);
            apdubuf[4] = (byte) (bDataLength);
        } catch (RuntimeException e) {
            closeSecureChannel(CHANNEL_NB);
            throw e;
        }
    }

    /**
     * Computes the MAC over apdubuf[0..nbLgMsg) with CLA's channel bits cleared, restores CLA, and
     * compares the 8 bytes at nbLgMsg with the new ICV. A mismatch throws
     * SW_SECURITY_STATUS_NOT_SATISFIED. The ICV is left in storage_buffer and not reset.
     */
    public void verifyAndKeepICV(Cipher cipher, byte[] apdubuf, short nbLgMsg) throws RuntimeException, CardException {
        byte btemp = apdubuf[0x00];
        // the MAC is computed with the logical channel bits of CLA cleared
        apdubuf[0x00] = (byte) (apdubuf[0x00] & 0xfc);

        // STILL_CALL still ends with the final block encrypted, because this update overload
        // promotes it to LAST_CALL.
        update(cipher, apdubuf, (short) 0x00, nbLgMsg, STILL_CALL);
        apdubuf[0x00] = btemp;
        if ((compareToICV(apdubuf, nbLgMsg, MAC_LENGTH)) != 0x00) {

            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
            throw mCardException;
        }
    }


    /**
     * Unwraps only when unwrap_check returns non-zero. CardException propagates, and other
     * exceptions from unwrap_final are dropped.
     */
    public void unwrap(byte _channel, byte[] _buffer) throws RuntimeException, CardException {
        short flag = unwrap_check(_buffer, _channel);
        if (flag != 0) {
            try {
                unwrap_final(_channel, _buffer);
            } catch (CardException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }


    /**
     * Handles EXTERNAL AUTHENTICATE after INIT_UPDATE_DONE. It rebuilds the expected host
     * cryptogram from 16 bytes stored at apdubuf[224..239], compares it with the 8 bytes at
     * apdubuf[5] and verifies the C-MAC at apdubuf[13]. It then sets sSecureLevel from P1. apdubuf
     * must be at least 240 bytes.
     */
    public void verifyExternalAuthenticate(byte channelNb, byte[] apdubuf) throws RuntimeException, InvalidKeyException, InvalidAlgorithmParameterException, CardException {
        des_8bytekey = 0;
        try {
            isOpen(channelNb, (short) INIT_UPDATE_DONE);

            byte bP2 = apdubuf[0x02];
            // P1 may use only its two low bits and must not be exactly 2 (ENC without MAC); P2
            // must be 0.
            if ((((short) (bP2 & 0xFC)) != 0) || (bP2 == SCP_VALUE_02) || (apdubuf[0x03] != 0x00)) {

                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_INCORRECT_P1P2);
                throw mCardException;
            }
            // Lc must be 16: an 8-byte cryptogram followed by an 8-byte MAC.
            if (apdubuf[4] != CRYPTOGRAM_LENGTH + MAC_LENGTH) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_LENGTH);
                throw mCardException;
            }

            apdubuf[0] = (byte) (apdubuf[0] & MASK_LOGICAL_CHANNEL);

            Cipher cipher = oCipher;
            // Restores each role's saved snapshot and copies its ICV, 8 bytes from oCipher to
            // offset 232 and 8 from oMac to offset 224, forming the 16-byte input signed below.
            getICV(cipher, apdubuf, (short) (OFFSET_RANDOM_ICV + SIZE_RANDOM), SIZE_RANDOM);

            cipher = oMac;
            getICV(cipher, apdubuf, OFFSET_RANDOM_ICV, SIZE_RANDOM);
            // oMac's transformation gives an 8-byte MAC, written over offset 224 where it is
            // compared with the host cryptogram.
            sign(oMac, apdubuf, OFFSET_RANDOM_ICV, (short) (CRYPTOGRAM_LENGTH + MAC_LENGTH), apdubuf, OFFSET_RANDOM_ICV);


            // bSCP is static and set to 2 here. From now on getSCP() returns 2, so the branch
            // below picks oMac_scp2, and unwrap_final, decryptData and encryptData take their SCP
            // 2 paths.
            bSCP = SCP_VALUE_02;
            if (2 == getSCP()) {
                cipher = oMac_scp2;
            }
            // Re-initialising replaces storage_buffer and sets an empty MAC state keyed with
            // oKeyMac for the C-MAC check.
            initcipher(cipher, Cipher.ENCRYPT_MODE, MODE_ENCRYPT, oKeyMac, zeroIv);
            if (Util.arrayCompare(apdubuf,
                    OFFSET_RANDOM_ICV,
                    apdubuf,
                    (short) 5,
                    CRYPTOGRAM_LENGTH) != 0) {

                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_CRYPTOGRAM_NOT_VERIFIED);
                throw mCardException;
            }

            // The C-MAC covers the 5-byte header and the 8-byte cryptogram, 13 bytes, and must
            // match apdubuf[13..20].
            verifyAndKeepICV(cipher, apdubuf, (short) (5 + CRYPTOGRAM_LENGTH));
            if (2 == getSCP()) {
                initcipher(cipher, Cipher.ENCRYPT_MODE, MODE_ENCRYPT, oKeyMac, zeroIv);
                // Passes the header and cryptogram through the JCE cipher's update, so its
                // internal state carries forward to its next doFinal.
                cipher.update(apdubuf, (short) 0, (short) (5 + CRYPTOGRAM_LENGTH));
            }

            // INIT_UPDATE_DONE is dropped. Example: P1 0x03 gives 0x23 (ENC, MAC, authenticated);
            // P1 0 gives 0x20, which makes unwrap_final return without touching commands.
            sSecureLevel = (short) (bP2 | EXTERNAL_DONE);

        } catch (RuntimeException e) {
            closeSecureChannel(CHANNEL_NB);
            throw e;
        }
    }


    /**
     * Returns 1 when the command must go through unwrap_final and 0 when it passes as is; bad
     * combinations throw. Example: level 0x23 maps to 0x83, and a CLA with 0x04 on channel 1
     * returns 1. Any exception closes the channel and is rethrown.
     */
    public short unwrap_check(byte[] _buffer, byte _channel) throws RuntimeException, CardException {
        try {
            byte bAlgoUnwrap = getSecurityLevel();
            // Taken when there are no ENC, MAC or authenticated bits and the level is not exactly
            // INIT_UPDATE_DONE, that is, when no channel is open.
            if (!((bAlgoUnwrap != NO_SECURITY_LEVEL) || (sSecureLevel == INIT_UPDATE_DONE))) {
                if ((_buffer[0] & (byte) SECURE_MESSAGING) == 0) {
                    return 0;
                }
                if (sSecureLevel != NO_SECURITY_LEVEL) {

                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw mCardException;
                }
                if (bSessionReset == 0) {
                    return 0;
                }
            } else {
                // Once a channel is up, a plain CLA is allowed only when the level maps to
                // AUTHENTICATED alone; a plain CLA right after INIT_UPDATE_DONE (mapped value 0)
                // is refused.
                if ((_buffer[0] & (byte) SECURE_MESSAGING) == 0) {
                    if (bAlgoUnwrap != AUTHENTICATED) {

                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
                        throw mCardException;
                    }
                    return 0;
                } else if (bAlgoUnwrap == AUTHENTICATED) {

                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
                    throw mCardException;
                } else if (_channel != CHANNEL_NB) {

                    mCardException = new CardException();
                    mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                    throw mCardException;
                }
            }
            return (byte) 1;
        } catch (Exception e) {
            closeSecureChannel(CHANNEL_NB);
            throw e;
        }
    }


    /**
     * offset and dataLen are not read. Returns the APDU length after unwrapping, Lc + 5; for
     * example 15 when 10 plain data bytes remain.
     */
    public short unwrap(byte[] _buffer, short offset, short dataLen) throws RuntimeException, CardException {
        if (isComeFromCloud) {
            return 0;
        } else {
            if (unwrap_check(_buffer, CHANNEL_NB) != 0) {
                try {
                    unwrap_final(CHANNEL_NB, _buffer);
                } catch (CardException e) {
                    throw e;
                } catch (Exception e) {
                }
            }
            return (short) ((_buffer[4] & 0xff) + 5);
        }
    }

    /**
     * Decrypts isLength bytes in place, one 8-byte block at a time, with oKEK, or with oKeyKek for
     * SCP 2. Requires EXTERNAL_DONE and a length that is a multiple of 8. Always returns 0.
     */
    public synchronized short decryptData(byte[] abIes, short offset, short isLength) throws CardException {
        Cipher cipher = null;
        if ((sSecureLevel & EXTERNAL_DONE) == 0) {

            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
            throw mCardException;
        }
        if ((isLength % DES_BLOCK_SIZE) != 0) {

            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_LENGTH);
            throw mCardException;
        }
        cipher = getCipher(oKEK, Session.MODE_DECRYPT);
        if (2 == getSCP()) {
            cipher = getCipher(oKeyKek, Session.MODE_DECRYPT);
        }
        // loopDesEngineECB calls doFinal once per block, and a CBC cipher restarts from its zero
        // IV on each doFinal. Each block is therefore decrypted on its own, giving ECB results
        // from the CBC oDerivation.
        doFinalECB(cipher, abIes, offset, isLength, abIes, offset);
        return 0;
    }

    /**
     * Encrypts in place with the JCE cipher in one doFinal, CBC from the zero IV, and returns the
     * bytes written. No length check is made, so a length that is not a multiple of 8 raises the
     * cipher's IllegalBlockSizeException.
     */
    public synchronized short encryptData(byte[] abBuffer, short offset, short isLength) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException, CardException {
        if ((sSecureLevel & EXTERNAL_DONE) == 0) {

            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
            throw mCardException;
        }
        Cipher cipher = getCipher(oKEK, Session.MODE_ENCRYPT);
        if (2 == getSCP()) {
            cipher = getCipher(oKeyKek, Session.MODE_ENCRYPT);
        }
        return (short) cipher.doFinal(abBuffer, offset, isLength, abBuffer, offset);
    }

    /**
     * Any exception from closeSecureChannel is ignored here.
     */
    public void resetSecurity() {
        try {
            closeSecureChannel();
        } catch (Exception ex) {
        }
    }

    /**
     * Maps sSecureLevel into the unwrap code: ENC gives 0x02, MAC gives 0x01, EXTERNAL_DONE gives
     * 0x80. Example: 0x23 becomes 0x83.
     */
    public byte getSecurityLevel() {
        byte bSecureLevel = 0x00;
        if ((sSecureLevel & ENC) != 0) {
            bSecureLevel = (byte) ENC;
        }
        if ((sSecureLevel & MAC) != 0) {

            bSecureLevel |= MAC;
        }
        if ((sSecureLevel & EXTERNAL_DONE) != 0) {
            bSecureLevel |= (byte) AUTHENTICATED;
        }
        return bSecureLevel;
    }

    /**
     * Always re-initialises and returns the shared oDerivation: MODE_ENCRYPT selects encryption
     * and any other value decryption. A cipher obtained from an earlier call is reconfigured as
     * well.
     */
    public Cipher getCipher(Key bKey, int bMode) throws CardException {
        Cipher cipher = oDerivation;
        initcipher(cipher, bMode == MODE_ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, bMode, bKey, zeroIv);
        return cipher;
    }

    public byte getSCP() {
        return bSCP;
    }

    /**
     * Always initialises oCipher for encryption; bMode is only recorded in storage_buffer[9].
     */
    public Cipher getCipher_SCP2(Key bKey, byte bMode) throws CardException {
        Cipher cipher = oCipher;
        initcipher(cipher,
                Cipher.ENCRYPT_MODE,
                bMode,
                bKey,
                zeroIv);
        return cipher;
    }

    /**
     * Encrypts 16 bytes at offset 33 of destBuffer into offset 240 through this class's CBC
     * doFinal on oCipher, then loads them with setKey and returns that key. Any failure during
     * encryption becomes SW_REF_DATA_NOT_FOUND.
     */
    public Key setSessionKey_SCP2(Key key3DES, Key keyAES1, byte[] destBuffer) throws CardException {
        Cipher cipher;
        try {
            cipher = getCipher_SCP2(key3DES, (byte) MODE_ENCRYPT);
            doFinal(cipher, destBuffer, (short) OFFSET_RANDOM_SESSION_KEY, (short) 16, destBuffer, (short) OFFSET_KEK);
        } catch (Exception e) {

            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_REF_DATA_NOT_FOUND);
            throw mCardException;
        }
        return setKey(keyAES1, destBuffer, (short) OFFSET_KEK, (short) 16);
    }

    /**
     * Sets up a cipher role before use. It records the transformation codes, saves them in
     * getformation, and allocates a fresh storage_buffer. It adapts the key with setcipherKey when
     * the names differ, then calls init, turning key and IV errors into SW_WRONG_DATA.
     */
    public void initcipher(Cipher cipher, int encryptionMode, int storageMode, Key key, AlgorithmParameterSpec algorithmParameterSpec) throws CardException {

        if ((cipher == oDerivation) || (cipher == ALG.cipherDES)) {
            transformation[1] = ALG_DES_ECB_NOPAD;
            transformation[0] = ALG_DES_ECB_NOPAD;
            byte[] abtemp = new byte[2];
            System.arraycopy(transformation, 0, abtemp, 0, transformation.length);
            getformation.put("oDerivation", abtemp);
            // Only 11 bytes here: room for the count, block, mode and state bytes but not the ICV,
            // so ICV methods cannot be used with this role.
            storage_buffer = new byte[11];
            initstorage_buffer(key, storageMode);
        } else if (cipher == oCipher) {
            transformation[1] = (byte) 0x01;
            transformation[0] = (byte) 0x01;
            byte[] abtemp = new byte[2];
            System.arraycopy(transformation, 0, abtemp, 0, transformation.length);
            getformation.put("oCipher", abtemp);
            storage_buffer = new byte[(short) (ICV_OFFSET + DES_BLOCK_SIZE)];
            Util.arrayFillNonAtomic(storage_buffer, ICV_OFFSET, (short) DES_BLOCK_SIZE, (byte) 0x00);
            initstorage_buffer(key, storageMode);
        } else if (cipher == oMac) {
            transformation[1] = ALG_DES_MAC8_ISO9797_M2;
            transformation[0] = ALG_DES_CBC_ISO9797_M2;
            byte[] abtemp = new byte[2];
            System.arraycopy(transformation, 0, abtemp, 0, transformation.length);
            getformation.put("oMac", abtemp);
            storage_buffer = new byte[(short) (ICV_OFFSET + DES_BLOCK_SIZE)];
            Util.arrayFillNonAtomic(storage_buffer, ICV_OFFSET, (short) DES_BLOCK_SIZE, (byte) 0x00);
            // The MAC roles record MODE_ENCRYPT whatever storageMode was passed.
            initstorage_buffer(key, MODE_ENCRYPT);
        } else if (cipher == oMac_scp2) {
            transformation[1] = ALG_DES_MAC8_ISO9797_1_M2_ALG3;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;
            byte[] abtemp = new byte[2];
            System.arraycopy(transformation, 0, abtemp, 0, transformation.length);
            getformation.put("oMac_scp2", abtemp);
            storage_buffer = new byte[(short) (ICV_OFFSET + DES_BLOCK_SIZE)];
            initstorage_buffer(key, MODE_ENCRYPT);
        } else if (cipher == ALG.MACcalculate) {
            transformation[1] = ALG_DES_MAC8_ISO9797_1_M2_ALG3;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;
            byte[] abtemp = new byte[2];
            System.arraycopy(transformation, 0, abtemp, 0, transformation.length);
            getformation.put("MACcalculate", abtemp);
            storage_buffer = new byte[(short) (ICV_OFFSET + DES_BLOCK_SIZE)];

            initstorage_buffer(key, MODE_ENCRYPT);
        }


        // A key is adapted when the cipher's algorithm name does not start with the key's.
        // Example: a DES cipher with a DESede key is adapted, but a DESede cipher with a DES key
        // is not, since "DESede" starts with "DES".
        if (!(cipher.getAlgorithm().startsWith(key.getAlgorithm()))) {
            key = setcipherKey(cipher, key);
        }
        try {
            // A null spec initialises without IV parameters, as decryptVerifyKey does.
            if (algorithmParameterSpec == null) {
                cipher.init(encryptionMode, key);
            } else {
                cipher.init(encryptionMode, key, algorithmParameterSpec);
            }
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }

    }

    /**
     * Initialises a role with a zero IV, then writes ivLength caller bytes into the ICV slot. This
     * needs a role with the 19-byte storage_buffer.
     */
    public void init(Cipher cipher, Key encryptionKey, int encryptionMode, int storageMode, byte[] InitVector, short ivOffset, short ivLength) throws CardException {
        initcipher(cipher, encryptionMode, storageMode, encryptionKey,zeroIv);
        Util.arrayCopyNonAtomic(InitVector, (short) ivOffset, storage_buffer, (short) ICV_OFFSET, (short) ivLength);
    }

    /**
     * Resets the gathered-byte count and records the mode in byte 9.
     */
    public void initstorage_buffer(Key encryptionKey, int MODE) {
        storage_buffer[0] = (byte) 0;
        storage_buffer[9] = (byte) MODE;
    }

    public void update(Cipher cipher, byte[] pbBuffer, short bOffset, short bLength) throws CardException {
        update(cipher, pbBuffer, bOffset, bLength, STILL_CALL);
    }

    public void update(Cipher cipher, int i, byte[] pbBuffer, short bOffset, short bLength) throws CardException {
        update(cipher, i, pbBuffer, bOffset, bLength, STILL_CALL);
    }

    /**
     * Digests the input slice with SHA or MD5-style handling by algorithm name, then copies the
     * digest to MD5 at offset, cut short when it would reach the end. Example: a 20-byte digest at
     * offset 16 of a 32-byte array copies 16 bytes. Returns bLength, the input length.
     */
    public short doFinal(MessageDigest cipher, byte[] pbBuffer, short bOffset, short bLength, byte[] MD5, short offset) {
        byte[] foo = new byte[cipher.getDigestLength()];


        if(cipher.getAlgorithm().contains("SHA")){
            sha1Engine(cipher,foo,(byte) 0,pbBuffer, bOffset,bLength,(short)1);
        }else {
            md5Engine(cipher,foo, (byte) 0,pbBuffer, bOffset,bLength,(short)1);
        }
        if((foo.length+offset)<MD5.length) {
            System.arraycopy(foo, 0, MD5, offset, foo.length);
        }else{
            System.arraycopy(foo, 0, MD5, offset, MD5.length-offset);
        }
        return bLength;
    }
    /**
     * Copies the slice, digests it into pbOutBuffer from index 0 across its whole length and
     * ignores bOutOffset. digest() resets the MessageDigest, and exceptions are swallowed.
     */
    public void  sha1Engine(MessageDigest cipher,byte[] pbOutBuffer, short bOutOffset,byte[] pbInBuffer, short bInOffset, short bInLength, short typeCall){
        try{
            byte[] tmp = new byte[bInLength];
            System.arraycopy((pbInBuffer), (bInOffset), tmp, (0), (bInLength));
            cipher.update(tmp);
            cipher.digest(pbOutBuffer, 0, pbOutBuffer.length);
        }catch (Exception e){

        }
    }
    /**
     * Digests into pbOutBuffer starting at bOutOffset; DigestException is swallowed.
     */
    void md5Engine(MessageDigest cipher,byte[] pbOutBuffer, short bOutOffset,byte[] pbInBuffer, short bInOffset, short bInLength, short typeCall){
        try {

            cipher.update(pbInBuffer, bInOffset, bInLength);
            cipher.digest(pbOutBuffer, bOutOffset, pbOutBuffer.length - bOutOffset);
        } catch (DigestException e1) {
        }
    }


    /**
     * Buffers RSA input across calls in message, with the running length kept at its start and
     * data from offset 2. The array is sized from the first chunk only. Always returns 0.
     */
    public short rsaupdate(byte[] pbBuffer, short bOffset, short bLength, byte[] output, short outputOffset) throws MediaCodec.CryptoException {
        short j = 0;
        if (bLength != 0) {
            if (message == null) {
                message = new byte[bLength + 2];
                j = (short) 0;
            } else {
                j = GetShort(message, (short) 0);
            }
            Util.arrayCopy(pbBuffer, (short) bOffset, message, (short) (j + 2), (short) bLength);
            SetShort(message, (short) 0, (short) (bLength + j));
        }


        return 0;

    }

    /**
     * Reads only the byte at offset, sign-extended, not two bytes.
     */
    public static short GetShort(byte[] bs, short offset) {
        return (short) bs[offset];
    }

    /**
     * Writes nothing if the converted bytes do not fit after offset.
     */
    public static void SetShort(byte[] bs, short offset, short value) {
        byte[] src=HandleData.shortToByteArray(value);
        if((bs.length-offset)>=src.length)
        System.arraycopy(src, 0, bs, offset, src.length);

    }


    /**
     * Finishes an RSA operation over either this call's data or everything buffered by rsaupdate
     * plus this chunk. It checks lengths against the cipher's block size, runs ComputeRSA and
     * clears the buffered length. Returns what ComputeRSA returns.
     */
    public short RSAdoFinal(Cipher cipher, byte[] pbBuffer, short bOffset, short bLength, byte[] pbOutBuffer, short bOutOffset) throws CardException {
        byte[] tmp = pbBuffer;
        short BlockSize = (short) cipher.getBlockSize();
        short inputOffset=2;
        if ((message == null) || (GetShort(message, (short) 0) == 0)) {
            if ((transformation[0] == ALG_RSA_NOPAD) && (bLength == 0)) {

                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.otherError);
                throw mCardException;
            }

        } else {
            rsaupdate(pbBuffer, bOffset, bLength, pbOutBuffer, bOutOffset);
            tmp = message;
            bLength=GetShort(message, (short) 0);
            bOffset =inputOffset;
        }
        // Without a prior initcipher, a storage_buffer is created and the mode defaults to
        // encrypt.
        if (storage_buffer == null) {
            storage_buffer = new byte[(short) (ICV_OFFSET + DES_BLOCK_SIZE)];
            storage_buffer[9] = MODE_ENCRYPT;
        }
        // PKCS1 encryption needs room for padding. Example: with a 128-byte block, 117 input bytes
        // leave exactly 8 and pass, while 118 fail. Every other mode or padding needs input
        // exactly one block long.
        if ((transformation[0] == ALG_RSA_PKCS1) && (storage_buffer[9] == MODE_ENCRYPT)) {
            if (bLength == 0) {
                return 0;
            }
            // PKCS#1 padding needs at least 8 padding bytes
            if ((short) (BlockSize - bLength - 3) < DES_BLOCK_SIZE) {

                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.otherError);
                throw mCardException;
            }
        } else if (bLength != BlockSize) {

            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        try {
            bLength = ComputeRSA(cipher, tmp, bOffset, bLength, pbOutBuffer, bOutOffset, (byte) 2, Util.makeShort(storage_buffer[9], transformation[0]));
        } catch (MediaCodec.CryptoException e) {

            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);
            throw mCardException;
        }
        // Resets the buffered length so the next call starts a new message.
        if (message != null) {
            SetShort(message, (short) 0, (short) 0);
        }
        return bLength;
    }

    private RSAPublicKeySpec initPubKeySpec;
    private RSAPrivateKeySpec initPriKeySpec;
    /**
     * In encrypt mode it uses the private key from setCRTparam if one was built, and any failure
     * throws the status shown below. Otherwise it decrypts with the stored public key and swallows
     * errors. Without stored specs, the cipher's earlier init is used. Returns the cipher's block
     * size, not the bytes written.
     */
    short ComputeRSA(Cipher cipher, byte[] pbInBuffer, short bInOffset, short bInLength, byte[] pbOutBuffer, short bOutOffset, byte typeCall, short mode) throws CardException {
        KeyFactory keyfactory1 = null;
        try {
            keyfactory1 = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {

        }
        if (storage_buffer[9] == MODE_ENCRYPT) {
            if (initPriKeySpec != null) {
                try {
                    cipher.init(Cipher.ENCRYPT_MODE, keyfactory1.generatePrivate(initPriKeySpec));
                } catch (InvalidKeySpecException e) {

                } catch (InvalidKeyException e) {

                }
            }
            try {
                cipher.doFinal(pbInBuffer, bInOffset, bInLength, pbOutBuffer, bOutOffset);
            } catch (Exception e) {

                mCardException = new CardException();
                mCardException.setErrorCode(new byte[]{(byte) 0x69, (byte) 0x77});//6977

                throw mCardException;
            }
        } else {
            if (initPubKeySpec != null) {
                PublicKey publicKey = null;
                try {
                    publicKey = keyfactory1.generatePublic(initPubKeySpec);
                } catch (InvalidKeySpecException e) {

                }
                try {
                    cipher.init(Cipher.DECRYPT_MODE, publicKey);
                } catch (InvalidKeyException e) {
                }
            }
            try {
                cipher.doFinal(pbInBuffer, bInOffset, bInLength, pbOutBuffer, bOutOffset);
            } catch (ShortBufferException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            }
        }
        return (short) cipher.getBlockSize();
    }

    public void RSAinit(Cipher cipher, int mode, Key initKey) {
        try {
            cipher.init(mode, initKey);
        } catch (InvalidKeyException e) {
        }
    }

    /**
     * Builds an RSA CRT private key from p and q, each read as byteLength bytes at the same offset
     * as dP, dQ and qInv. The public exponent is e or 65537. d, dP and dQ are derived, while qInv
     * is taken as given. Also stores the public and private specs ComputeRSA uses. On a spec
     * failure it returns the key passed in.
     */
    public RSAPrivateCrtKey setCRTparam(RSAPrivateCrtKey rsaPrivateKey, byte[] p, byte[] q, byte[] dP, byte[] dQ, byte[] qInv,
                                        short offset, short byteLength, byte[] e) {
        BigInteger n = null;
        BigInteger e_bi = null;
        BigInteger d = null;
        BigInteger p_bi, q_bi = null;//素数
        BigInteger dP_bi = null;
        BigInteger dQ_bi = null;
        BigInteger qInv_bi;

        byte[] p_tmp = new byte[byteLength];
        System.arraycopy(p, offset, p_tmp, 0, byteLength);
        byte[] q_tmp = new byte[byteLength];
        System.arraycopy(q, offset, q_tmp, 0, byteLength);
        byte[] dP_tmp = new byte[byteLength];
        System.arraycopy(dP, offset, dP_tmp, 0, byteLength);
        byte[] dQ_tmp = new byte[byteLength];
        System.arraycopy(dQ, offset, dQ_tmp, 0, byteLength);
        byte[] qInv_tmp = new byte[byteLength];
        System.arraycopy(qInv, offset, qInv_tmp, 0, byteLength);


        String s_p = HandleData.bytesToHexString1(p_tmp);
        String s_q = HandleData.bytesToHexString1(q_tmp);
        p_bi = new BigInteger(s_p, 16);
        q_bi = new BigInteger(s_q, 16);
        if (e != null) {
            String s_e = HandleData.bytesToHexString1(e);
            e_bi = new BigInteger(s_e, 16);
        } else {
            e_bi = new BigInteger("010001", 16);
        }
        n = p_bi.multiply(q_bi);
        //判断e,p-1,q-1是否互质
        while ((!(p_bi.subtract(BigInteger.ONE)).gcd(e_bi).equals(BigInteger.ONE)) || (!(q_bi.subtract(BigInteger.ONE)).gcd(e_bi).equals(BigInteger.ONE))) {
            // e is raised by 2 until it is coprime with both p-1 and q-1. Example: e = 3 with p-1
            // divisible by 3 moves to 5.
            e_bi = e_bi.add(BigInteger.ONE).add(BigInteger.ONE);
        }
        // The loop above makes e coprime with p-1 and q-1, hence with their product, so modInverse
        // has an inverse to return.
        d = e_bi.modInverse(p_bi.subtract(BigInteger.ONE)
                .multiply(q_bi.subtract(BigInteger.ONE)));
        dP_bi = d.mod(p_bi.subtract(BigInteger.ONE));
        dQ_bi = d.mod(q_bi.subtract(BigInteger.ONE));

        String s_qInv = HandleData.bytesToHexString1(qInv_tmp);
        qInv_bi = new BigInteger(s_qInv, 16);

        initPubKeySpec = new RSAPublicKeySpec(n, e_bi);
        initPriKeySpec = new RSAPrivateKeySpec(n, d);
        KeyFactory keyfactory1 = null;
        try {
            keyfactory1 = KeyFactory.getInstance("RSA");
        } catch (Exception keyFactoryException) {
        }

        RSAPrivateCrtKeySpec rsaPrivateCrtKeySpec;
        try {
            rsaPrivateCrtKeySpec = new RSAPrivateCrtKeySpec(n, e_bi, d, p_bi, q_bi, dP_bi, dQ_bi, qInv_bi);
            rsaPrivateKey = (RSAPrivateCrtKey) keyfactory1.generatePrivate(rsaPrivateCrtKeySpec);
        } catch (InvalidKeySpecException e1) {
        }

        return rsaPrivateKey;
    }

    public void initCRTParam(Cipher cipher, int mode, RSAPrivateCrtKey rsaPrivateKey) {
        try {
            cipher.init(mode, rsaPrivateKey);
        } catch (InvalidKeyException e) {
        }
    }


    /**
     * Builds an RSAPrivateKey whose modulus and exponent come from the given byte slices, parsed
     * through hex strings. Returns the passed key if the spec is rejected.
     */
    public RSAPrivateKey setCRTPublicKey(RSAPrivateKey rsaPrivateKey, byte[] modulus, int modulusOffset, int modulusLength,
                                         byte[] exponent, int exponentOffset, int exponentLength) {
        BigInteger n = null;
        BigInteger d = null;
        byte[] modulus_tmp = new byte[modulusLength];
        byte[] exponent_tmp = new byte[exponentLength];
        System.arraycopy(modulus, modulusOffset, modulus_tmp, 0, modulusLength);
        System.arraycopy(exponent, exponentOffset, exponent_tmp, 0, exponentLength);

        String s_modulus = HandleData.bytesToHexString1(modulus_tmp);
        String s_exponent = HandleData.bytesToHexString1(exponent_tmp);
        n = new BigInteger(s_modulus, 16);
        d = new BigInteger(s_exponent, 16);

        RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateKeySpec(n, d);
        KeyFactory keyfactory1 = null;
        try {
            keyfactory1 = KeyFactory.getInstance("RSA");
        } catch (Exception keyFactoryException) {
        }
        try {
            rsaPrivateKey = (RSAPrivateKey) keyfactory1
                    .generatePrivate(rsaPrivateKeySpec);
        } catch (InvalidKeySpecException e1) {
        }
        return rsaPrivateKey;
    }

    public void initCRTPubKey(Cipher cipher, int firstMode, Key initKey) {
        try {
            cipher.init(firstMode, initKey);
        } catch (InvalidKeyException e) {
        }
    }

    /**
     * Encrypts with manual CBC on top of a cipher that restarts from its zero IV on each doFinal.
     * Each plain block is XORed with the previous output held at storage_buffer[10..17],
     * encrypted, and written to pbOutBuffer. Example: 16 bytes give two chained blocks and a
     * return of 16.
     */
    public short doFinal(Cipher cipher, byte[] pbInBuffer, short bInOffset, short bInLength, byte[] pbOutBuffer, short bOutOffset) {
        // Clearing the whole buffer, including the mode byte and the chaining block, starts the
        // chain from zero.
        Arrays.fill(storage_buffer, (byte)0x00);
        short bOutIndex = bOutOffset;
        short bByteProcessed = 0;
        byte bIvIndex;
        byte bBlocksRemaining;
        while (bInLength > 0) {
            bIvIndex = storage_buffer[0];
            if (bIvIndex != DES_BLOCK_SIZE) {
                bBlocksRemaining = (byte) (DES_BLOCK_SIZE - bIvIndex);
                if (bInLength <= bBlocksRemaining) {
                    bBlocksRemaining = (byte) bInLength;
                }

                Util.arrayCopyNonAtomic(pbInBuffer, ((short) (bInOffset)), storage_buffer, ((short) ((bIvIndex + 1))), (short) bBlocksRemaining);


                for (bIvIndex = 0; bIvIndex < DES_BLOCK_SIZE; bIvIndex++) {
                    storage_buffer[bIvIndex + 1] = (byte) (storage_buffer[bIvIndex + 1] ^ storage_buffer[bIvIndex + 10]);
                }

                bInLength -= bBlocksRemaining;
                bInOffset += bBlocksRemaining;
                storage_buffer[0] += bBlocksRemaining;
            }
            if (bInLength == 0) {

                break;
            }
            storage_buffer[0] = 0;
            bByteProcessed = (short) (bByteProcessed + loopDesEngine(cipher, storage_buffer, (short) 1, DES_BLOCK_SIZE, STILL_CALL, pbOutBuffer, (short) bOutIndex));
            // The output block becomes the chaining value that the next block is XORed with.
            Util.arrayCopyNonAtomic(pbOutBuffer, (short) bOutIndex, storage_buffer, (short) 10, DES_BLOCK_SIZE);
            bOutIndex += DES_BLOCK_SIZE;
        }
        bBlocksRemaining = storage_buffer[0];
        storage_buffer[0] = 0;
        // The last gathered block is processed with LAST_CALL and written after the earlier ones.
        bByteProcessed += loopDesEngine(cipher, storage_buffer, (short) 1, (short) bBlocksRemaining, LAST_CALL, pbOutBuffer, (short) (bOutIndex));
        return bByteProcessed;
    }
    /**
     * Like doFinal but without XOR or feedback: each 8-byte block is processed alone and written
     * to consecutive output positions. Needs only 9 bytes of storage_buffer, so the 11-byte
     * oDerivation role fits.
     */
    public short doFinalECB(Cipher cipher, byte[] pbInBuffer, short bInOffset, short bInLength, byte[] pbOutBuffer, short bOutOffset) {
        short bOutIndex = bOutOffset;
        short bByteProcessed = 0;
        byte bIvIndex;
        byte bBlocksRemaining;
        while (bInLength > 0) {
            bIvIndex = storage_buffer[0];
            if (bIvIndex != DES_BLOCK_SIZE) {
                bBlocksRemaining = (byte) (DES_BLOCK_SIZE - bIvIndex);
                if (bInLength <= bBlocksRemaining) {
                    bBlocksRemaining = (byte) bInLength;
                }

                Util.arrayCopyNonAtomic(pbInBuffer, ((short) (bInOffset)), storage_buffer, ((short) ((bIvIndex + 1))), (short) bBlocksRemaining);

                bInLength -= bBlocksRemaining;
                bInOffset += bBlocksRemaining;
                storage_buffer[0] += bBlocksRemaining;
            }
            if (bInLength == 0) {

                break;
            }
            storage_buffer[0] = 0;
            bByteProcessed = (short) (bByteProcessed + loopDesEngineECB(cipher, storage_buffer, (short) 1, DES_BLOCK_SIZE, STILL_CALL, pbOutBuffer, (short) bOutIndex));
            bOutIndex += DES_BLOCK_SIZE;
        }
        bBlocksRemaining = storage_buffer[0];
        storage_buffer[0] = 0;
        bByteProcessed += loopDesEngineECB(cipher, storage_buffer, (short) 1, (short) bBlocksRemaining, LAST_CALL,  pbOutBuffer,(short) (bOutIndex));
        return bByteProcessed;
    }
    /**
     * Processes the gathered bytes through keber and writes the result at boutputlength.
     * transformation[0] & 3 selects padding; oDerivation's code 5 gives ALGO_NOPAD, so no padding
     * is added and an 8-byte block is one pass. The cipher runs only when keyinfo is 8 or 16.
     */
    protected short loopDesEngineECB(Cipher keber, byte[] bals, short s, short bblocksRemaining, byte step, byte[] pboutputbuffer, short boutputlength) {
        byte[] keyBuffer = new byte[24];
        byte bAlgoProcess = (byte) (transformation[0] & 0x03);

        byte[] bufTemp = new byte[264];

        System.arraycopy(storage_buffer, 1, bufTemp, 1, storage_buffer[0]);
        System.arraycopy(bals, s, bufTemp, storage_buffer[0], bblocksRemaining);
        short totalLength = (short) (bblocksRemaining + storage_buffer[0]);
        byte lm;
        // On LAST_CALL with method 1 or 2, a 0 or 0x80 byte is appended and the rest of the
        // scratch zeroed, with lm counting the pad bytes toward the block count.
        if ((bAlgoProcess != ALGO_NOPAD) && ((step & LAST_CALL) == LAST_CALL)) {

            if (bAlgoProcess == ALGO_M1) {
                lm = totalLength == 0 ? (byte) 8 : (byte) (7 - (((byte) totalLength - 1) & 7));
            } else {
                lm = (byte) (8 - ((byte) totalLength & 7));
            }

            bufTemp[totalLength] = bAlgoProcess == ALGO_M1 ? (byte) 0 : (byte) 0x80;
            totalLength++;
            for (short i = totalLength; i < (short) (bufTemp.length); i++) {
                bufTemp[i] = (byte) 0x00;
            }
        } else {
            lm = 0;
        }

        lm = (byte) ((lm + totalLength) >> 3);

        while (lm != 0) {
            lm--;
            byte bKeyInfo = (byte) keyinfo;

            byte[] bufInput = new byte[totalLength];
            System.arraycopy(bufTemp, 0, bufInput, 0, totalLength);

            if (bKeyInfo == KEY_LENGTH / 2) {
                byte bTemp_crypt_buffer[] = new byte[DES_BLOCK_SIZE];
                System.arraycopy(keyBuffer, 1, bTemp_crypt_buffer, 0, DES_BLOCK_SIZE);
                try {
                    bufInput = keber.doFinal(bufInput);
                } catch (Exception e) {
                }
            } else if (bKeyInfo == KEY_LENGTH) {
                try {
                    bufInput = keber.doFinal(bufInput);
                } catch (IllegalBlockSizeException | BadPaddingException e) {
                }
            }

            System.arraycopy(bufInput, 0, pboutputbuffer, boutputlength, totalLength);
        }

        return totalLength;
    }
    /**
     * Assembles the gathered bytes like the ECB variant, adding method 1 or 2 padding on LAST_CALL
     * when transformation[0] & 3 asks for it. Each counted block runs cipher.doFinal over the
     * assembled input and writes it to pbOutBuffer at bOutOffset. Returns the assembled length.
     */
    protected short loopDesEngine(Cipher cipher, byte[] pbBuffer, short bOffset, short bLength, byte step, byte[] pbOutBuffer, short bOutOffset) {
        byte bAlgoProcess = (byte) (transformation[0] & 0x03);
        byte[] bufTemp = new byte[264];
        System.arraycopy(storage_buffer, 1, bufTemp, 1, storage_buffer[0]);
        System.arraycopy(pbBuffer, bOffset, bufTemp, storage_buffer[0], bLength);
        short totalLength = (short) (bLength + storage_buffer[0]);
        byte padLength;
        if ((bAlgoProcess != ALGO_NOPAD) && ((step & LAST_CALL) == LAST_CALL)) {
            if (bAlgoProcess == ALGO_M1) {
                padLength = totalLength == 0 ? (byte) 8 : (byte) (7 - (((byte) totalLength - 1) & 7));
            } else {
                padLength = (byte) (8 - ((byte) totalLength & 7));
            }
            bufTemp[totalLength] = bAlgoProcess == ALGO_M1 ? (byte) 0 : (byte) 0x80;
            totalLength++;
            for (short i = totalLength; i < (short) (bufTemp.length); i++) {
                bufTemp[i] = (byte) 0x00;
            }
        } else {
            padLength = 0;
        }
        byte blocks = (byte) ((padLength + totalLength) >> 3);
        while (blocks != 0) {
            blocks--;
            int keyLength;
            if (cipher.getAlgorithm().contains(ALGORITHM_3DES)) {
                keyLength = 24;
            } else {
                keyLength = 8;
            }
            byte[] bufInput = new byte[totalLength];
            System.arraycopy(bufTemp, 0, bufInput, 0, totalLength);
            if (keyLength == 8) {
                try {
                    bufInput = cipher.doFinal(bufInput);
                } catch (Exception e) {
                }
            } else if (keyLength == 24) {
                try {
                    bufInput = cipher.doFinal(bufInput);
                } catch (IllegalBlockSizeException | BadPaddingException e) {
                }
            }
            System.arraycopy(bufInput, 0, pbOutBuffer, bOutOffset, totalLength);
        }
        return totalLength;
    }
    /**
     * Snapshots of storage_buffer saved by setICV and restored by getICV, so oMac and oCipher keep
     * their MAC state although initcipher replaces storage_buffer. One must be filled through
     * update before getICV is called for that cipher.
     */
    private byte[] oMacstorage_buffer = null;
    public byte[] oCipherstorage_buffer = null;
    /**
     * Working area for the cipher role set up last; see the ICV_OFFSET layout. It is replaced on
     * every initcipher call.
     */
    protected byte[] storage_buffer;

    /**
     * Returns Util.arrayCompare of bLength bytes at bOutOffset against the ICV slot; callers treat
     * 0 as equal.
     */
    public short compareToICV(byte[] pbOutBuffer, short bOutOffset, short bLength) {
        return Util.arrayCompare(pbOutBuffer,
                bOutOffset,
                storage_buffer,
                (short) ICV_OFFSET, (short) bLength);
    }

    /**
     * Writes the ICV slot without saving any snapshot.
     */
    public void setICV(byte[] storage, short storage_offset) {
        Util.arrayCopyNonAtomic(storage, (short) storage_offset, storage_buffer, (short) ICV_OFFSET, (short) 8);
    }

    /**
     * Also snapshots storage_buffer for oMac, oCipher and MACcalculate. oMac and MACcalculate
     * share one snapshot, and oMac_scp2 gets none.
     */
    public void setICV(Cipher cipher, byte[] storage, short storage_offset) {
        Util.arrayCopyNonAtomic(storage, (short) storage_offset, storage_buffer, (short) ICV_OFFSET, (short) 8);
        if (cipher == oMac) {
            oMacstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0, storage_buffer.length);
        } else if (cipher == oCipher) {
            oCipherstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oCipherstorage_buffer, 0, storage_buffer.length);
        } else if (cipher == ALG.MACcalculate) {
            oMacstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0, storage_buffer.length);
        }
    }

    /**
     * For the snapshotted roles it first restores storage_buffer and transformation. It then
     * copies length bytes of the ICV out and zeroes the ICV. A length of 0 only restores and
     * clears.
     */
    public void getICV(Cipher cipher, byte[] storage, short storage_offset, short length) {
        if (cipher == oMac) {
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0, oMacstorage_buffer.length);
            byte[] abtemp = getformation.get("oMac");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        } else if (cipher == oCipher) {
            System.arraycopy(oCipherstorage_buffer, 0, storage_buffer, 0, oCipherstorage_buffer.length);
            byte[] abtemp = getformation.get("oCipher");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        } else if (cipher == ALG.MACcalculate) {
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0, oMacstorage_buffer.length);
            byte[] abtemp = getformation.get("MACcalculate");
            System.arraycopy(abtemp, 0, transformation, 0, abtemp.length);
        }


        Util.arrayCopyNonAtomic(storage_buffer, (short) ICV_OFFSET, storage, (short) storage_offset, (short) length);
        resetICV();
    }
    public void getICV(byte[] storage, short storage_offset, short length) {

        Util.arrayCopyNonAtomic(storage_buffer, (short) ICV_OFFSET, storage, (short) storage_offset, (short) length);
        resetICV();
    }
    public void getICV(byte[] storage, short storage_offset) {

        Util.arrayCopyNonAtomic(storage_buffer, (short) ICV_OFFSET, storage, (short) storage_offset, (short) 8);
        resetICV();
    }

    /**
     * Zeroes the 8 ICV bytes so the next MAC does not start from the previous one.
     */
    public void resetICV() {
        Util.arrayFillNonAtomic(storage_buffer, (short) ICV_OFFSET, (short) 8, (byte) 0x00);
    }

    /**
     * Returns sw unchanged and leaves _buffer untouched.
     */
    public short wrap(byte[] _buffer, short offset, short sw) throws ArrayIndexOutOfBoundsException {
        return sw;
    }
}
