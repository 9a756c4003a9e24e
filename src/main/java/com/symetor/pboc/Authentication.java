/*
 * Performs offline data authentication by recovering a signed block with raw RSA and checking it
 * step by step. performAuthentication picks the signature and key for one of five authType values,
 * then runs length, format, SHA-1 hash, PAN, expiry and algorithm checks in that order. It stops
 * at the first failure and passes a TVR update chosen by failType. On success it writes recovered
 * values back into the shared Tag_Set, and later calls read them: type 0 stores
 * IssuedBankPubKeyMod for types 1 and 3, type 1 stores ICcardPubKeyMod for types 2 and 4, and type
 * 2 stores 9F4C. So type 0 must succeed before 1 or 3, and type 1 before 2 or 4.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.DataAuthentication;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*
*   脱机数据认证
*   主要分为认证中心公钥获取，签名数据恢复，结果检查
* */
public class Authentication {
    /**
     * Supplies the certification-authority key parameters looked up by index in case 0 of
     * performAuthentication.
     */
    private DataAuthentication da = new DataAuthentication();
    /**
     * Nothing in this class fills these two maps; they are only handed out by getLengthOfTag and
     * getValueOfTag.
     */
    private Map<String, String> Cda_TagLen = new HashMap<String, String>();
    private Map<String, String> Cda_TagValue = new HashMap<String, String>();

    /**
     * Shared with the caller: performAuthentication reads its inputs from this map and writes
     * recovered keys and values into it.
     */
    protected Map<String, TagLengthValue> Tag_Set = null;//TAG数据集合
    protected PBOC pboc = null;//与IC卡交互的对象

    /**
     * Set only for authType 0 and 1; other types keep the values from the last such call, and the
     * hash check reads them only for types 0 and 1.
     */
    protected String pubKeyItem = "";//公钥余项
    protected String pubKeyIndex = "";//公钥指数

    protected String priorityPubKeyMod = "";//用于恢复签名数据的公钥模
    protected String priorityPubKeyIndex = "";//用于恢复签名数据的公钥指数

    protected String recoveryData = "";//恢复数据

    protected String toBeHashData = "";//用来做hash的数据集合
    protected String HashedData = "";//Hash之后的证书数据

    /**
     * Hex string of the signature to recover; compareCertLen requires it to be exactly as long as
     * the modulus string.
     */
    protected String coveryData = "";// 签名数据
    protected String extraDataForHash = "";//用来做hash的其他数据

    /**
     * The map is kept by reference, so every put made during authentication is visible to the
     * caller.
     */
    public Authentication(PBOC pboc, Map<String, TagLengthValue> map) {
        this.pboc = pboc;
        this.Tag_Set = map;
    }


    public Map<String, String> getLengthOfTag() {
        return Cda_TagLen;
    }

    public Map<String, String> getValueOfTag() {
        return Cda_TagValue;
    }

