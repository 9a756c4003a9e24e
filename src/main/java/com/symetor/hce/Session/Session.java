/*
 * Runs a card-style secure channel for APDUs. sSecureLevel holds the session flags.
 * verifyExternalAuthenticate checks the host cryptogram and opens the session. unwrap removes
 * secure messaging by decrypting command data and checking its C-MAC, and encryptData and
 * decryptData process key data under the KEK. DES chaining is done by hand around JCE NoPadding
 * ciphers in storage_buffer, so initcipher must run first on a cipher to allocate that buffer and
 * record its transformation pair; setICV and getICV save and restore it per cipher. Static
 * ciphers, keyvalue, keyinfo and bSCP are shared by all instances, and RSA helpers buffer input
 * and build keys.
 */
package com.symetor.hce.Session;

import android.annotation.SuppressLint;
import android.media.MediaCodec;

import com.symetor.hce.PBOCHCE.trade.ALG;
import com.symetor.hce.PBOCHCE.trade.CardException;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.Util;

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
 * initcipher, getLength, setICV and getICV compare the passed Cipher by reference with
 * oDerivation, oCipher, oMac, oMac_scp2 and ALG.MACcalculate. Behaviour is chosen by that
 * identity, so another Cipher object of the same algorithm gets none of the per-cipher setup.
 */
public class Session {
    public static final byte MODE_SIGN = 1;
    public static final byte MODE_VERIFY = 2;
    public static final byte MODE_ENCRYPT = 2;
    public static final byte MODE_DECRYPT = 1;
    /**
     * Index in storage_buffer of the mode byte written by initstorage_buffer; RSAdoFinal and
     * ComputeRSA treat the value 2 as a private-key operation.
     */
    public static final short MODE_OFFSET = 9;
    private static final byte CIPHER = 2;
    /**
     * STATE_OFFSET (10) holds the chaining value of the software-CBC doFinal, and ICV_OFFSET (11)
     * follows it for update and the ICV methods. A buffer of MODE_OFFSET + 10 = 19 bytes ends
     * exactly at ICV_OFFSET + 8.
     */
    public static final short STATE_OFFSET = MODE_OFFSET + (short)1;
    /** Used to initialize the first 8 bytes of the ICV */
    public static final short ICV_OFFSET = STATE_OFFSET + (short)1;
    /** Operation is free to use  */
    public static final byte OP_FREE = (byte)0x80;
    /** Operation is assumed to be secure */
    public static final byte OP_SECURED = (byte)0x84;
    /** Length of the pattern used for the ICV initialization */
    public static final short PATTERN_LENGTH = (byte) 8;
    public static final short ILLEGAL_USE = (short)0x05;
    /**
     * Values for the let argument of update: LAST_CALL forces a final-block pass through
     * loopDesEngine with last_block 1. STILL_CALL clears transformation[0] once the input runs
     * out, and it becomes LAST_CALL there in the one-mode update always and in the mode update
     * only for mode 0.
     */
    public static final byte LAST_CALL = (byte)0x01;
    public static final byte STILL_CALL = (byte)0x00;
    /** A ALGO_NOPAD disables the padding. */
    public static final byte ALGO_NOPAD = 1;
    /** A ALGO_M1 applies the ISO 9797-1 padding method 1. */
    public static final byte ALGO_M1 = 2;
    /** A ALGO_M2 applies the ISO 9797-1 padding method 2. */
    public static final byte ALGO_M2 = 3;
    /**
     * The only logical channel accepted: isOpen and unwrap_check reject any other number, and
     * failing paths close the session through closeSecureChannel(CHANNEL_NB). It is static and not
     * final, so a change applies to every instance.
     */
    private static byte CHANNEL_NB = (byte) 0x01; //通道号
    private static final short MAC8_LENGTH = 8;
    private static final short KEY_LENGTH = 16;
    private final byte ALG_DES_CBC_NOPAD = 1;
    public static final short DES_BLOCK_SIZE = 8;
    private final short OFFSET_CPLC_DATA = 3;
    /**
     * CLA bit marking a command as carrying secure messaging; unwrap_check tests it and
     * unwrap_final clears it once the MAC has been checked.
     */
    private final short SECURE_MESSAGING = 4;
    private final short OFFSET_RANDOM_SESSION_KEY = 33;
    private final short OFFSET_KEK = 240;
    private final short OFFSET_RANDOM_ICV = 224;
    private final short SIZE_RANDOM = 8;
    private final short CRYPTOGRAM_LENGTH = 8;
    private final short MAC_LENGTH = 8;
    /**
     * sSecureLevel flags: INIT_UPDATE_DONE (16) and EXTERNAL_DONE (32) sit above C_MAC (1) and
     * C_DECRYPTION (2). After a successful EXTERNAL AUTHENTICATE with P1 3 the level is 3 | 32 =
     * 0x23.
     */
    private final short EXTERNAL_DONE = 32;
    private final short ENC = 2;
    private final short MAC = 1;
    private final short INIT_UPDATE_DONE = 16;
    private final byte CHANNEL_ERROR = 8;
    private final short VALID_EXTERNAL_AUTH = 252;
    /** Incorrectly used secure channel, e.g. no initUpdate done. */
    private final short INVALID_SECURITY = (short)0x02;
    private final byte CLEAR_SECURE_MESSAGING = -5;
    /**
     * Upper bound on command data once the 8-byte MAC is removed; unwrap_final rejects Lc - 8
     * above 248.
     */
    private final short MAX_DATA_SECURE_CHANNEL = 248;
    private final byte PADDING = (byte)8;
    public static final byte ALG_DES_CBC_ISO9797_M2 = 3;
    public static byte ALG_DES_CBC_ISO9797_M2_ALGO3 = (byte) 19;
    public static final byte ALG_DES_ECB_NOPAD = 5;
    public static final byte ALG_DES_MAC4_NOPAD = 1;
    public static final byte ALG_DES_MAC8_ISO9797_1_M2_ALG3 = 20;
    public static final byte ALG_DES_MAC8_ISO9797_M2 = 6;
    public static final byte ALG_RSA_ISO9796 = 11;
    public static final byte ALG_RSA_NOPAD = 12;
    public static final byte ALG_RSA_PKCS1 = 10;
    /**
     * When set, unwrap(byte[],short,short) returns 0 at once and leaves the buffer untouched.
     */
    private boolean isComeFromCloud;

    public boolean isComeFromCloud() {
        return isComeFromCloud;
    }

    public void setComeFromCloud(boolean comeFromCloud) {
        isComeFromCloud = comeFromCloud;
    }

    public final static short SW_CRYPTOGRAM_NOT_VERIFIED = (short) 0x6300;
    /** Correct expected length of data is given in response. */
    public final static short SW_MORE_DATA = (short) 0x6310;
    /***
     * Conditions of use not satisfied. Returned to indicate that pending
     * synchronization required at CM level.
     */
    public final static short SW_OP_CM_LOCKED = (short) 0x6283;
    public final static short SW_REF_DATA_NOT_FOUND = (short) 0x6A88;
    public final static short SW_DATA_NOT_FOUND = (short) 0x6A88;
    public final static short SW_ALGO_NOT_SUPPORTED = (short) 0x9484;
    /** Incorrect check value. */
    public final static short SW_WRONG_CHECK_VALUE = (short) 0x9485;
    //下列定义安全级别
    /** NO_SECURITY_LEVEL security level . */
    public static final byte NO_SECURITY_LEVEL = (byte)0x00;
    /**C_MAC 计算C-MAC从EXTERNAL AUTHENTICATE命令 */
    public static final byte C_MAC = (byte)0x01;
    /**C_Mac 和C_Decryption 计算C-MAC 从 EXTERNAL AUTHENTICATE命令并解密从PUT KEY 命令的数据 */
    public static final byte C_DECRYPTION = (byte)0x02;
    /**
     * Secure Channel has been established. This flag is redundant. If it's not
     * set the secure level is NO_SECURITY_LEVEL. Provided for clarity.
     */
    public static final byte AUTHENTICATED = (byte) 0x80;
    /**
     * Bit set of session flags: C_MAC and C_DECRYPTION from the EXTERNAL AUTHENTICATE P1, plus
     * INIT_UPDATE_DONE and EXTERNAL_DONE. getSecurityLevel maps it to the byte form tested by
     * unwrap_check, and both closeSecureChannel forms reset it to 0.
     */
    public short sSecureLevel;
    private static final short MASK_LOGICAL_CHANNEL = (byte) 0xFC;
    public static final byte DES_1KEY = 1;
    public static final byte DES_2KEY = 2;
    /**
     * Static, so shared by all instances. verifyExternalAuthenticate sets it to 2, after which
     * getSCP selects the SCP02 branches in unwrap_final, decryptVerifyKey, decryptData and
     * encryptData.
     */
    public static byte bSCP;

    /**
     * Key table shared by every instance. setKey and setKeyAsTriple write keyvalue and its length
     * keyinfo, and setcipherKey overwrites keyvalue as a side effect. The loopDesEngine overloads
     * copy up to 24 bytes of keyvalue into keyBufsCBC for their DESede path.
     */
    static byte[] keyBufsCBC;
    protected static byte[] keyvalue;
    protected static short keyinfo;
    private final byte SCP_VALUE_02 = (byte) 0x02;

    public static String[] ALGORITHMARRAY = {"DES/ECB/NoPadding","DES/CBC/NoPadding","DESede/ECB/NoPadding","DESede/CBC/NoPadding"};
    private static final String ALGORITHM_DES = "DES";
    private static final String ALGORITHM_3DES = "DESede";
    private static final short LENGTH_DES3_2KEY = 128;

    /**
     * Software chaining state: index 0 counts bytes in the working block held at 1 to 8, and
     * MODE_OFFSET holds the mode. The chaining value sits at ICV_OFFSET for update and at
     * STATE_OFFSET for doFinal. initcipher replaces the array, dropping any state in it.
     */
    protected byte[] storage_buffer;  //存放上一次加密结果的数组
    /**
     * Snapshots taken by setICV(Cipher,...) and restored by getICV(Cipher,...). oMac and
     * ALG.MACcalculate share oMacstorage_buffer, so the later update of either overwrites the
     * other's saved state.
     */
    private byte[] oMacstorage_buffer = null;  //存放计算Mac的上一次加密结果的数组
    public byte[] oCipherstorage_buffer = null;  //存放计算Cipher的上一次加密结果的数组
    /**
     * transformation[0] holds the padding and flag bits: bit 0x10 picks the per-block path in
     * loopDesEngine, and the low two bits pick the padding type in the output-writing engines.
     * transformation[1] holds the algorithm id, whose parity fixes the MAC length in getLength.
     */
    public byte[] transformation; //存放加密填充模式
    /**
     * Per-cipher copies of the transformation pair, keyed by oDerivation, oCipher, oMac, oMac_scp2
     * and MACcalculate. initcipher writes them, and getLength and getICV copy them back into
     * transformation.
     */
    public HashMap<String, byte[]> getformation;
    private Cipher oMac;   //安全通道计算Mac的算法
    /**
     * oDerivation, oCipher and oMac_scp2 are static and reassigned by every no-argument
     * construction, while oMac belongs to the instance. All are NoPadding CBC ciphers whose
     * chaining update and doFinal redo by hand.
     */
    public static Cipher oDerivation;
    public Key oKEK;
    /**
     * Session keys start as 24-byte DESede key objects. closeSecureChannel() sets all four to
     * null, closeSecureChannel(byte) only the MAC and encryption keys, and decryptVerifyKey
     * replaces oKeyVerify.
     */
    public Key oKeyAuthEnc = new SecretKeySpec(new byte[24], "DESede");
    public Key oKeyMac = new SecretKeySpec(new byte[24], "DESede");
    public Key oKeyVerify = new SecretKeySpec(new byte[24], "DESede");
    public Key oKeyKek = new SecretKeySpec(new byte[24], "DESede");
    public static Cipher oCipher;
    public static Cipher oMac_scp2;
    public Cipher SignatureDES;

