package com.symetor.pboc;

import android.app.Application;

import com.symetor.hce.HceTestSupport;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_TRANS_VRIFY_LOGModel;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.HandleData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.HashMap;
import java.util.Map;

import Utils.DataAuthentication;
import Utils.GlobalConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PbocTransactionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HceTestSupport.setUp();
    }

    /**
     * 终端对数据库中的卡做一笔PBOC交易：选择应用、GPO、读记录，然后脱机数据认证、终端风险管理、终端行为分析、
     * 发卡行脚本、交易结束；第一次GENERATE AC已得TC，交易结束不再发第二次；GPO与GENERATE AC都由卡片用限次密钥
     * 产生密文，ATC递增，脚本更新了卡上的脱机金额
     */
    @Test
    public void transactionRunsThroughTheKernelSteps() throws Exception {
        String dpan = HceTestSupport.applyCreditCard("p6-pboc").getDpan();
        HCECardModel card = HCECardModel.getHCECardByCardNo(app, dpan);
        int atcBefore = Integer.parseInt(card.ATC_9F36, 16);
        PBOCApp hce = new PBOCApp();
        PBOC pboc = new PBOC(app, apdu -> hce.processCommandApdu2(dpan, apdu, false, app));

        Map<String, TagLengthValue> tags = new HashMap<>();
        String aid = HandleData.bytesToHexString1(card.AID_4F);
        assertTrue(pboc.RunScript("00A40400" + String.format("%02X", aid.length() / 2) + aid + "00").endsWith("9000"));
        String pdolData = "24800000" + "000000001000" + "000000000000" + "0156" + "0156" + "261214" + "00" + "1A2B3C4D";
        String gpo = pboc.RunScript("80A80000" + String.format("%02X", pdolData.length() / 2 + 2) + "83"
                + String.format("%02X", pdolData.length() / 2) + pdolData + "00");
        CommonHandle.parseOnLineResponseData(tags, gpo.substring(4, gpo.length() - 4));
        String record = pboc.RunScript("00B2010C00");
        CommonHandle.parseOnLineResponseData(tags, record.substring(4, record.length() - 4));
        terminalData(tags);

        // no CA key index (8F) on the card: the issuer certificate cannot be checked
        assertFalse(new Authentication(pboc, tags).performAuthentication(0, 0));
        new TerminalRiskManage(pboc, tags).performTerminalRiskCheck();
        assertEquals("0000", new TerminalBehaviourAnalysis(pboc, tags).performTerminalBehaviourAnalysis());
        assertEquals("40", CommonHandle.getTagValue("9F27", tags));
        assertEquals("2000000001", new BankScriptHandle(pboc, tags).performBankScriptHandle("9F180400000001" + "860F84DA9F5D0A00000008000011223344"));
        assertEquals(GlobalConstants.AUTHORIZE, new TransactionEndHandle(pboc, tags).performTransactionEndHandle(GlobalConstants.ONLINE_SUCCESS));

        HCECardModel after = HCECardModel.getHCECardByCardNo(app, dpan);
        assertEquals(atcBefore + 2, Integer.parseInt(after.ATC_9F36, 16));
        assertEquals("000000080000", HandleData.bytesToHexString1(after.Available_OffSpendingAmount_9F5D));
        assertTrue(HCE_TRANS_VRIFY_LOGModel.getByCardNo(app, dpan).size() >= 2);

        // with no key left for its ATC the card refuses the cryptogram
        HCECardModel.updateATC(app, dpan, "0F00");
        String cdol = CommonHandle.getDOLValue(tags, PBOCApp.CDOL1);
        assertEquals("6985", pboc.RunScript("80AE4000" + String.format("%02X", cdol.length() / 2) + cdol + "00"));
    }

    /** 发卡行脚本的第一条命令被卡片拒绝：脚本结果为“失败”、命令序号1，再接脚本标识 */
    @Test
    public void aRefusedScriptCommandIsReportedWithItsNumber() throws Exception {
        String dpan = HceTestSupport.applyCreditCard("p6-pboc-script").getDpan();
        PBOCApp hce = new PBOCApp();
        PBOC pboc = new PBOC(app, apdu -> hce.processCommandApdu2(dpan, apdu, false, app));
        // 9F4F 不是卡片可由脚本更新的数据
        assertEquals("1100000001", new BankScriptHandle(pboc, new HashMap<>())
                .performBankScriptHandle("9F180400000001" + "860F84DA9F4F0A00000008000011223344"));
    }

    /** 认证中心公钥指数为65537（DF04 "010001"，与模一样是十六进制）：发卡行公钥证书恢复并通过检查 */
    @Test
    public void anIssuerCertificateUnderAnExponent65537KeyPasses() throws Exception {
        assertTrue(issuerCertificatePasses(0xE1, "010001", "62221234"));
    }

    /** 证书中的发卡行标识（右补F）须与卡号左部相同：6222FFFF通过，62229999与2212FFFF是别的发卡行，被拒 */
    @Test
    public void anIssuerCertificateOfAnotherIssuerIsRefused() throws Exception {
        assertTrue(issuerCertificatePasses(0xE2, "03", "6222FFFF"));
        assertFalse(issuerCertificatePasses(0xE3, "03", "62229999"));
        assertFalse(issuerCertificatePasses(0xE4, "03", "2212FFFF"));
    }

    /** 授权金额无小数点时是整元：120 与 120.00 同为 000000012000 */
    @Test
    public void aWholeAmountGetsTwoFractionDigits() {
        assertEquals("000000012000", CommonHandle.formatAuthorityAmount("120"));
        assertEquals("000000012050", CommonHandle.formatAuthorityAmount("120.5"));
    }

    /**
     * 发卡行公钥证书由认证中心私钥签出（EMV格式：6A 02、发卡行标识、有效期、序列号、算法、公钥长度、公钥左部、
     * SHA-1、BC），卡号6222123456789012；返回发卡行公钥证书认证的结果
     */
    private static boolean issuerCertificatePasses(int caIndex, String caExponent, String issuerId) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(new RSAKeyGenParameterSpec(1024, new BigInteger(caExponent, 16)));
        KeyPair ca = generator.generateKeyPair();
        BigInteger modulus = ((RSAPrivateKey) ca.getPrivate()).getModulus();
        DataAuthentication.addKey(caIndex, modulus.toString(16).toUpperCase(), caExponent);

        String issuerModulus = new String(new char[256]).replace('\0', 'C');
        String body = "02" + issuerId + "1249" + "000001" + "01" + "01" + "80" + "01" + issuerModulus.substring(0, 184);
        String hash = new Authentication(null, null).sha1(body + issuerModulus.substring(184) + "03");
        BigInteger certificate = new BigInteger("6A" + body + hash + "BC", 16)
                .modPow(((RSAPrivateKey) ca.getPrivate()).getPrivateExponent(), modulus);

        Map<String, TagLengthValue> tags = new HashMap<>();
        tags.put("5A", new TagLengthValue("08", "6222123456789012", "cn"));
        tags.put("8F", new TagLengthValue("01", String.format("%02X", caIndex), "b"));
        tags.put("90", new TagLengthValue("80", String.format("%256s", certificate.toString(16).toUpperCase()).replace(' ', '0'), "b"));
        tags.put("9F32", new TagLengthValue("01", "03", "b"));
        tags.put("92", new TagLengthValue("24", issuerModulus.substring(184), "b"));
        tags.put("95", new TagLengthValue("05", "0000000000", "b"));
        return new Authentication(null, tags).performAuthentication(0, 0);
    }

    /** 终端参数与本笔交易数据 */
    private static void terminalData(Map<String, TagLengthValue> tags) {
        tags.put("9F02", new TagLengthValue("06", "000000001000", "n12"));
        tags.put("9F03", new TagLengthValue("06", "000000000000", "n12"));
        tags.put("9F1A", new TagLengthValue("02", "0156", "n3"));
        tags.put("5F2A", new TagLengthValue("02", "0156", "n3"));
        tags.put("95", new TagLengthValue("05", "0000000000", "b"));
        tags.put("9A", new TagLengthValue("03", CommonHandle.getCurrentDate(), "n6"));
        tags.put("9C", new TagLengthValue("01", "00", "n2"));
        tags.put("9F37", new TagLengthValue("04", "5A6B7C8D", "b"));
        tags.put("9F66", new TagLengthValue("04", "24800000", "b"));
        tags.put("8A", new TagLengthValue("02", "", "an"));
        tags.put("off_lineauthen", new TagLengthValue("", "0", ""));
        tags.put("MAN_ONLINE", new TagLengthValue("", "01", ""));
        tags.put("9F14", new TagLengthValue("01", "05", "b"));
        tags.put("9F23", new TagLengthValue("01", "0A", "b"));
        tags.put("TAC_DEFAULT", new TagLengthValue("05", "0000000000", "b"));
        tags.put("TAC_REJECT", new TagLengthValue("05", "0000000000", "b"));
        tags.put("TAC_ONLINE", new TagLengthValue("05", "0000000000", "b"));
    }
}