    /*
    * 脱机数据认证
    * authType，要恢复的签名数据的类型
    * failType，失败时TVR字段的更新方式
    *
    * */
    public boolean performAuthentication(Integer authType, Integer failType) throws Exception {
        /* 1.根据签名数据的类型来选择恰当的公钥来恢复签名数据 */
        switch (authType) {
            case 0:/* 发卡行公钥证书 */
                // A missing 8F returns false before updateAuthentication runs, so no TVR update
                // happens.
                if (Tag_Set.containsKey("8F") == false) {
                    return false;
                }
                // Parsed as hex, so a tag value of "0A" selects key index 10.
                int publicKeyIndex = Integer.valueOf(CommonHandle.getTagValue("8F", Tag_Set), 16);

                BTCLogManager.logI("\u516c\u94a5\u7d22\u5f15=[" + publicKeyIndex + "]");
                Map<String, String> bankPublicKeyMap = da.getKeyTagValue(publicKeyIndex);//取出认证中心公钥参数

                priorityPubKeyIndex = da.getValueOfTag("DF04", bankPublicKeyMap);//取出认证中心公钥的指数
                priorityPubKeyMod = da.getValueOfTag("DF02", bankPublicKeyMap);//取出认证中心公钥的模

                BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1     \u8ba4\u8bc1\u4e2d\u5fc3\u516c\u94a5\u6a21=[" + priorityPubKeyMod.length() + "]");
                coveryData = CommonHandle.getTagValue("90", Tag_Set);
                BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1   \u53d1\u5361\u884c\u516c\u94a5\u4fe1\u606f=[" + coveryData.length() + "]");
                pubKeyIndex = CommonHandle.getTagValue("9F32", Tag_Set);
                pubKeyItem = CommonHandle.getTagValue("92", Tag_Set);
                break;
            case 1:            /* IC卡公钥证书 */
                // The card certificate is recovered with the issuer modulus rebuilt by an earlier
                // authType 0 call and exponent 9F32.
                coveryData = CommonHandle.getTagValue("9F46", Tag_Set);
                pubKeyItem = CommonHandle.getTagValue("9F48", Tag_Set);
                pubKeyIndex = CommonHandle.getTagValue("9F47", Tag_Set);

                priorityPubKeyMod = CommonHandle.getTagValue("IssuedBankPubKeyMod", Tag_Set);
                priorityPubKeyIndex = CommonHandle.getTagValue("9F32", Tag_Set);
                BTCLogManager.logI("IC\u5361\u516c\u94a5\u4f59\u9879 ===== " + pubKeyItem);
                BTCLogManager.logI("IC\u5361\u516c\u94a5\u6307\u6570 ===== " + priorityPubKeyIndex);
                break;
            case 2:            /* 内部认证返回的动态签名 */
                // The signature comes from CommonHandle.generateInternalAuthentication, which is
                // given the card connection; it is recovered with the card modulus stored by an
                // earlier authType 1 call.
                coveryData = CommonHandle.generateInternalAuthentication(pboc, Tag_Set);
                priorityPubKeyMod = CommonHandle.getTagValue("ICcardPubKeyMod", Tag_Set);
                priorityPubKeyIndex = CommonHandle.getTagValue("9F47", Tag_Set);
                BTCLogManager.logI("IC\u5361\u516c\u94a5\u6307\u6570 ===== " + priorityPubKeyIndex);
                BTCLogManager.logI("IC\u5361\u516c\u94a5\u6a21=====" + priorityPubKeyMod);
                break;
            case 3:            /* 签名的静态应用数据 */
                // Checked with the issuer modulus, so authType 0 must already have succeeded.
                coveryData = CommonHandle.getTagValue("93", Tag_Set);
                priorityPubKeyMod = CommonHandle.getTagValue("IssuedBankPubKeyMod", Tag_Set);
                priorityPubKeyIndex = CommonHandle.getTagValue("9F32", Tag_Set);
                break;
            case 4:            /* 签名的动态应用数据 */
                coveryData = CommonHandle.getTagValue("9F4B", Tag_Set);
                priorityPubKeyMod = CommonHandle.getTagValue("ICcardPubKeyMod", Tag_Set);
                priorityPubKeyIndex = CommonHandle.getTagValue("9F47", Tag_Set);
                break;
            // Any other authType changes no field, so the checks below run on the values left by
            // the previous call.
            default:
                break;
        }

        //验签诊断1，数据长度的诊断
        if (!compareCertLen(coveryData, priorityPubKeyMod)) {
            // Each failed check passes failType to updateAuthentication and returns at once, so
            // later checks are skipped and only one reason is logged.
            updateAuthentication(failType);
            BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1\u5931\u8d25     reason=[\u7b7e\u540d\u6570\u636e\u4e0eIC\u5361\u516c\u94a5\u6a21\u957f\u5ea6\u4e0d\u4e00\u81f4]");
            return false;
        }

        /* 2.采用指定的公钥处理签名数据,恢复为原数据 */
        String recoveryData = Recover(coveryData, priorityPubKeyIndex, priorityPubKeyMod);

        BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1     \u6062\u590d\u8ba4\u8bc1\u6570\u636erecoveryData=[" + recoveryData + "]");

        //验签诊断2，签名数据格式检查
        if (!checkRecoveryCertFormat(recoveryData, authType)) {
            updateAuthentication(failType);
            BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1\u5931\u8d25     reason=[\u7b7e\u540d\u6570\u636e\u683c\u5f0f\u68c0\u67e5\u5931\u8d25]");
            return false;
        }

        //验签诊断3，签名数据hash结果检查
        if (!checkRecoveryCertHashResult(recoveryData, pubKeyItem, pubKeyIndex, authType)) {
            updateAuthentication(failType);
            BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1\u5931\u8d25     reason=[\u7b7e\u540d\u6570\u636ehash\u7ed3\u679c\u68c0\u67e5\u5931\u8d25]");
            return false;
        }

        //验签诊断4，主账户检查
        if (!checkPAN(recoveryData, authType)) {
            updateAuthentication(failType);
            BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1\u5931\u8d25     reason=[\u8bc1\u4e66\u4e3b\u8d26\u6237\u68c0\u67e5\u5931\u8d25]");
            return false;
        }

        //验签诊断5，证书过期诊断
        if (!checkCertExpiredDate(recoveryData, authType)) {
            updateAuthentication(failType);
            BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1\u5931\u8d25     reason=[IC\u5361\u8bc1\u4e66\u5931\u6548]");
            return false;
        }
        //验签诊断6，证书公钥算法标识检查
        if (!checkPubKeyAlgorithm(recoveryData, authType)) {
            updateAuthentication(failType);
            BTCLogManager.logI("\u8131\u673a\u6570\u636e\u8ba4\u8bc1\u5931\u8d25     reason=[IC\u5361\u8bc1\u4e66\u516c\u94a5\u7b97\u6cd5\u6807\u8bc6\u68c0\u67e5\u5931\u8d25]");
            return false;
        }

        /* 3. 恢复出的数据保存下来用于后续验签 */
        switch (authType) {
            // Drops the first 30 hex characters (15 header bytes) and the last 42 (20-byte hash
            // plus the BC trailer); what remains is the leading part of the issuer modulus,
            // completed with remainder tag 92.
            case 0:            /* 发卡行公钥证书 */
                //拼接发卡行公钥余项
                recoveryData = recoveryData.substring(30, recoveryData.length() - 42);
                recoveryData += pubKeyItem;
                Tag_Set.put("IssuedBankPubKeyMod", new TagLengthValue("", recoveryData, ""));
                break;
            // Same rebuild, but the header is 42 hex characters (21 bytes) because this
            // certificate carries a 10-byte PAN where the issuer certificate carries a 4-byte
            // identifier, as the offsets in checkPAN show.
            case 1:            /* IC卡公钥证书 */
            {
                //从恢复数据中剪切出IC卡公钥模的前段，与IC卡公钥余项拼接，组成完整的IC卡公钥模
                recoveryData = recoveryData.substring(42, recoveryData.length() - 42);
                recoveryData += pubKeyItem;
                Tag_Set.put("ICcardPubKeyMod", new TagLengthValue("", recoveryData, ""));
            }
            break;
            case 2:
                // Byte 3 of the recovered data (hex 6-8) gives the length of the value that
                // follows; e.g. "08" takes 16 hex characters from position 8 and stores them as
                // 9F4C.
                int length = Integer.valueOf(recoveryData.substring(6, 8), 16) * 2;
                Tag_Set.put("9F4C", new TagLengthValue("", recoveryData.substring(8, length + 8), ""));
                break;
            case 3:
                break;
            case 4:
                // Splits the stored 9F4C value, not the recovered data: the 16 hex characters
                // ending 40 before its end become 9F26, and positions 2 up to 58 before the end
                // replace 9F4C. The recovered data is then trimmed as in case 0 and stored under
                // IssuedBankPubKeyMod.
                String temp = CommonHandle.getTagValue("9F4C", Tag_Set);
                Tag_Set.put("9F26", new TagLengthValue("", temp.substring(temp.length() - 2 * 28, temp.length() - 2 * 20), "b"));
                Tag_Set.put("9F4C", new TagLengthValue("", temp.substring(2, temp.length() - 2 * 29), "b"));

                //拼接发卡行公钥余项
                recoveryData = recoveryData.substring(30, recoveryData.length() - 42);
                recoveryData += pubKeyItem;
                Tag_Set.put("IssuedBankPubKeyMod", new TagLengthValue("", recoveryData, ""));
                break;
        }
        return true;
    }