    public static byte des_8bytekey = 0x00;
    private CardException mCardException;
    /**
     * Eight-byte IV used for every CBC init here. Each Cipher.doFinal restarts from the same start
     * value, so the real chaining comes from the XOR in update and doFinal.
     */
    private static byte[] iv = new byte[8];
    static IvParameterSpec zeroIv = new IvParameterSpec(iv);

    /**
     * Set to 1 by closeSecureChannel(byte). While it stays 0 and no session is open, unwrap_check
     * lets a command with the secure-messaging bit pass as plain.
     */
    public byte bSessionReset;
    public byte[] baTag00CF;
    /**
     * Input buffer for rsaupdate: byte 0 is read as the collected length and the data starts at
     * index 2. RSAdoFinal resets the length to 0 after each operation.
     */
    private byte[] message;
    /**
     * Set by setCRTparam and used by ComputeRSA to re-key the cipher for each private or public
     * operation.
     */
    private RSAPublicKeySpec initPubKeySpec;
    private RSAPrivateKeySpec initPriKeySpec;
    /**
     * Source for getCPLCData, which reads past a three-byte header.
     */
    public byte[] SebaCPLC;

    /**
     * Creates the ciphers that the rest of the class compares by reference. Three of them are
     * static, so a new Session replaces the objects used by any earlier instance.
     */
    public Session(){
        transformation = new byte[2];
        getformation = new HashMap<>();
        try {
            oMac = Cipher.getInstance("DESede/CBC/NoPadding");
            oDerivation = Cipher.getInstance("DESede/CBC/NoPadding");
            oCipher = Cipher.getInstance("DESede/CBC/NoPadding");
            oMac_scp2 = Cipher.getInstance("DES/CBC/NoPadding");
        }catch (NoSuchAlgorithmException e){

        } catch (NoSuchPaddingException e) {
        }

    }

    /**
     * Allocates only the transformation pair and the map. The static ciphers keep whatever an
     * earlier no-argument construction set, and this instance's oMac stays null.
     */
    public Session(int offsetMax) {
        transformation = new byte[2];
        getformation = new HashMap<>();
    }

    /**
     * The what argument only becomes the storage mode byte. oDerivation itself is initialised for
     * decryption with zeroIv and registers the pair 5/5 under oDerivation.
     */
    public Cipher getCipher(Key privileges, int what) throws CardException {
        Cipher oderivcipher = oDerivation;
        initcipher(oderivcipher, Cipher.DECRYPT_MODE, what, privileges, zeroIv);
        return oderivcipher;
    }

    /**
     * 判断安全通道是否开启
     * @param logicalChannel logical channel number
     * @param levelMask secure level mask
     * @throws CardException
     */
    public synchronized void isOpen(short logicalChannel, short levelMask) throws CardException{

        // Needs the channel to be CHANNEL_NB and at least one levelMask bit set. For example, mask
        // 0x30 against level 0x21 gives 0x20 and passes, while level 0x03 gives 0 and fails with
        // SW_CONDITIONS_NOT_SATISFIED.
        if ((logicalChannel != CHANNEL_NB)||((sSecureLevel & levelMask) == 0))
        {
            CardException cardException = new CardException();
            cardException.setErrorCode(cardException.SW_CONDITIONS_NOT_SATISFIED);
            throw cardException;
        }
    }

    /**
     * Throws through isOpen unless init-update or external-auth is recorded. It then drops the MAC
     * and encryption keys and sets bSessionReset, which unwrap_check reads.
     */
    public synchronized void closeSecureChannel(byte logicalChannel) throws RuntimeException, CardException {
    	isOpen(logicalChannel, (short) (INIT_UPDATE_DONE | EXTERNAL_DONE));
    	oKeyMac = null;
    	oKeyAuthEnc = null;
    	bSessionReset = 1;
    	sSecureLevel = NO_SECURITY_LEVEL;
    }

    /**
     * Non-throwing form used by resetSecurity. It returns at once when neither session flag is
     * set; otherwise it also drops the KEK-side and verify keys and leaves bSessionReset alone.
     */
    public synchronized void closeSecureChannel() throws RuntimeException{
        if((sSecureLevel & (INIT_UPDATE_DONE|EXTERNAL_DONE))==0)
        {
            return ;
        }
        oKeyMac = null;
        oKeyAuthEnc = null;
        oKeyKek = null;
        oKeyVerify = null;
        sSecureLevel = NO_SECURITY_LEVEL;
    }


    //解密获得会话密钥验证密钥
    public boolean decryptVerifyKey(byte ref, byte apdu[], short send_le) throws RuntimeException, InvalidKeyException, CardException{
        // Layout expected at send_le: a key version byte, the key length, the key bytes, then a
        // check-value length byte that must be 3, then three check bytes. Dnumber is overwritten
        // from the APDU.
        short Dnumber = 16;
        isOpen(ref, (short) (EXTERNAL_DONE));
        // getCipher initialises oDerivation for decryption under oKEK. In the SCP02 case the same
        // object is re-initialised for encryption under oKeyKek, and that is the cipher applied
        // below.
        Cipher cipher = getCipher(oKEK, Cipher.ENCRYPT_MODE);
        if(getSCP() == SCP_VALUE_02) {
            initcipher(cipher, Cipher.ENCRYPT_MODE, NO_SECURITY_LEVEL, oKeyKek, null);
        }
        try {
            Dnumber = apdu[send_le+1];
            byte keyversion = apdu[send_le];
            // Processes the key bytes in place, so apdu from send_le + 2 then holds the result
            // that setKeyAsTriple reads. Any error in this block, including a bad length, is
            // turned into SW_WRONG_DATA by the catch.
            cipher.doFinal(apdu, send_le + 2, Dnumber, apdu, send_le +2);
            //解密密钥 EK
            if (keyversion == (byte)0x80){  //缺省密钥版本
                // Version 0x80 returns success at once: no key is stored and no check value is
                // compared.
                return true;
            }
            else {
                // Turns the result into oKeyVerify: setKeyAsTriple expands a 16-byte key to K1 K2
                // K1, and updateTargetKey swaps the field.
                setKeyAsTriple(oKeyVerify, apdu, (short)(send_le+2), Dnumber);
            }

        }catch(Throwable throwable){
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        //校验ECV
        short poffset = (short)(send_le+2+Dnumber);
        // poffset points at the check-value length byte. Example: send_le 5 with a 16-byte key
        // gives 5 + 2 + 16 = 23.
        if (apdu[poffset] != (byte)0x03){
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.otherError);   //"密钥校验域长度不为 3"
            throw mCardException;
        }
        // Keys oCipher with the new oKeyVerify and mode byte 2 (CIPHER) so that doFinalICV can
        // compute the check value.
        initcipher(oCipher,Cipher.ENCRYPT_MODE,CIPHER,oKeyVerify,null);
        // A non-zero compare means the three bytes after poffset differ from the computed check
        // value, which is reported as false rather than as an exception.
        if(( doFinalICV(oCipher, apdu, (short)(poffset + 1),(short)3)) != 0){
            return false;
        }
        return true;
    }

    //校验ICV
    public short doFinalICV(Cipher cipher, byte[] expectedICV, short oickOffset, short icklength) throws CardException{
        // update zeroes the ICV before it copies storage_buffer into its work area, so the MAC
        // input is eight zero bytes plus method-2 padding. The result lands in the ICV, and its
        // first icklength bytes are compared.
        update(cipher, storage_buffer,(short) (ICV_OFFSET),(short) 8, LAST_CALL);
        // A zero result means the ranges are equal, which decryptVerifyKey treats as success.
        return Util.arrayCompare(expectedICV, oickOffset, storage_buffer, ICV_OFFSET, icklength);
    }

    public short update(Cipher cipher, byte[] inBuf,short inOffset, short inLength, byte let) throws CardException{
        // Each call restarts the chain: the working block and ICV are zeroed, but the byte count
        // at index 0 is kept.
        Arrays.fill(storage_buffer, 1, 9, (byte)0);
        Arrays.fill(storage_buffer, ICV_OFFSET,(short)(ICV_OFFSET + PATTERN_LENGTH),(byte) 0x00);
        if(cipher == null){
            CardException cardException = new CardException();
            cardException.setErrorCode(cardException.otherError);
            throw cardException;
        }
        short rtnval = 0;
        int len = 0;
        byte data[] = new byte[256];
        // The whole of inBuf is copied to a 256-byte work area at the same offsets. inBuf may
        // therefore hold at most 256 bytes, and inOffset plus the padded length must stay inside
        // the work area.
        Util.arrayCopyNonAtomic(inBuf, (short) 0, data, (short) 0, (short)inBuf.length);

        // ISO 9797-1 method 2 padding: 0x80 followed by zeros up to a block boundary
        data[inOffset + inLength] = (byte) 0x80;
        // Worked example: inLength 13 gives len 14, and 14 % 8 = 6, so 2 zero bytes follow and len
        // becomes 16. inLength 7 gives len 8 and padLen 8, so no zeros are added.
        len = inLength + 1;
        int leftPadLen = len % DES_BLOCK_SIZE;
        int padLen = (int) (DES_BLOCK_SIZE - leftPadLen);
        if (padLen != DES_BLOCK_SIZE) {
            for (int i = 0; i < padLen; i++) {
                data[inOffset + len + i] = (byte) 0;
            }
            len += padLen;
        }

        while (len > 0) {  //数据域加密数据
            // Index 0 counts the bytes already in the working block; new bytes fill it up to
            // eight.
            int leftStorageLen = storage_buffer[0];

            if (leftStorageLen != DES_BLOCK_SIZE) {  //将数据 和 Storage数据异或
                short toProcess = (short) (DES_BLOCK_SIZE - leftStorageLen);
                if(len <= toProcess)
                    toProcess = (short) len;
                Util.arrayCopyNonAtomic(data, inOffset, storage_buffer, (short)(1 + leftStorageLen), toProcess);

                // All eight block bytes are XORed with the ICV before the cipher sees the block,
                // which is the CBC step done by hand.
                for (int i = 0; i < DES_BLOCK_SIZE; i++) {
                    // Xor the data to process with the next DES block
                    storage_buffer[1 + i] = (byte) (storage_buffer[1 + i]
                            ^ storage_buffer[(short)(ICV_OFFSET + i)]);
                }

                len -= toProcess;
                inOffset += toProcess;
                // The count reaching DES_BLOCK_SIZE marks the block as full for the next pass.
                storage_buffer[0] += toProcess;
            }

            // when the CBC input DES block is complete
            if(len != 0){
                // More input remains, so the full block is encrypted now with last_block 0 and its
                // result copied to the ICV to chain into the next block. The count is reset first
                // because loopDesEngine reads index 0 as leftover bytes.
                storage_buffer[0] = 0;
                // Add the result of the encryption to the result table.
                rtnval += loopDesEngine(cipher, storage_buffer, (short) 1, DES_BLOCK_SIZE, (byte) 0);
                Util.arrayCopyNonAtomic(storage_buffer, (short) 1, storage_buffer,
                        ICV_OFFSET, DES_BLOCK_SIZE);
            }
            else {
                // The input is used up. A STILL_CALL caller gets transformation[0] cleared, which
                // sends loopDesEngine down its flag-clear path, and the call is finished as a last
                // call anyway.
                if (let == STILL_CALL){
                    transformation[0] = 0;
                    let = LAST_CALL;
                }
                break;
            }
        }

        if(let == LAST_CALL){
            // The last block, eight bytes when the count started at 0, is encrypted with
            // last_block 1. A cipher flagged 0x10 in transformation[0] then takes its final-block
            // path.
            byte remaining = storage_buffer[0];
            storage_buffer[0] = 0;

            rtnval += loopDesEngine(cipher, storage_buffer, (short) 1, remaining, (byte) 1);
        }

        // The final block becomes the ICV, where sign and getICV read the MAC. It is also
        // snapshotted for oMac, oCipher or ALG.MACcalculate.
        this.setICV(cipher,storage_buffer,(short) 1);
        // Returns the byte total reported by loopDesEngine. Example: 16 padded bytes give 8 from
        // the inner block plus 8 from the final one.
        return rtnval;
    }