    private void updateAuthentication(Integer failType) {
        // Passes the pairs (1,7), (1,3) and (1,4) to UpdateOperateResult.updateTVR for failType 0,
        // 1 and 2; any other value leaves the TVR unchanged.
        switch (failType) {
            case 0:
                UpdateOperateResult.updateTVR(Tag_Set, 1, 7);
                break;
            case 1:
                UpdateOperateResult.updateTVR(Tag_Set, 1, 3);
                break;
            case 2:
                UpdateOperateResult.updateTVR(Tag_Set, 1, 4);
                break;
        }
    }


    /*
        * 脱机验签签名数据长度诊断
        * */
    private boolean compareCertLen(String oneCert, String otherCert) {
        // Only hex string lengths are compared, e.g. a 128-byte modulus needs a 256-character
        // signature.
        BTCLogManager.logD("onelenth=" + oneCert.length() + "other=" + otherCert.length());
        return oneCert.length() == otherCert.length();
    }

    private boolean checkRecoveryCertFormat(String recovery, Integer authType) {
        // Every type needs the 6A header and BC trailer; the second byte must be 02, 04, 05, 03
        // and 05 for types 0 to 4, and other types pass. The "Recover error." string does not
        // start with 6A, so a failed recovery fails here.
        switch (authType) {
            case 0:
                //签名数据要以"BC"结尾，以"6A"开头，并且格式标识要符合，不满足则返回失败。
                if (!recovery.endsWith("BC") || !recovery.startsWith("6A") || !recovery.substring(2, 4).equals("02")) {
                    return false;
                }
                break;
            case 1:
                if (!recovery.endsWith("BC") || !recovery.startsWith("6A") || !recovery.substring(2, 4).equals("04")) {
                    return false;
                }
                break;
            case 2:
                if (!recovery.endsWith("BC") || !recovery.startsWith("6A") || !recovery.substring(2, 4).equals("05")) {
                    return false;
                }
                break;
            case 3:
                if (!recovery.endsWith("BC") || !recovery.startsWith("6A") || !recovery.substring(2, 4).equals("03")) {
                    return false;
                }
                break;
            case 4:
                // Type 4 also requires the 16 hex characters ending 40 before the end to equal the
                // 9F27 value.
                if (!recovery.endsWith("BC") || !recovery.startsWith("6A") || !recovery.substring(2, 4).equals("05")
                        || !recovery.substring(recovery.length() - 2 * 28, recovery.length() - 2 * 20).equals(CommonHandle.getTagValue("9F27", Tag_Set))) {
                    return false;
                }
                break;
        }
        return true;
    }

    private boolean checkRecoveryCertHashResult(String recovery, String pubKeyItem, String pubKeyIndex, Integer authType) {
        // Hash input is the recovered data without its 6A header and last 42 characters plus
        // type-specific data; its SHA-1 must equal the 40 hex characters just before BC. Types 0
        // and 1 append remainder and exponent.
        String baseToHash = "";
        String goodThruDate = CommonHandle.getTagValue("9F49", Tag_Set);

        switch (authType) {
            case 0:
                //deleteHashAndConst
                baseToHash = recovery.substring(2, recovery.length() - 42);
                baseToHash += pubKeyItem;
                baseToHash += pubKeyIndex;
                break;
            case 1:
                baseToHash = recovery.substring(2, recovery.length() - 42);
                baseToHash += pubKeyItem;
                baseToHash += pubKeyIndex;
                // Types 1 and 3 append the SDA value and, when 9F4A is present, require it to be
                // "82" and append the value of tag 82; any other 9F4A value fails outright.
                baseToHash += CommonHandle.getTagValue("SDA", Tag_Set);
                BTCLogManager.logI("SDA======" + (CommonHandle.getTagValue("SDA", Tag_Set)));

                if (Tag_Set.get("9F4A") == null) {
                    break;
                } else {
                    if (CommonHandle.getTagValue("9F4A", Tag_Set).equals("82")) {
                        baseToHash += CommonHandle.getTagValue("82", Tag_Set);
                    } else {
                        return false;
                    }
                }
                break;
            case 2:
                baseToHash = recovery.substring(2, recovery.length() - 42);
                // Appends what CommonHandle.getDOLValue builds from the 9F49 value.
                baseToHash += CommonHandle.getDOLValue(Tag_Set, goodThruDate);
                break;
            case 3:
                baseToHash = recovery.substring(2, recovery.length() - 42);
                baseToHash += CommonHandle.getTagValue("SDA", Tag_Set);

                if (Tag_Set.get("9F4A") == null) {
                    break;
                } else {
                    if (CommonHandle.getTagValue("9F4A", Tag_Set).equals("82")) {
                        baseToHash += CommonHandle.getTagValue("82", Tag_Set);
                    } else {
                        return false;
                    }
                }
                break;
            /*
            先比对签名数据中的hash结果，再比对9F4C中的hash结果
            * */
            case 4:
                // Two hashes must match: the recovered one over the data plus 9F37, then a SHA-1
                // over "0156", CdolValue and formatACRes against the whole 9F4C value, which
                // performAuthentication has not yet split at this point.
                baseToHash = recovery.substring(2, recovery.length() - 42);
                baseToHash += CommonHandle.getTagValue("9F37", Tag_Set);
                if (!sha1(baseToHash).equals(recovery.substring(recovery.length() - 42, recovery.length() - 2))) {
                    return false;
                }
                baseToHash = "0156" + CommonHandle.getTagValue("CdolValue", Tag_Set) + CommonHandle.getTagValue("formatACRes", Tag_Set);
                if (!sha1(baseToHash).equals(CommonHandle.getTagValue("9F4C", Tag_Set))) {
                    return false;
                }
                return true;
        }
        BTCLogManager.logI("ToHasdedData======" + baseToHash);
        String HasdedData = sha1(baseToHash);
        String RecoveryHasdedData = recovery.substring(recovery.length() - 42, recovery.length() - 2);

        BTCLogManager.logI("HasdedData======" + HasdedData);
        BTCLogManager.logI("RecoveryHasdedData======" + RecoveryHasdedData);

        return HasdedData.equals(RecoveryHasdedData);
    }