    /**
     * @param cipher
     * @param mode 0 or 2 clears the chaining value, 1 chains on from the last block; 1 to 3 pad the data
     * @param inBuf
     * @param inOffset
     * @param inLength
     * @param let
     * @throws CardException
     */
    public short update(Cipher cipher, int mode, byte[] inBuf,short inOffset, short inLength, byte let) throws CardException{
        // Mode 1 copies the last result block into the ICV so that this call continues the
        // previous chain. Mode 3 keeps both block and ICV as they are, and modes 0 and 2 start
        // from zero.
        if((mode != 0) && (mode != 2)) {
            if(mode == 1)
                System.arraycopy(storage_buffer, 1, storage_buffer, ICV_OFFSET, 8);
        }
        else {    //清空ICV
            Arrays.fill(storage_buffer, 1, 9, (byte)0);
            Arrays.fill(storage_buffer, ICV_OFFSET,(short)(ICV_OFFSET + PATTERN_LENGTH),(byte) 0x00);
        }
        if(cipher == null){
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        short rtnval = 0;
        int len = 0;
        byte padLen = 0;
        // The work area is 400 bytes, so inBuf may hold at most 400 bytes.
        byte data[] = new byte[400];
        Util.arrayCopyNonAtomic(inBuf, (short) 0, data, (short) 0, (short)inBuf.length);

        if((mode == 1)||(mode == 2)||(mode == 3)){  //填充：0x80 后补零到块边界
            data[inOffset + inLength] = (byte) 0x80;
            len = inLength + 1;
            int leftPadLen = len % DES_BLOCK_SIZE;
            padLen = (byte) (DES_BLOCK_SIZE - leftPadLen);
            if (padLen != DES_BLOCK_SIZE) {
                for (int i = 0; i < padLen; i++) {
                    data[inOffset + len + i] = (byte) 0;
                }
                len += padLen;
            }
        }
        else
            len = inLength;
        // With mode 0 or a mode above 3 the input is taken unpadded; a length that is not a
        // multiple of 8 leaves a short last block in the count.
        while (len > 0) {  //数据域加密数据
            int leftStorageLen = storage_buffer[0];

            if (leftStorageLen != DES_BLOCK_SIZE) {  //将数据 和 Storage数据异或
                short toProcess = (short) (DES_BLOCK_SIZE - leftStorageLen);
                if(len <= toProcess)
                    toProcess = (short) len;
                Util.arrayCopyNonAtomic(data, inOffset, storage_buffer, (short)(1 + leftStorageLen), toProcess);

                for (int i = 0; i < DES_BLOCK_SIZE; i++) {
                    // Xor the data to process with the next DES block
                    storage_buffer[1 + i] = (byte) (storage_buffer[1 + i]
                            ^ storage_buffer[(short)(ICV_OFFSET + i)]);
                }

                len -= toProcess;
                inOffset += toProcess;
                storage_buffer[0] += toProcess;
            }

            // when the CBC input DES block is complete
            if(len != 0){
                storage_buffer[0] = 0;
                // Add the result of the encryption to the result table.
                rtnval += loopDesEngine(cipher,mode, storage_buffer, (short) 1, DES_BLOCK_SIZE, (byte) 0);
                Util.arrayCopyNonAtomic(storage_buffer, (short) 1, storage_buffer,
                        ICV_OFFSET, DES_BLOCK_SIZE);
            }
            else {
                if (let == STILL_CALL){
                    transformation[0] = 0;
                    // Only mode 0 turns STILL_CALL into a final call. Other modes return with the
                    // last XORed block still waiting, unencrypted, in the working block.
                    if(mode == 0)
                        let = LAST_CALL;
                }
                break;
            }
        }

        if(let == LAST_CALL){
            byte remaining = storage_buffer[0];
            storage_buffer[0] = 0;
            rtnval += loopDesEngine(cipher, mode, storage_buffer, (short) 1, remaining, (byte) 1);
        }

        this.setICV(cipher,storage_buffer,(short) 1);
        return rtnval;
    }

    /**
     * Encrypts the working block for update. Callers set storage_buffer[0] to 0 first, so src
     * receives only the length bytes from expanded_key, and the result is written back over them.
     * keyinfo is forced to 16, which routes the key-table case to the DESede path.
     */
    @SuppressLint("TrulyRandom")
    private short loopDesEngine(Cipher cipher, byte[] expanded_key, short offset, short length, byte last_block){
        byte[] src = new byte[264];
        keyinfo = 16;

        System.arraycopy(storage_buffer, 1, src, 1, storage_buffer[0]);
        System.arraycopy(expanded_key, offset, src, storage_buffer[0], length);
        short rst_len = (short)(length + storage_buffer[0]);
        // One block per eight bytes. update passes at most eight, so the loop runs once, or not at
        // all for a shorter length; in that case expanded_key is left unchanged but the length is
        // still returned.
        int blk = (byte)(rst_len >> 3);

        while (blk != 0) {
            blk = (byte)(blk - 1);
            byte ik2;
            // The transformation value 19, set for oMac_scp2 and ALG.MACcalculate, carries the
            // 0x10 bit; any other pair gives ik2 0.
            if ((transformation[0] & 0x10) != 0) {
                // 2 marks the last block of the final call, 1 any other block
                ik2 = (blk == 0 && last_block == 1) ? (byte) 2 : (byte) 1;
            } else {
                ik2 = 0;
            }
            keyBufsCBC = new byte[24];
            // Load the key stored in the key table.
            byte ik1 = (byte) keyinfo;
            // keyBufsCBC gets the first 24 bytes of keyvalue, or all of a shorter keyvalue with
            // zero fill, and feeds only the DESede branch below.
            if(keyvalue != null){
                if (keyvalue.length<=24)
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyvalue.length);
                else
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyBufsCBC.length);
            }
            byte[] rst = new byte[rst_len];
            // ik2 1 runs the block through the caller's cipher as it is. ik2 0 or 2 goes by key
            // length: with a 16-byte key on a single-DES cipher, the block is encrypted by a fresh
            // DESede/CBC cipher keyed from keyBufsCBC. For an oMac_scp2 MAC this gives single DES
            // on inner blocks and triple DES on the last one, the ISO 9797-1 algorithm 3 shape.
            if (ik2 != 0 && ik2 != 2) {
                if (ik2 == 1) {
                    System.arraycopy(src, 0, rst, 0, rst_len);
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (Exception e) {
                    }
                }
            } else {
                System.arraycopy(src, 0, rst, 0, rst_len);
                if (ik1 == 8) {
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (Exception e) {
                    }
                } else if (ik1 == 16) {
                    if (!cipher.getAlgorithm().contains(ALGORITHM_3DES)) {
                        // single DES cipher: encrypt with the loaded key as 3DES instead
                        Key mykey = new SecretKeySpec(keyBufsCBC, ALGORITHM_3DES);
                        try {
                            Cipher mycipher = Cipher.getInstance(ALGORITHM_3DES + "/CBC/NoPadding");
                            mycipher.init(Cipher.ENCRYPT_MODE, mykey, zeroIv);
                            rst = mycipher.doFinal(rst);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            rst = cipher.doFinal(rst);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            // The result overwrites the input block in place; update then copies it to the ICV.
            System.arraycopy(rst, 0, expanded_key, offset, rst_len);
        }

        return rst_len;
    }

    /**
     * Same engine as above, used by the mode form of update. It reads keyinfo as it stands instead
     * of forcing 16, and mode 0 sets the low bit of ik2.
     */
    private short loopDesEngine(Cipher cipher, int mode,byte[] expanded_key, short offset, short length, byte last_block){
        byte[] src = new byte[264];

        System.arraycopy(storage_buffer, 1, src, 1, storage_buffer[0]);
        System.arraycopy(expanded_key, offset, src, storage_buffer[0], length);
        short rst_len = (short)(length + storage_buffer[0]);
        int blk = (byte)(rst_len >> 3);

        while (blk != 0) {
            blk = (byte)(blk - 1);
            byte ik2;
            if ((transformation[0] & 0x10) != 0) {
                ik2 = (blk == 0 && last_block == 1) ? (byte) 2 : (byte) 1;
            } else {
                ik2 = 0;
            }
            // Example: mode 0 without the 0x10 flag turns ik2 0 into 1, so each block goes
            // straight through the given cipher instead of the key-table DESede path.
            if(mode == 0){
                ik2 |= 1;
            }
            keyBufsCBC = new byte[24];
            // Load the key stored in the key table.
            byte ik1 = (byte) keyinfo;
            if(keyvalue != null){
                if (keyvalue.length<=24)
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyvalue.length);
                else
                    System.arraycopy(keyvalue, 0, keyBufsCBC, 0, keyBufsCBC.length);
            }
            byte[] rst = new byte[rst_len];
            if (ik2 != 0 && ik2 != 2) {
                if (ik2 == 1) {
                    System.arraycopy(src, 0, rst, 0, rst_len);
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (Exception e) {
                    }
                }
            } else {
                System.arraycopy(src, 0, rst, 0, rst_len);
                if (ik1 == 8) {
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (Exception e) {
                    }
                } else if (ik1 == 16) {
                    if (!cipher.getAlgorithm().contains(ALGORITHM_3DES)) {
                        // single DES cipher: encrypt with the loaded key as 3DES instead
                        Key mykey = new SecretKeySpec(keyBufsCBC, ALGORITHM_3DES);
                        try {
                            Cipher mycipher = Cipher.getInstance(ALGORITHM_3DES + "/CBC/NoPadding");
                            mycipher.init(Cipher.ENCRYPT_MODE, mykey, zeroIv);
                            rst = mycipher.doFinal(rst);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            rst = cipher.doFinal(rst);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            System.arraycopy(rst, 0, expanded_key, offset, rst_len);
        }

        return rst_len;
    }

    /**密钥设置
     * @param targetKey
     * @param buffer
     * @param oickOffset
     * @param length
     * @throws CardException
     */
    public void setKeyAsTriple(Key targetKey, byte[] buffer,
                               short oickOffset,short length) throws Exception {
        // Length 16 is stored as K1 K2 K1 in a 24-byte keyvalue before setKey builds the key.
        // Length 24 is passed to setKey directly, and a length other than 8, 16 or 24 raises
        // SW_WRONG_DATA. The built key reaches only oKeyVerify, through updateTargetKey.
        switch (length) {
            case 8:
                keyinfo = 8;
                keyvalue = new byte[keyinfo];
                Util.arrayCopyNonAtomic(buffer, oickOffset, keyvalue, (short) 8, (short) 8);
            case 16:
                keyinfo = 16;
                keyvalue = new byte[keyinfo + 8];
                // Example: key halves A and B of 8 bytes each become keyvalue A B A, and setKey
                // repeats the same expansion from the first 16 bytes of keyvalue.
                Util.arrayCopyNonAtomic(buffer, oickOffset, keyvalue,
                        (short) 0, length);
                //C2
                Util.arrayCopyNonAtomic(buffer, oickOffset, keyvalue,
                        (short) 16,
                        (short) 8);
                updateTargetKey(targetKey, setKey(targetKey, keyvalue, (short) 0, keyinfo));
                break;
            case 24:  //密钥C2
                keyinfo = 24;
                keyvalue = new byte[keyinfo];
                updateTargetKey(targetKey, setKey(targetKey, buffer, oickOffset, keyinfo));
                break;
            default:
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                throw mCardException;
        }
    }

    /**
     * @param targetKey
     * @param buffer
     * @param length
     * @throws CardException
     */
    @SuppressLint("TrulyRandom")
    public Key setKey(Key targetKey, byte[] buffer,
                      short keyOffset, short length)
            throws CardException {

        // keyinfo takes the requested length before any check, so the loop engines see the new
        // length even when no key is built.
        keyinfo = (byte) length;
        try {
            // For DESede targets only lengths 24 and 16 build a new key; any other length falls
            // past both tests, and the original targetKey is returned unchanged.
            if (targetKey.getAlgorithm().equalsIgnoreCase("DESede")) {
                if (length == 24) {
                    keyvalue = new byte[length];
                    System.arraycopy(buffer, keyOffset, keyvalue,0, length);
                    return new javax.crypto.spec.SecretKeySpec(keyvalue,targetKey.getAlgorithm());
                }
                else{
                    if(length == 16)  //双倍长密钥转三重密钥
                    {
                        keyvalue = new byte[length + 8];
                        // 密钥C1
                        System.arraycopy(buffer, keyOffset, keyvalue,0, length);
                        // 密钥C2
                        System.arraycopy(buffer, keyOffset,keyvalue,length, 8);
                        return new javax.crypto.spec.SecretKeySpec(keyvalue,targetKey.getAlgorithm());
                    }
                }
            }

            else {
                // Other algorithms take exactly length bytes from keyOffset under the target's
                // algorithm name.
                keyvalue = new byte[length];
                System.arraycopy(buffer, keyOffset, keyvalue,
                        0, length);
                return new javax.crypto.spec.SecretKeySpec(keyvalue,
                        targetKey.getAlgorithm());

            }
        } catch (Exception e) {
            // An out-of-range offset or length raised by the copies is reported as SW_WRONG_DATA.
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        return targetKey;
    }

    /**
     * Java passes the field's reference, so replacing oKeyVerify needs this identity test; a key
     * built for any other target is dropped here.
     */
    private void updateTargetKey(Key targetKey, Key newKey) {
        if (targetKey == oKeyVerify)
            oKeyVerify = newKey;
    }

    //split cipherkey
    public Key setcipherKey(Cipher d, Key targetKey) throws CardException {

        // Fits the key bytes to the cipher's algorithm, which initcipher asks for when the names
        // do not match. Each path also rewrites the static keyvalue that the loop engines read.
        try {
            byte[] buffer = targetKey.getEncoded();
            int bufferlen = buffer.length;
            String cipheralog = d.getAlgorithm();
            String keyalog = targetKey.getAlgorithm();
            keyvalue = new byte[24];

            if (cipheralog .contains("DESede")){
                if(keyalog.equalsIgnoreCase("DESede")){  //// TDEA类型的密钥
                    // A 24-byte DESede key already fits; a 16-byte key A B is rebuilt as A B A.
                    if (bufferlen == 24) {
                        return  targetKey;
                    }
                    else{
                        if(bufferlen == 16)  //双倍长密钥转三重密钥
                        {
                            System.arraycopy(buffer,0, keyvalue,0, 8);
                            // C2  密钥C2
                            System.arraycopy(buffer,8,keyvalue,8, 8);
                            System.arraycopy(buffer,0,keyvalue,16, 8);

                            return new javax.crypto.spec.SecretKeySpec(keyvalue,targetKey.getAlgorithm());
                        }
                        else if(bufferlen == 8){
                            // 密钥C1
                            System.arraycopy(buffer,0, keyvalue,0, 8);
                            // C2  密钥C2
                            System.arraycopy(buffer,0,keyvalue,8, 8);
                            System.arraycopy(buffer,0,keyvalue,16, 8);

                        }
                    }
                }
                else if(keyalog.equalsIgnoreCase("DES")){
                    // An 8-byte DES key is tripled to A A A and keeps the DES algorithm name.
                    if(bufferlen == 8){
                        // 密钥C1
                        System.arraycopy(buffer,0, keyvalue,0, 8);
                        // C2  密钥C2
                        System.arraycopy(buffer,0,keyvalue,8, 8);
                        System.arraycopy(buffer,0,keyvalue,16, 8);
                        return new javax.crypto.spec.SecretKeySpec(keyvalue,targetKey.getAlgorithm());
                    }
                }
            }
            else if(cipheralog .contains("DES")){
                // For single-DES ciphers keyvalue is filled from a 24-byte or 16-byte key. The key
                // returned is then the first eight encoded bytes under the name DES, whatever the
                // source length.
                if(bufferlen == keyvalue.length){
                    System.arraycopy(buffer, 0, keyvalue,0,bufferlen);
                }
                else{
                    if(bufferlen == 16)
                    {
                        System.arraycopy(buffer, 0, keyvalue,0,16);
                        System.arraycopy(buffer, 0, keyvalue,16, 8);
                    }
                }
                byte[] buffer1 = new byte[8];
                if (cipheralog.contains("DESede")){
                    System.arraycopy(buffer, 0, buffer1,0,8);
                    return  new javax.crypto.spec.SecretKeySpec(buffer1,"DESede");
                }
                else if(cipheralog.contains("DES")){
                    System.arraycopy(buffer, 0, buffer1,0,8);
                    return  new javax.crypto.spec.SecretKeySpec(buffer1,"DES");
                }
            }
        } catch (Exception e) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
            throw mCardException;
        }
        // Reached when no case above returned, so the key comes back unchanged.
        return targetKey;
    }

    public Key setSessionKey(Key k, Key targetKey, byte[] userkeys) throws CardException {
        // getCipher sets up oDerivation with k, and the 16 bytes at OFFSET_RANDOM_SESSION_KEY are
        // run through it into OFFSET_KEK. setKey then turns them into a 24-byte DESede key for
        // targetKey. userkeys must hold at least 256 bytes, and cipher failures become
        // SW_REF_DATA_NOT_FOUND.
        Cipher session_cipher = getCipher(k, Cipher.ENCRYPT_MODE);
        try {
            session_cipher.doFinal(userkeys,OFFSET_RANDOM_SESSION_KEY,SIZE_RANDOM*2,userkeys,OFFSET_KEK);
        }
        catch (ShortBufferException | IllegalBlockSizeException | BadPaddingException e){
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_REF_DATA_NOT_FOUND);
            throw mCardException;
        }
        return setKey(targetKey, userkeys, (short)OFFSET_KEK, (short)(SIZE_RANDOM*2) );
    }

    /**
     * System.arraycopy works as if through a temporary copy, so overlapping ranges in one buffer
     * move correctly; unwrap_final relies on this to slide the MAC down.
     */
    public static void copyAPDUToAPDU( short from_start, short to_start, short length, byte[] buffer )
    {
        System.arraycopy(buffer, from_start, buffer, to_start, length);
    }

    public void getCPLCData( byte[] outBuffer, short iOffset, short cMetaDataOffset, short cMetaDataSize )
    {
        // SebaCPLC must be set first; cMetaDataSize bytes are read from cMetaDataOffset + 3.
        short DATAoffset = 3;  //cMetaData[0]结构号、cMetaData[1]、cMetaData[2]字段数量
        Util.arrayCopy( SebaCPLC, (short)(cMetaDataOffset+DATAoffset), outBuffer, iOffset, cMetaDataSize );
    }
    /**
     * A new SecureRandom fills rndSize bytes at rndOffset, so pRandomBuffer must reach rndOffset +
     * rndSize.
     */
    public static void processRandom(byte[] pRandomBuffer, short rndOffset, short rndSize) {
        byte[] rnd = new byte[rndSize];
        new SecureRandom().nextBytes(rnd);
        for(short i=0;i<rndSize;i++) {
            pRandomBuffer[(short)(rndOffset + i)] = rnd[i];
        }
    }

    /**
     * update with LAST_CALL restarts the chain from zero and pads the data. getLength picks 8 or 4
     * bytes from the cipher's recorded algorithm id, and getICV copies that many ICV bytes and
     * then zeroes the ICV. Example: oMac is registered with id 6, which is even, so its MAC is 8
     * bytes.
     */
    public short sign(Cipher cipher, byte[] pDataBuffer, short operationOffset, short operationLength, byte[] pSignatureBuffer, short signOffset) throws CardException {
        update(cipher,(byte[])pDataBuffer, operationOffset, (short)operationLength, LAST_CALL);
        short signLen = getLength(cipher);
        getICV(cipher,(byte[]) pSignatureBuffer, (short) (signOffset),(short)signLen);
        return signLen;
    }

    /**
     * Four-byte MAC over data whose chain can carry on from the previous sign on the same cipher;
     * it returns operationLength, not the MAC length.
     */
    public short sign(Cipher cipher, int mode, byte[] pDataBuffer, short operationOffset, short operationLength, byte[] pSignatureBuffer, short signOffset) throws CardException {
        if(mode == MODE_SIGN){  //restore the saved storage buffer and reset its ICV
            byte[] initICV = new byte[100];
            getICV(cipher,(byte[])initICV, (short) (0),(short)0);
        }
        // With mode 1 the restored snapshot's last block becomes the ICV inside update, so the new
        // MAC continues the old chain; modes 0 and 2 start again from zero.
        update(cipher , mode, (byte[])pDataBuffer, operationOffset, (short)operationLength, LAST_CALL);
        getICV(cipher,(byte[]) pSignatureBuffer, (short) (signOffset),(short)4);
        return (short) operationLength;
    }

    /**
     * Copies the cipher's saved pair back into transformation. Odd ids then give 8 >> 1 = 4 bytes
     * and even ids 8 >> 0 = 8: oDerivation 5 and oCipher 1 give 4, while oMac 6 and the SCP02 MACs
     * 20 give 8. A listed cipher with no map entry makes the copy throw NullPointerException; an
     * unlisted cipher uses the current pair.
     */
    public short getLength(Cipher cipher) throws MediaCodec.CryptoException {
        byte[] mode = null;
        if(cipher == oDerivation){
            mode = (byte[]) getformation.get("oDerivation");
            System.arraycopy(mode, 0, transformation, 0, mode.length);
        }
        else if(cipher == oCipher){
            mode = (byte[]) getformation.get("oCipher");
            System.arraycopy(mode, 0, transformation, 0, mode.length);
        }
        else if(cipher == oMac){
            mode = (byte[]) getformation.get("oMac");
            System.arraycopy(mode, 0, transformation, 0, mode.length);
        }
        else if(cipher == oMac_scp2){
            mode = (byte[]) getformation.get("oMac_scp2");
            System.arraycopy(mode, 0, transformation, 0, mode.length);
        }
        else if(cipher == ALG.MACcalculate)
        {
            mode = (byte[]) getformation.get("MACcalculate");
            System.arraycopy(mode, 0, transformation, 0, mode.length);
        }
        byte mode1 = (byte) (transformation[1]%2);
        return (short)(8>>(mode1));
    }

    /**
     * Strips secure messaging from the APDU in buffer, in place: the header is at 0 to 4, Lc at 4,
     * and the data from 5 ends with an 8-byte C-MAC. EXTERNAL_DONE is required, and a level of
     * exactly 0x20 returns without touching the buffer. On success CLA loses the secure-messaging
     * bit and Lc gives the plain data length; any RuntimeException closes the session.
     */
    public void unwrap_final(byte logicalChannel, byte[] buffer) throws Exception {
        try {
            isOpen(logicalChannel, (short) (EXTERNAL_DONE));
            if (sSecureLevel == EXTERNAL_DONE)
                return;
            // Example: Lc 24 leaves dataLen 16 once the 8 MAC bytes are set aside.
            short lc = (short) (buffer[4] & 0xFF);
            short loffset = 4;

            int dataLen = (short) (lc - MAC8_LENGTH);
            // Step 1 : Validate data length
            if(dataLen > MAX_DATA_SECURE_CHANNEL)
                logicalChannel = CHANNEL_ERROR;
            else if(lc < MAC8_LENGTH)
                logicalChannel = CHANNEL_ERROR;

            // Step 2 : with decryption the data must be whole DES blocks
            if (((sSecureLevel & Session.C_DECRYPTION) != (short) 0)
                    && ((dataLen % Session.DES_BLOCK_SIZE) != 0)) {
                logicalChannel = CHANNEL_ERROR;
            }
            // Failures from steps 1 and 2 are gathered in logicalChannel and reported together as
            // SW_SECURITY_STATUS_NOT_SATISFIED.
            if (logicalChannel == CHANNEL_ERROR) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                throw mCardException;
            }
            // There is nothing to decrypt when dataLen is 0. oCipher decrypts CBC from zeroIv
            // under oKeyAuthEnc. Without SCP02 the plaintext is written from offset 4, so its
            // first byte replaces Lc and is taken as the data length below.
            if ((dataLen != 0) && ((sSecureLevel & Session.C_DECRYPTION) != (short) 0)) {
                initcipher(oCipher, Cipher.DECRYPT_MODE, 1, oKeyAuthEnc, zeroIv);
                oCipher.doFinal(buffer, 5, dataLen, buffer, (SCP_VALUE_02 == getSCP()) ? loffset + 1 : loffset);
                if(SCP_VALUE_02 == getSCP()){
                    // search back for the 0x80 padding byte, at most 7 bytes
                    int fillingIndex = dataLen;
                    byte j = 0;
                    // Example: 16 decrypted bytes hold 13 data bytes, then 0x80 and two zeros. The
                    // scan starts at buffer[20] and steps back over two zeros to the 0x80 at
                    // buffer[18]; fillingIndex is 14, and the decrement stores 13 at Lc.
                    while((byte)0x80 != buffer[(short)(fillingIndex + loffset)] && j != 7)
                    {
                        j++;
                        fillingIndex = (short)(fillingIndex - 1);
                    }
                    fillingIndex--;//deleting the filing byte(0x80)
                    buffer[loffset] = (byte)(short)fillingIndex;
                }
                short Dnumber_cdata = (short) (buffer[loffset] & 0xFF);
                // Moves the 8-byte MAC from after the padded data to just after the plain data,
                // e.g. from offset 21 to 18 for 13 data bytes, so the MAC check finds it at
                // dataLen + 5.
                copyAPDUToAPDU((short) (dataLen + 5), (short) (Dnumber_cdata + 5), MAC8_LENGTH, buffer);
                // Lc is set to data plus MAC, so the header matches the buffer while the MAC is
                // checked; the plain length replaces it afterwards.
                buffer[loffset] = (byte) (Dnumber_cdata + MAC8_LENGTH);
                dataLen = Dnumber_cdata;
            }
            // Step 3 : Verify MAC

            if(SCP_VALUE_02 == getSCP()){
                // The MAC covers the 5-byte header plus dataLen data bytes and is compared with
                // the 8 bytes at dataLen + 5. Afterwards oMac_scp2 is reset under oKeyMac and fed
                // the received MAC through Cipher.update.
                Cipher Mac_scp2 = oMac_scp2;
                verifyAndKeepICV(Mac_scp2, buffer,(short)(dataLen + 5) );
                initcipher(oMac_scp2,Cipher.ENCRYPT_MODE,2,oKeyMac,zeroIv);
                oMac_scp2.update(buffer, (short)(dataLen + 5),MAC8_LENGTH);
            }
            else {
                verifyAndKeepICV(oMac, buffer,(short)(dataLen + 5));
            }
            // Clearing the secure-messaging bit and writing the plain Lc lets later command
            // handling treat the APDU as unprotected.
            buffer[0] &= (byte) (~SECURE_MESSAGING);
            buffer[4] = (byte) (dataLen);
        } catch (RuntimeException runtimeException) {
            // isOpen already succeeded at the start, so the isOpen check inside
            // closeSecureChannel(byte) passes here.
            closeSecureChannel(CHANNEL_NB);
            throw runtimeException;
        }
    }

    /**
     * Checks the MAC over expectedICV up to oickOffset against the 8 bytes at oickOffset. The low
     * two CLA bits, the logical channel, are masked while the MAC is computed and then restored.
     * let 0 is STILL_CALL, which update turns into a final call after clearing transformation[0].
     */
    public void verifyAndKeepICV(Cipher cipher,
                                        byte[] expectedICV, short oickOffset) throws RuntimeException, CardException {
        byte savedstorage1 = expectedICV[0];
        expectedICV[0] = (byte) (expectedICV[0] & 0xFC);
        update(cipher,
                expectedICV,
                (short) 0,
                oickOffset, (byte) 0);
        expectedICV[0] = savedstorage1;
        // Compare with expected data
        if (compareToICV(expectedICV, oickOffset,
                DES_BLOCK_SIZE) != 0) {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
            throw mCardException;
        }

    }

    public void unwrap(byte ref, byte[] buffer) throws RuntimeException, CardException {

        // unwrap_check returning 0 means the command is plain and stays as it is; otherwise
        // unwrap_final removes the protection. Checked exceptions from unwrap_final other than
        // CardException end the call without an error.
        if (unwrap_check(buffer, ref) == 0)
            return;
        try{
            unwrap_final(ref, buffer);
        }catch(CardException e){
            throw e;
        }catch(RuntimeException e){
            throw e;
        }catch(Exception e){

        }

    }


    /**
     * @param ref
     * @param buffer
     * @throws RuntimeException
     * @throws CardException
     */
    public void verifyExternalAuthenticate(byte ref, byte buffer[]) throws RuntimeException, InvalidKeyException, InvalidAlgorithmParameterException, CardException{
        // Verifies the EXTERNAL AUTHENTICATE command in buffer: P1 is the requested level, P2 is
        // 0, and Lc is 16, with an 8-byte host cryptogram at 5 and an 8-byte C-MAC at 13. buffer
        // must reach index 239, since 224 to 239 serve as scratch. INIT_UPDATE_DONE is required,
        // and any RuntimeException closes the session.
        des_8bytekey  = 0x00;
        try {
            isOpen(ref, INIT_UPDATE_DONE);
            byte level =  buffer[2];
            // P1 may use only bits 0 and 1 and may not be 2 alone, so levels 0, 1 and 3 are
            // accepted; for example, 0x03 asks for C_MAC and C_DECRYPTION.
            if(((short)(level & 0xFC) != (short)0)||level == INVALID_SECURITY||buffer[3] != 0){
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_INCORRECT_P1P2);
                throw mCardException;
            }
            if(buffer[4] != 0x10){  //数据域不为 16 字节
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_LENGTH);
                throw mCardException;
            }

            // The logical-channel bits of CLA are cleared in the APDU itself, not only for the
            // MAC.
            buffer[0] &= (byte)0xFC;
            // The chaining values saved for oCipher and oMac go to 232 and 224, and these 16 bytes
            // are signed with oMac, leaving the 8-byte expected cryptogram at 224 to 231. Both
            // snapshots must exist, or getICV throws NullPointerException.
            getICV(oCipher,buffer,(short)232, DES_BLOCK_SIZE);
            //MAC Algorithm
            Cipher verifyicv = oMac;
            getICV(verifyicv,(byte[]) buffer, (short)224, (short)8);
            sign(verifyicv, (byte[])buffer, (short)224,(short)16,(byte[]) buffer, (short)224);
            // bSCP is set to 2 just before the test, so the test always switches verifyicv to
            // oMac_scp2.
            bSCP = (byte) 02;
            if(SCP_VALUE_02 == getSCP())
                verifyicv = oMac_scp2;
            initcipher(verifyicv, Cipher.ENCRYPT_MODE, 2, oKeyMac, zeroIv);
            // A host cryptogram mismatch gives SW_CRYPTOGRAM_NOT_VERIFIED before the C-MAC is
            // checked.
            if ((short)Util.arrayCompare(buffer, (short)224, (byte[]) buffer,(short)5 ,MAC8_LENGTH) != 0)
            {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_CRYPTOGRAM_NOT_VERIFIED);
                throw mCardException;
            }
            // The C-MAC covers the 13 bytes of header and cryptogram and must match the 8 bytes at
            // 13.
            verifyAndKeepICV(verifyicv,buffer,(short)13);
            if(SCP_VALUE_02 == getSCP()){
                initcipher(verifyicv, Cipher.ENCRYPT_MODE, 2, oKeyMac, zeroIv);
                verifyicv.update(buffer, (short)0,(short)13);
            }
            // The new level keeps only the P1 bits and EXTERNAL_DONE. INIT_UPDATE_DONE is dropped,
            // so a second EXTERNAL AUTHENTICATE fails the isOpen check above.
            sSecureLevel = (short) (level  | EXTERNAL_DONE);
        }
        catch(RuntimeException runtimeException) {
            closeSecureChannel(CHANNEL_NB);
            throw runtimeException;
        }

    }

    /**
     * @decribe 判断将要操作命令是否以加密模式进行
     */
    public short unwrap_check(byte[] buffer, byte zb) throws RuntimeException, CardException{
        // Returns 0 when the APDU is handled as plain and 1 when unwrap_final must remove secure
        // messaging. Example: level 0x21 maps to 0x81, so a plain CLA fails with
        // SW_CONDITIONS_NOT_SATISFIED and a secured CLA on CHANNEL_NB gives 1. Any exception first
        // goes through closeSecureChannel(CHANNEL_NB), whose own isOpen check throws when no
        // session flag is set.
        try {
            byte level = getSecurityLevel();
            // With no level bits, and a state other than exactly INIT_UPDATE_DONE, plain commands
            // pass. A secured CLA is refused when another flag is set, passes as plain while
            // bSessionReset is 0, and otherwise falls through to return 1.
            if ((level == NO_SECURITY_LEVEL)&&(this.sSecureLevel != INIT_UPDATE_DONE)) {
                if ((buffer[0] & SECURE_MESSAGING) == 0) {
                    return 0;
                }
                else {
                    if(sSecureLevel != NO_SECURITY_LEVEL){
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                        throw mCardException;
                    }
                    else if(bSessionReset == 0){
                        //CLA byte says SECURE_MESSAGING
                        return 0;
                    }
                }
            } else{
                // Once a level is set, a plain command passes only at level exactly AUTHENTICATED
                // (EXTERNAL_DONE with no C_MAC or C_DECRYPTION). A secured command passes only at
                // any other level and on CHANNEL_NB.
                if((buffer[0] & SECURE_MESSAGING) == 0)
                {
                    if(level != AUTHENTICATED)
                    {
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
                        throw mCardException;
                    }
                    return 0;
                }
                else{
                    if(level == AUTHENTICATED)
                    {
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
                        throw mCardException;
                    }
                    if(zb != CHANNEL_NB)
                    {
                        mCardException = new CardException();
                        mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
                        throw mCardException;
                    }
                }
            }
        }catch(Exception e){
            closeSecureChannel(CHANNEL_NB);
            throw e;
        }
        return 1;
    }

    public short unwrap(byte[] buf,short bufOffset, short bufLength) throws RuntimeException, CardException{
    	// An APDU that comes from the cloud is left untouched and 0 is returned. Otherwise
    	// unwrap_check can throw to refuse the APDU, and unwrap_final then runs, its isOpen check
    	// requiring EXTERNAL_DONE.
    	if (isComeFromCloud())
    		return 0;

        unwrap_check(buf, CHANNEL_NB);
        try{
            unwrap_final(CHANNEL_NB, buf);
        }catch(CardException e){
            throw e;
        }catch(RuntimeException e){
            throw e;
        }catch(Exception e){

        }
        // Returns the header plus the plain data length; for example, 13 plain bytes after
        // unwrapping give 18.
        return (short) ((buf[4] & 0xFF) + 5);
    }

    /**
     * @param dataBuffer
     * @param dataOffset
     * @param dataLen
     */
    public synchronized short decryptData(byte[] dataBuffer, short dataOffset, short dataLen)
            throws CardException {

        // EXTERNAL_DONE and a length that is a multiple of 8 are required. The data is deciphered
        // in place in ECB under oKEK, or oKeyKek under SCP02, and 0 is returned.
        if (((sSecureLevel & EXTERNAL_DONE) == 0)) {   //判断安全通道是否建立
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_CONDITIONS_NOT_SATISFIED);
            throw mCardException;
        }

        //先判断数据长度
        if ((dataLen % 8) != 0)//不判断padding
        {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_WRONG_LENGTH);
            throw mCardException;
        }
        //数据解密
        Cipher dkEcipher = getCipher(oKEK, Cipher.ENCRYPT_MODE);
        Cipher decipher2 = null;
        if(SCP_VALUE_02 == getSCP())
            decipher2 = getCipher(oKeyKek, Cipher.ENCRYPT_MODE);
        // Both getCipher calls initialise the same static oDerivation, so under SCP02 the second
        // call re-keys it with oKeyKek and the ternary yields that same object either way.
        dkEcipher = (null != decipher2) ?  decipher2 : dkEcipher;
        // doFinalECB starts from storage_buffer[0], which initcipher inside getCipher has just set
        // to 0.
        doFinalECB(dkEcipher, dataBuffer, dataOffset, dataLen, dataBuffer, dataOffset);
        return 0;

    }

    /**
     * 加密方法
     * @param inbuf 传入需要加密的数据，加密结果写回原位置
     */
    public synchronized short encryptData(byte[] inbuf,short inOffset, short inLength)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException, CardException {
        // EXTERNAL_DONE is required. Unlike decryptData, this calls Cipher.doFinal directly, so
        // DESede/CBC/NoPadding with zeroIv does the chaining, and a length that is not a multiple
        // of 8 raises IllegalBlockSizeException to the caller. The bytes written in place are
        // returned.
        if (((sSecureLevel & EXTERNAL_DONE) == 0))
        {
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_SECURITY_STATUS_NOT_SATISFIED);
            throw mCardException;
        }

        Cipher dkEcipher = getCipher(oKEK, Cipher.ENCRYPT_MODE);
        Cipher decipher2 = null;
        if(SCP_VALUE_02 == getSCP())
            decipher2 = getCipher(oKeyKek, Cipher.ENCRYPT_MODE);
        dkEcipher = (null != decipher2) ?  decipher2 : dkEcipher;
        // Re-initialises oDerivation for encryption after getCipher set it up for decryption; the
        // third argument only sets the storage mode byte to 1.
        initcipher(dkEcipher, Cipher.ENCRYPT_MODE, Cipher.ENCRYPT_MODE, (null != decipher2) ? oKeyKek : oKEK, zeroIv);
        return (short)dkEcipher.doFinal(inbuf, inOffset, inLength, inbuf, inOffset);
    }
    //内部清除安全通道状态
    public void resetSecurity()
    {
        // Clears the session through closeSecureChannel() without raising anything to the caller.
        try{
            closeSecureChannel();
        }catch(Exception e){

        }
    }

    /**
     * Maps sSecureLevel to the byte tested by unwrap_check: C_DECRYPTION and C_MAC keep their
     * bits, and EXTERNAL_DONE becomes AUTHENTICATED (0x80). Example: 0x23 gives 0x83, while
     * INIT_UPDATE_DONE alone gives 0.
     */
    public byte getSecurityLevel(){
        byte level1 = 0;
        if((sSecureLevel & Session.C_DECRYPTION) != 0)
            level1 = Session.C_DECRYPTION;
        if((sSecureLevel & Session.C_MAC) != 0)
            level1 |= Session.C_MAC;
        if((sSecureLevel & EXTERNAL_DONE) != 0)
            level1 |= Session.AUTHENTICATED;
        return level1;
    }

    public byte getSCP(){
        return bSCP;
    }

    public Cipher getCipher_SCP2(Key k, byte what) throws CardException {
        // Initialises the shared oCipher for encryption under k with zeroIv; the what argument
        // becomes the storage mode byte.
        Cipher oderivcipher = oCipher;
        initcipher(oderivcipher,Cipher.ENCRYPT_MODE,what,k,zeroIv);
        return oderivcipher;

    }

    public Key setSessionKey_SCP2(Key k, Key targetKey, byte[] userkeys) throws CardException {
        // Like setSessionKey, but the 16 bytes at 33 go through this class's software-CBC doFinal
        // with oCipher into offset 240. Any failure, including a short userkeys array, becomes
        // SW_REF_DATA_NOT_FOUND.
        Cipher session_cipher = null;
        try {
            session_cipher = getCipher_SCP2(k, (byte)0x02);
            doFinal(session_cipher, userkeys,(short)33,(short)(8 * 2), userkeys,(short)240);
        }catch (Exception e){
            mCardException = new CardException();
            mCardException.setErrorCode(mCardException.SW_REF_DATA_NOT_FOUND);
            throw mCardException;
        }

        return setKey(targetKey, userkeys,(short) 240, (short) ((8 * 2)));
    }

    public void initcipher(Cipher d,int mode, int oIV, Key k, AlgorithmParameterSpec iv) throws CardException {

        // Registers d's transformation pair and allocates a fresh storage_buffer by which shared
        // cipher d is, then adapts k and initialises d. ALG.cipherDES shares the oDerivation entry
        // and an 11-byte buffer, which holds the count, the working block and the mode byte. The
        // MAC ciphers always get mode byte 2 whatever oIV says, and a cipher matching no case
        // keeps the old buffer and pair.
        if(d == oDerivation || d == ALG.cipherDES){
            transformation[1] = ALG_DES_ECB_NOPAD;
            transformation[0] = 5;
            byte mode2[] = new byte[2];
            System.arraycopy(transformation, 0, mode2, 0, transformation.length);
            getformation.put( "oDerivation", mode2 );
            storage_buffer = new byte[MODE_OFFSET + 2];
            initstorage_buffer(k,oIV);
        }
        else if(d == oCipher){//密钥服务加解密
            transformation[1] = ALG_DES_CBC_NOPAD;
            transformation[0] = 1;
            byte mode1[] = new byte[2];
            System.arraycopy(transformation, 0, mode1, 0, transformation.length);
            getformation.put( "oCipher", mode1 );
            storage_buffer = new byte[MODE_OFFSET+10];
            Util.arrayFillNonAtomic(storage_buffer, ICV_OFFSET, DES_BLOCK_SIZE, (byte) 0);
            initstorage_buffer(k,oIV);
        }
        else if(d == oMac){
            // oMac takes id 6, giving an 8-byte MAC in getLength, and padding value 3.
            transformation[1] = ALG_DES_MAC8_ISO9797_M2;
            transformation[0] = ALGO_M2;
            byte mode3[] = new byte[2];
            System.arraycopy(transformation, 0, mode3, 0, transformation.length);
            getformation.put( "oMac", mode3 );  //加解密用密钥
            storage_buffer = new byte[MODE_OFFSET + 10];

            Util.arrayFillNonAtomic(storage_buffer, ICV_OFFSET, DES_BLOCK_SIZE, (byte) 0);
            initstorage_buffer(k,2);
        }
        else if(d == oMac_scp2){
            // Value 19 sets the 0x10 flag for the per-block choice in loopDesEngine and padding
            // type 3 in the output-writing engines; id 20 gives an 8-byte MAC.
            transformation[1] = ALG_DES_MAC8_ISO9797_1_M2_ALG3;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;
            byte mode5[] = new byte[2];
            System.arraycopy(transformation, 0, mode5, 0, transformation.length);
            getformation.put( "oMac_scp2", mode5 );
            storage_buffer = new byte[MODE_OFFSET + 10];
            initstorage_buffer(k,2);
        }
        else if(d == ALG.MACcalculate)
        {
            transformation[1] = ALG_DES_MAC8_ISO9797_1_M2_ALG3;
            transformation[0] = ALG_DES_CBC_ISO9797_M2_ALGO3;
            byte mode4[] = new byte[2];
            System.arraycopy(transformation, 0, mode4, 0, transformation.length);
            getformation.put( "MACcalculate", mode4 );
            storage_buffer = new byte[MODE_OFFSET+10];
            initstorage_buffer(k,2);
        }
        // Example: a DESede key on DES/CBC/NoPadding fails this prefix test, and setcipherKey cuts
        // it to 8 bytes. A DES key on a DESede cipher passes, because DESede starts with DES.
        if (!d.getAlgorithm().startsWith(k.getAlgorithm()))
            k = setcipherKey(d,k);

        // With iv null the cipher is initialised as init(mode, k); both paths report key or
        // parameter errors as SW_WRONG_DATA.
        if(iv == null) {
            try {
                d.init(mode, k);
            } catch (InvalidKeyException e) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                throw mCardException;
            }
        }
        else{
            try {
                d.init(mode, k, iv);
            } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                mCardException = new CardException();
                mCardException.setErrorCode(mCardException.SW_WRONG_DATA);
                throw mCardException;
            }

        }
    }

    public void init(Cipher d, Key k,int mode, int oIV, byte[] oIC,short oOffset,short qLength)  throws CardException{
        // Same as initcipher with zeroIv; then qLength bytes of oIC at oOffset become the ICV, at
        // most 8 for the 19-byte buffers.
        initcipher(d,mode,oIV,k,zeroIv);
        Util.arrayCopyNonAtomic(oIC,oOffset,storage_buffer,ICV_OFFSET,qLength);
    }

    public void initstorage_buffer(Key k,int mode){
        // Marks the working block as empty and stores the mode byte.
        storage_buffer[0] = 0;
        storage_buffer[MODE_OFFSET] = (byte) mode;
    }


    public void update(Cipher d, byte[] inBuf, short inOffset, short inLength) throws CardException {
        // STILL_CALL form; the one-mode update still ends with a final-block pass after clearing
        // transformation[0].
        update( d, (byte[])inBuf, (short)inOffset, (short)inLength, STILL_CALL );
    }

    public void update(Cipher d, int mode,byte[] inBuf, short inOffset, short inLength) throws CardException {
        // STILL_CALL form of the mode update: only mode 0 finishes the last block, and other modes
        // leave it in the working block.
        update( d, mode, (byte[])inBuf, (short)inOffset, (short)inLength, STILL_CALL );
    }

    public short doFinal(MessageDigest md, byte[] inBuf, short inOffset, short inLength, byte[] outBuf, short outOffset){
        // Digests through sha1Engine when the algorithm name contains SHA and through md5Engine
        // otherwise, then copies as much of the digest as fits after outOffset. Example: a 20-byte
        // SHA-1 digest with a 20-byte outBuf and outOffset 4 copies 16 bytes. inLength is
        // returned, not the digest length.
        byte sha[] = new byte[md.getDigestLength()];
        if( (md.getAlgorithm()).contains("SHA") ) {
            sha1Engine(md, sha,(short) 0, inBuf,(short) inOffset, inLength, (short) 1);
        }else{
            md5Engine(md, sha,(short) 0, inBuf,(short) inOffset, inLength, (short) 1);
        }
        if(sha.length+outOffset < outBuf.length)
            System.arraycopy(sha,0,outBuf,outOffset,sha.length);
        else
            System.arraycopy(sha,0,outBuf,outOffset,outBuf.length-outOffset);
        return inLength;
    }

    public void sha1Engine(MessageDigest md, byte[] sha,short out_start_offset, byte[] input, short offset, short length,short flag){
        // Copies the input slice first and writes the full digest from index 0 of sha.
        try {
            byte[] buffer = new byte[length];
            System.arraycopy(input,offset,buffer,0,length);
            md.update(buffer);
            md.digest(sha, 0, sha.length);
        } catch (Exception localException) {
        }
    }

    void md5Engine(MessageDigest md, byte[] sha,short out_start_offset, byte[] input, short offset, short length,short flag){
        // Digests the slice directly and writes from out_start_offset; MessageDigest.digest also
        // resets the digest for its next use.
        try {
            md.update(input, offset, length);
            md.digest(sha, out_start_offset, sha.length - out_start_offset);
        } catch (DigestException e) {
        }
    }

    public short rsaupdate(byte[] inBuf,short inOffset, short inLength, byte[] outBuf, short output_offset) throws MediaCodec.CryptoException{
        // Appends inBuf to message: the length at byte 0 gives the current end, Arrays.copyOf
        // grows the array to 2 + old + new bytes, and SetShort stores the new total. Zero-length
        // input does nothing, outBuf is not touched, and 0 is returned.
        short rtnVal = 0;
        if( inLength == 0 )
            return 0;
        if(message == null) {
            message = new byte[2];
        }else{
            rtnVal = GetShort(message,(short)0);
        }
        if(message.length < 2 + rtnVal + inLength)
            message = Arrays.copyOf(message, 2 + rtnVal + inLength);
        Util.arrayCopy(inBuf,inOffset,message,(short)(2 + rtnVal),inLength);
        SetShort(message,(short)0,(short)(rtnVal + inLength));
        return 0;
    }

    public static short GetShort(byte [] arr ,short offset) {
        // Returns only the byte at offset, sign-extended; for example, 0x90 gives -112.
        return (arr[offset]);
    }

    public static void SetShort(byte []arr,short offset,short data) {
        // Writes HandleData.shortToByteArray(data) at offset only when it fits; otherwise arr is
        // left unchanged.
        byte[] data1 = HandleData.shortToByteArray(data);
        if(arr.length-offset >= data1.length)
            System.arraycopy(data1,0,arr,offset,data1.length);
    }

    public short RSAdoFinal(Cipher d,byte[] inBuf, short inOffset, short inLength, byte[] opBuf, short ewOffset) throws CardException{
        // Single-shot RSA. With no buffered input, inBuf is used directly; otherwise the final
        // chunk is appended and message is processed from offset 2. PKCS#1 with mode byte 2 needs
        // at least 8 padding bytes, so a 128-byte block allows up to 117 message bytes (128 - 117
        // - 3 = 8). Every other case needs exactly one full block.
        short BlockSize = (short)d.getBlockSize();
        short msgLength;
        byte[] msgBuffer;
        if((message ==null)||(GetShort(message,(short)0) == 0) ) {
            if ((transformation[0] == ALG_RSA_NOPAD) && (inLength == 0)) {
                CardException cardException = new CardException();
                cardException.setErrorCode(cardException.otherError);
                throw cardException;
            }
            msgBuffer = inBuf;
            msgLength = inLength;
        }
        else {
            rsaupdate(inBuf, inOffset, inLength, opBuf, ewOffset);
            msgBuffer = message;
            msgLength = GetShort(message,(short)0);
            inOffset = 2;
        }
        // With no storage buffer yet, one is created with mode byte 2, so the operation is treated
        // as private-key.
        if((storage_buffer == null)){
            storage_buffer = new byte[MODE_OFFSET+10];
            storage_buffer[MODE_OFFSET] = 2;
        }
        // mode 2 marks a private key operation
        if(( transformation[0] == ALG_RSA_PKCS1)&&(storage_buffer[MODE_OFFSET] == 2)){
            if(msgLength == 0)
                return 0;
            if((short)(BlockSize - msgLength - 3) < 8){
                CardException cardException = new CardException();
                cardException.setErrorCode(cardException.otherError);
                throw cardException;
            }
        }
        else {
            if((short)msgLength != BlockSize){
                CardException cardException = new CardException();
                cardException.setErrorCode(cardException.otherError);
                throw cardException;
            }
        }

        try {
            // ComputeRSA re-keys d from the stored specs and returns the block size, which becomes
            // the returned offset.
            ewOffset = ComputeRSA( d, msgBuffer, inOffset, msgLength, opBuf, ewOffset, (byte) 2,Util.makeShort(storage_buffer[MODE_OFFSET],transformation[0]));
        } catch (MediaCodec.CryptoException localCryptoException) {
            CardException cardException = new CardException();
            cardException.setErrorCode(cardException.otherError);
            throw cardException;
        }
        // Resets the buffered length so the next operation starts empty.
        if(message != null){
            SetShort(message,(short)0,(short)0);
        }
        return ewOffset;
    }

    short ComputeRSA(Cipher d, byte[] baBuffer,
                            short offset, short messageLength,
                            byte[] baOutBuffer, short outOffset,byte Alg,short secure_Alg) throws CardException{
        // Mode byte 2 initialises d for encryption with the private key from initPriKeySpec; any
        // other value initialises it for decryption with the public key from initPubKeySpec. When
        // the needed spec is null, d keeps its earlier init. A failing doFinal is reported with
        // error bytes 0x69 0x77. d.getBlockSize() is returned, not the byte count written.
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
        }
        if(this.storage_buffer[MODE_OFFSET] == 2){
            if(initPriKeySpec != null){
                try{
                    d.init(Cipher.ENCRYPT_MODE,keyFactory.generatePrivate(initPriKeySpec));
                } catch (InvalidKeySpecException r) {
                } catch (InvalidKeyException localException7) {
                }
            }
        }
        else{
            if(initPubKeySpec != null){
                PublicKey publickey = null;
                try {
                    publickey = keyFactory.generatePublic(initPubKeySpec);
                } catch (InvalidKeySpecException e) {
                }
                try{
                    d.init(Cipher.DECRYPT_MODE,publickey);
                } catch (InvalidKeyException localException7) {
                }
            }
        }
        try{
            d.doFinal(baBuffer, offset, messageLength, baOutBuffer, outOffset);
        }catch (Exception localException1){
            mCardException = new CardException();
            byte[] m = {(byte)0x69, (byte)0x77};
            mCardException.setErrorCode(m);
            throw mCardException;
        }
        return (short)d.getBlockSize();

    }

    public void RSAinit(Cipher d,int what,Key k) {

        // Initialises d directly; an InvalidKeyException is not passed on to the caller.
        try {
            d.init(what,k);
        } catch (InvalidKeyException e1) {
        }
    }

    public RSAPrivateCrtKey setCRTparam(RSAPrivateCrtKey key,byte[] pqp,byte[] pqq,byte[] pqpe,byte[] pqqe,byte[] pqc,short oiKeyOffset,short oiKeyLength,byte[] pubKey){
        // Builds an RSA CRT private key from p, q and the coefficient c, each oiKeyLength bytes at
        // oiKeyOffset, read through hex strings. e is pubKey or 65537, raised by 2 until it is
        // coprime with both p - 1 and q - 1. d is its inverse modulo (p-1)(q-1), and dp and dq are
        // reduced from d. Both plain specs are kept for ComputeRSA, and an invalid CRT spec
        // returns key unchanged.
        byte[] p = new byte[oiKeyLength];
        byte[] q = new byte[oiKeyLength];
        byte[] pe = new byte[oiKeyLength];
        byte[] qe = new byte[oiKeyLength];
        byte[] c = new byte[oiKeyLength];
        System.arraycopy(pqp,oiKeyOffset,p,0,oiKeyLength);
        System.arraycopy(pqq,oiKeyOffset,q,0,oiKeyLength);
        System.arraycopy(pqpe,oiKeyOffset,pe,0,oiKeyLength);
        System.arraycopy(pqqe,oiKeyOffset,qe,0,oiKeyLength);
        System.arraycopy(pqc,oiKeyOffset,c,0,oiKeyLength);

        String p1 = HandleData.bytesToHexString1(p);
        String q1 = HandleData.bytesToHexString1(q);

        BigInteger p1bi = new BigInteger(p1,16);
        BigInteger q1bi = new BigInteger(q1,16);
        BigInteger e = null;
        /*
         * A defined public exponent: e
         */
        if(pubKey != null){
            e = new BigInteger(HandleData.bytesToHexString1(pubKey),16);
        }
        else {
            e = new BigInteger("010001", 16);
        }
        /*
        public exponent check
         */
        BigInteger n = p1bi.multiply(q1bi);
        BigInteger n0 = new BigInteger("0001",16);

        // Example: with e 3 and p - 1 divisible by 3, e becomes 5, then 7, and so on until both
        // gcds are 1.
        while(!(p1bi.subtract(n0).gcd(e).equals(n0)) || !(q1bi.subtract(n0).gcd(e).equals(n0))){
            e = e.add(n0).add(n0);
        }

        BigInteger d = e.modInverse((p1bi.subtract(n0)).multiply(q1bi.subtract(n0)));

        BigInteger dp = d.mod(p1bi.subtract(n0));
        BigInteger dq = d.mod(q1bi.subtract(n0));
        String c1 = HandleData.bytesToHexString1(c);
        BigInteger qinv = new BigInteger(c1,16);
        initPubKeySpec = new RSAPublicKeySpec(n,e);
        initPriKeySpec = new RSAPrivateKeySpec(n,d);
        KeyFactory keyFactory4096PubKey = null;  //声明秘钥工厂
        try {
            keyFactory4096PubKey = KeyFactory.getInstance("RSA");
        } catch (Exception ex) {
        }
        try {
            RSAPrivateCrtKeySpec rsaPrivateCrtKeySpec = new RSAPrivateCrtKeySpec(n, e, d, p1bi, q1bi, dp, dq, qinv);
            key = (RSAPrivateCrtKey)keyFactory4096PubKey.generatePrivate(rsaPrivateCrtKeySpec);
        } catch (InvalidKeySpecException r) {

        }
        return key;
    }


    public void initCRTParam(Cipher d,int what,RSAPrivateCrtKey key) {
        // Loads a key built by setCRTparam into d; an InvalidKeyException is not reported.
        try {
            d.init(what,key);
        } catch (InvalidKeyException localException7) {
        }
    }

    public RSAPrivateKey setCRTPublicKey(RSAPrivateKey key,byte[] module,int modOffset,int moduleLength,byte[] expo,int expoOffset,int expoLength){
        // Builds an RSAPrivateKey from the modulus and exponent byte ranges read through hex
        // strings; an invalid spec returns the passed key unchanged.
        byte[] mod = new byte[moduleLength];
        byte[] exp = new byte[expoLength];
        System.arraycopy(module,modOffset,mod,0,moduleLength);
        System.arraycopy(expo,expoOffset,exp,0,expoLength);

        String m1 = HandleData.bytesToHexString1(mod);
        String e1 = HandleData.bytesToHexString1(exp);

        BigInteger mi = new BigInteger(m1,16);
        BigInteger ei = new BigInteger(e1,16);

        RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateKeySpec(mi,ei);
        KeyFactory keyFactory4096PubKey = null;  //声明秘钥工厂
        try {
            keyFactory4096PubKey = KeyFactory.getInstance("RSA");
        } catch (Exception ex) {
        }
        try {
            key = (RSAPrivateKey)keyFactory4096PubKey.generatePrivate(rsaPrivateKeySpec);
        }catch (InvalidKeySpecException r) {

        }
        return key;
    }

    public void initCRTPubKey(Cipher d,int what,Key key) {
        // Loads the key into d for the what mode; an InvalidKeyException is not reported.
        try {
            d.init(what,key);
        } catch (InvalidKeyException e1) {
        }
    }

    /**
     * @decribe CBC：每块先与上一块密文异或再加密
     */
    public short doFinal(Cipher d, byte[] inBuf, short inOffset, short inLength, byte[] outBuf, short output_offset){

        // Clearing the whole buffer resets the count, the working block, the mode byte and the
        // chaining value at STATE_OFFSET, so each call starts a fresh chain.
        Arrays.fill(storage_buffer, (byte) 0);
        short outcnt = 0;
        while (inLength > 0) {
            int ibrl = storage_buffer[0];
            if (ibrl != DES_BLOCK_SIZE) {
                short toPad = (short) (DES_BLOCK_SIZE - ibrl);
                if(inLength <= toPad)
                    toPad = (short) inLength;
                Util.arrayCopyNonAtomic(inBuf, inOffset, storage_buffer,
                        (short) (1 + ibrl), toPad);
                for (ibrl = 0; ibrl < DES_BLOCK_SIZE; ibrl++)
                    storage_buffer[1 + ibrl] = (byte) (storage_buffer[1 + ibrl]
                            ^ storage_buffer[STATE_OFFSET + ibrl]);
                storage_buffer[0] += toPad;
                inOffset += toPad;
                inLength -= toPad;
            }
            if (inLength == 0)
                break;
            storage_buffer[0] = 0;
            // A full block with more input after it is encrypted into outBuf at output_offset and
            // copied back to STATE_OFFSET as the next chaining value. Example: for oCipher, whose
            // padding type is 1, 16 input bytes give 8 here and 8 from the final call, returning
            // 16.
            outcnt += loopDesEngine(d, storage_buffer, (short) 1,
                    DES_BLOCK_SIZE, (byte) 0, outBuf, output_offset);
            Util.arrayCopyNonAtomic(outBuf, output_offset, storage_buffer, STATE_OFFSET,
                    DES_BLOCK_SIZE);
            output_offset += DES_BLOCK_SIZE;
        }
        byte ibrl = storage_buffer[0];
        storage_buffer[0] = 0;
        // The last part goes through with last_block 1 so that padding types 2 and 3 add their pad
        // byte.
        short ret_offset = (short) (loopDesEngine(d, storage_buffer,(short) 1, ibrl, (byte) 1, outBuf,output_offset));
        return ((short) (outcnt + ret_offset));
    }

    //outBuf的数据将被直接覆盖
    public short doFinalECB(Cipher d, byte[] inBuf, short inOffset,short inLength, byte[] outBuf,short ew_offset ){
        // Like doFinal but without XOR or chaining: each full block is encrypted alone into outBuf
        // at ew_offset. It starts from the count already in storage_buffer[0] instead of clearing
        // it.
        short retVal = 0;
        while (inLength > 0) {
            int ibrl = storage_buffer[0];
            if (ibrl != DES_BLOCK_SIZE) {
                short toPad = (short) (DES_BLOCK_SIZE - ibrl);
                if(inLength <= toPad)
                    toPad = (short) inLength;
                Util.arrayCopyNonAtomic(inBuf, inOffset, storage_buffer,
                        (short) (1 + ibrl), toPad);
                inOffset += toPad;
                inLength -= toPad;
                storage_buffer[0] += toPad;
            }

            if (inLength == 0)
                break;
            storage_buffer[0] = 0;
            retVal += loopDesEngineECB(d, storage_buffer,(short) 1, DES_BLOCK_SIZE, (byte) 0,outBuf,ew_offset);
            ew_offset += DES_BLOCK_SIZE;
        }
        byte ibrl = storage_buffer[0];
        storage_buffer[0] = 0;
        retVal += loopDesEngineECB(d, storage_buffer,(short) 1,ibrl, (byte) 1,outBuf,ew_offset);
        return retVal;
    }

    /**
     * ECB MODE
     * @param expanded_key
     * @param offset
     * @param length
     * @param last_block
     * @param outBuf
     * @param encryptOffset
     */
    protected short loopDesEngineECB(Cipher cipher, byte[] expanded_key, short offset,
                                     short length, byte last_block, byte[] outBuf,short encryptOffset){
        byte[] key = new byte[24];
        byte paddingLen;
        int srcLength;
        // The low two bits of transformation[0] select the padding: 1 for none, 2 for a zero byte,
        // any other value for 0x80. oDerivation's value 5 gives 1, so decryptData adds no padding.
        byte paddingType = (byte) (transformation[0] & 3);
        byte[] src = new byte[264];
        System.arraycopy(storage_buffer, 1, src, 1, storage_buffer[0]);
        System.arraycopy(expanded_key, offset, src, storage_buffer[0], length);
        srcLength = (short)((int)length+(int)storage_buffer[0]);
        // Padding is added only for the last block. Example: 5 source bytes give 7 - (4 & 7) = 3
        // for type 2 and 8 - 5 = 3 for type 3; 8 bytes give 0 for type 2 and 8 for type 3.
        if((paddingType != 1)&&((last_block & 0x01) == 1)){
            if(paddingType == 2){  //ISO7816-Padding
                paddingLen = (srcLength == 0) ? (byte)0x08 : ((byte)(0x07 - (((byte)srcLength -1) & 0x07)));
            }
            else {//ISO5 Padding
                paddingLen = ((byte) (0x08 - ( (byte)srcLength & 0x07)));
            }
            src[srcLength] = (paddingType == 2 ) ? 0  : (byte) 0x80;
            srcLength++;
            for (int k = srcLength; k < src.length; k++)
            {
                src[k] = 0;
            }
        }
        else {
            paddingLen = 0;
        }
        byte blkNum = (byte)(((srcLength + paddingLen)>>3));
        while(blkNum != 0){
            --blkNum;
            // The key path follows the static keyinfo; lengths 8 and 16 both run cipher.doFinal on
            // the whole source.
            byte keyLen = (byte) keyinfo;
            byte[] rst = new byte[srcLength];
            System.arraycopy(src, 0, rst, 0, srcLength);
            switch(keyLen){
                case 8:
                    System.arraycopy(key, 1, new byte[8], 0, 8);
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (Exception localException1) {
                    }
                    break;
                case 16:
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (IllegalBlockSizeException localIllegalBlockSizeException) {
                    } catch (BadPaddingException localBadPaddingException) {
                    }
            }
            System.arraycopy(rst, 0,outBuf ,encryptOffset, srcLength);
        }
        return (short)srcLength;
    }

    //如果是加密解密
    protected short loopDesEngine(Cipher cipher, byte[] expanded_key, short offset, short length,
                                       byte last_block, byte[] outBuf, short encryptOffset){
        // Output-writing engine for doFinal. It builds the source from the buffered bytes and the
        // block, and pads the last block as loopDesEngineECB does. It writes the result to outBuf
        // at encryptOffset and returns the source length, counting the single pad byte.
        byte paddingLen;
        int srcLength;
        byte paddingType = (byte)(transformation[0] & 3);
        byte[] src = new byte[264];

        System.arraycopy(storage_buffer, 1, src, 1, storage_buffer[0]);
        System.arraycopy(expanded_key, offset, src, storage_buffer[0], length);
        srcLength = (short)((int)length+(int)storage_buffer[0]);
        if((paddingType != 1)&&((last_block & 0x01) == 1)){
            if(paddingType == 2){
                paddingLen = (srcLength == 0) ? (byte)0x08 : ((byte)(0x07 - (((byte)srcLength -1) & 0x07)));
            }
            else{
                paddingLen = ((byte) (0x08 - ( (byte)srcLength & 0x07)));
            }
            src[srcLength] = (paddingType == 2 ) ? 0 : (byte) 0x80;
            srcLength++;
            for (int j = srcLength; j < src.length; j++)
            {
                src[j] = 0;
            }
        }
        else {
            paddingLen = 0;
        }
        byte blkNum = (byte)(((srcLength + paddingLen)>>3));
        while (blkNum != 0) {
            --blkNum;
            byte keyLen;

            // keyLen follows only the cipher name; both sizes run the same cipher.doFinal and
            // differ just in which exceptions they catch.
            if(cipher.getAlgorithm().contains("DESede")){
                keyLen = 24;
            }
            else {
                keyLen = 8;
            }
            byte[] rst = new byte[srcLength];
            System.arraycopy(src, 0, rst, 0, srcLength);
            switch(keyLen){
                case 8:
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (Exception localException1) {
                    }
                    break;
                case 24:
                    try {
                        rst = cipher.doFinal(rst);
                    } catch (IllegalBlockSizeException localIllegalBlockSizeException) {
                    } catch (BadPaddingException localBadPaddingException) {
                    }
            }
            System.arraycopy(rst, 0,outBuf ,encryptOffset, srcLength);
        }
        return (short)srcLength;
    }

    public short compareToICV(byte[] inBuff, short inOffset, short qLength) {
        // Zero means the qLength bytes equal the start of the ICV; verifyAndKeepICV treats any
        // other value as a MAC failure.
        return Util.arrayCompare(inBuff, inOffset, storage_buffer, ICV_OFFSET, qLength);
    }

    public void setICV(byte[] buff, short ofs) {
        Util.arrayCopyNonAtomic(buff, ofs, storage_buffer, (short)ICV_OFFSET, DES_BLOCK_SIZE);
    }

    public void setICV(Cipher d,byte[] buff, short ofs) {
        // Besides setting the ICV, takes the snapshot that getICV(Cipher,...) restores for oMac,
        // oCipher or ALG.MACcalculate.
        Util.arrayCopyNonAtomic(buff, ofs, storage_buffer, (short)ICV_OFFSET, DES_BLOCK_SIZE);
        if(d == oMac){
            oMacstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0, storage_buffer.length);
        }
        else if(d == oCipher){
            oCipherstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oCipherstorage_buffer, 0, storage_buffer.length);
        }
        else if(d == ALG.MACcalculate)
        {
            oMacstorage_buffer = new byte[storage_buffer.length];
            System.arraycopy(storage_buffer, 0, oMacstorage_buffer, 0, storage_buffer.length);
        }

    }

    public void getICV(Cipher d, byte[] buff, short ofs, short len) {
        // For those three ciphers, first restores the snapshot and the saved transformation pair,
        // so setICV must have run for them or the copy throws NullPointerException. Then len ICV
        // bytes are copied out and the ICV is zeroed; len 0, as sign uses it, only restores and
        // resets.
        if(d == oMac){
            byte mode1[] = new byte[2];
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0, oMacstorage_buffer.length);
            mode1 = (byte[]) getformation.get("oMac");
            System.arraycopy(mode1, 0, transformation, 0, mode1.length);
        }
        else if(d == oCipher){
            byte mode2[] = new byte[2];
            System.arraycopy(oCipherstorage_buffer, 0, storage_buffer, 0, oCipherstorage_buffer.length);
            mode2 = (byte[]) getformation.get("oCipher");
            System.arraycopy(mode2, 0, transformation, 0, mode2.length);
        }
        else if(d == ALG.MACcalculate)
        {
            byte mode3[] = new byte[2];
            System.arraycopy(oMacstorage_buffer, 0, storage_buffer, 0, oMacstorage_buffer.length);
            mode3 = (byte[]) getformation.get("MACcalculate");
            System.arraycopy(mode3, 0, transformation, 0, mode3.length);
        }
        Util.arrayCopyNonAtomic(storage_buffer, (short)ICV_OFFSET, buff, ofs, len );
        resetICV();
    }

    public void getICV( byte[] buff, short ofs, short len ) {
        // Reads the ICV of the current buffer without restoring any snapshot.
        Util.arrayCopyNonAtomic(storage_buffer, (short)ICV_OFFSET, buff, ofs, len );
        resetICV();
    }

    public void getICV(byte[] buff, short ofs) {
        Util.arrayCopyNonAtomic(storage_buffer, (short)ICV_OFFSET, buff, ofs, DES_BLOCK_SIZE);
        resetICV();
    }
    /**
     * reset the ICV so that we can work in multi-update mode again (or re-use the instance).
     */
    public void resetICV() {
        // Only the ICV is cleared; the count, the working block and the mode byte stay as they
        // are.
        Util.arrayFillNonAtomic( storage_buffer, (short)ICV_OFFSET, DES_BLOCK_SIZE, (byte)0 );
    }

    public short wrap(byte[] buf, short offset, short len) throws ArrayIndexOutOfBoundsException {
        // Outgoing responses are not protected here: buf is left untouched and len comes back
        // unchanged.
        return len;
    }
}