    private boolean checkPAN(String recovery, Integer authType) {
        // Any exception, such as a PAN shorter than 8 characters, is caught and reported as a
        // failed check; types other than 0 and 1 pass.
        try {
            String primaryAccountNum = CommonHandle.getTagValue("5A", Tag_Set);
            String issuerIdentifier = primaryAccountNum.substring(0, 8);
            switch (authType) {
                case 0:
                    // The identifier without its F padding must be the leading digits of the PAN.
                    if (!issuerIdentifier.startsWith(deletePadF(recovery.substring(4, 12)))) {
                        return false;
                    }
                    break;
                case 1:
                    // Type 1 carries the full PAN at hex 4-24; both sides drop F padding through
                    // CommonHandle.deletePADF before the comparison.
                    recovery = recovery.substring(4, 24);

                    if (!CommonHandle.deletePADF(primaryAccountNum).equals(CommonHandle.deletePADF(recovery))) {
                        return false;
                    }
                    break;
                default:
                    return true;
            }
        } catch (Exception e) {
            BTCLogManager.logI("\u4e3b\u8d26\u6237\u68c0\u67e5\u5f02\u5e38");
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private boolean checkCertExpiredDate(String recovery, Integer authType) {
        // Expiry is MMYY at hex 12-16 for type 0 and 24-28 for type 1, with the year read as 20YY.
        // Calendar.MONTH counts from 0, so in the expiry year month MM still passes: for MM "06",
        // June gives 5 < 6 and passes, July gives 6 and fails.
        switch (authType) {
            case 0:
                recovery = recovery.substring(12, 16);
                break;
            case 1:
                recovery = recovery.substring(24, 28);
                break;
            default:
                return true;
        }
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.YEAR) <= Integer.valueOf("20" + recovery.substring(2, 4))) &&
                (!(calendar.get(Calendar.YEAR) == Integer.valueOf("20" + recovery.substring(2, 4)))
                        || (calendar.get(Calendar.MONTH) < Integer.valueOf(recovery.substring(0, 2))));
    }

    private boolean checkPubKeyAlgorithm(String recovery, Integer authType) {
        // The algorithm byte sits at hex 24-26 for type 0 and 36-38 for type 1 and must be "01";
        // other types skip this check.
        switch (authType) {
            case 0:
                recovery = recovery.substring(24, 26);
                break;
            case 1:
                recovery = recovery.substring(36, 38);
                break;
            default:
                return true;//其他类型没有这步，返回ture接着流程走
        }
        return recovery.equals("01");
    }

    private String deletePadF(String compared) {
        // Cuts at the first F, so "1234F6FF" gives "1234"; a string without F is returned whole.
        int indexF = compared.indexOf("F");
        if (indexF == -1) {
            return compared;
        } else {
            return compared.substring(0, indexF);
        }
    }

    private void updateTVRByCheckType(Integer authType) {
        switch (authType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
        }
    }

    /* 验签用到的基本函数方法    modPow       sha1      crypt        */

    /**
     * 根据公钥模和公钥指数，恢复签名数据
     * data 签名数据
     */
    public String Recover(String data, String pub_Index, String pub_Module) {
        // Computes data^exponent mod modulus with all three parsed as hex and returns uppercase
        // hex. toString(16) drops leading zeros, which a result starting with 6A never has. Any
        // exception, such as an empty or non-hex string, yields "Recover error.".
        try {
            Locale aLocale = Locale.ENGLISH;
            // The exponent is hex like the modulus, e.g. "010001" is 65537.
            BigInteger exponent = new BigInteger(pub_Index, 16);
            BigInteger modulus = new BigInteger(pub_Module, 16);
            BigInteger oneNum = new BigInteger(data, 16);//从16进制到大数的格式转换
            String result = oneNum.modPow(exponent, modulus).toString(16).toUpperCase(aLocale);//转成大数计算
            return result;
        } catch (Exception e) {
            return "Recover error.";
        }
    }

    public String sha1(String data) {
        // Hashes the bytes the hex string encodes, not its characters, and returns 40 uppercase
        // hex characters.
        return crypt("SHA-1", data);
    }

    private String crypt(String algo, String data) {
        Locale aLocale = Locale.CHINA;
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest mess = MessageDigest.getInstance(algo);
            mess.update(getByteArray(data));
            byte[] sha1 = mess.digest();
            for (int i = 0; i < sha1.length; i++) {
                // Formatter prints a negative Byte as its unsigned value, so each byte yields
                // exactly two hex digits.
                buffer.append(String.format("%02x", sha1[i]));
            }
        } catch (NoSuchAlgorithmException e) {
            // If the algorithm is unavailable, the empty buffer makes the method return an empty
            // string.
            BTCLogManager.logE(e.toString());
        }
        return buffer.toString().toUpperCase(aLocale);
    }

    public static byte[] getByteArray(String input) {
        // Decodes two characters per byte: digits subtract '0', anything above '9' subtracts '7'
        // (55), so 'F' (70) gives 15 and "9F" gives 0x9F. Only uppercase letters map this way, and
        // an odd final character is dropped by the integer division.
        byte[] inputByte = input.getBytes();
        byte[] result = new byte[inputByte.length / 2];

        for (int i = 0; i < result.length; i++) {
            inputByte[i * 2] = (byte) (inputByte[i * 2] - (inputByte[i * 2] > '9' ? '7' : '0'));
            inputByte[i * 2 + 1] = (byte) (inputByte[i * 2 + 1] - (inputByte[i * 2 + 1] > '9' ? '7' : '0'));
            result[i] = (byte) ((inputByte[i * 2] << 4) & 0xf0 | inputByte[i * 2 + 1] & 0x0f);
        }
        return result;
    }
}
