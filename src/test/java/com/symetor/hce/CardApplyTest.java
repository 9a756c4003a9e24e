package com.symetor.hce;

import android.app.Application;

import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.db.UserP6IdHelper;
import com.symetor.hce.PBOCHCE.download.CardApplyImpl;
import com.symetor.hce.card.MobileCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardApplyTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HceTestSupport.setUp();
    }

    /** 信用卡：验证身份、短信验证码、申请，卡片与密钥存入HCE数据库并已激活 */
    @Test
    public void creditCardIsStoredAfterTheSmsCode() throws Exception {
        // Runs the whole SMS-and-apply flow; the card comes back already stored.
        MobileCard card = HceTestSupport.applyCreditCard("p6-credit-1");
        HCECardModel stored = HCECardModel.getHCECardByCardNo(app, card.getDpan());
        // CTQ "1" marks an activated card; the abnormal-card test seeds unactivated ones with "0".
        assertEquals("1", stored.getCardCTQ());
        assertEquals(MobileCard.CardKind.Credit, stored.getCardKind());
        assertEquals("主卡尾号5678", stored.getNickName());
        assertEquals("p6-credit-1", stored.UserP6Id);
        assertTrue(HCECardModel.getAllCardList(app).stream().anyMatch(c -> c.CARDNO_5A.equals(card.getDpan())));
        // the keys issued after the key-update step, for the ATCs after the one used
        assertTrue(HCE_LUKModel.isHasAvilibleLuk(app, card.getDpan(), Integer.parseInt(stored.ATC_9F36, 16)));
    }

    /** 借记卡：证件号核对后发短信，校验验证码后申请 */
    @Test
    public void debitCardIsStoredAfterTheSmsCode() throws Exception {
        // Set before the request, because applied cards are stored under the current user id.
        UserP6IdHelper.getInstance().setUserP6Id("p6-debit-1");
        AtomicReference<String> sms = new AtomicReference<>();
        CardApplyImpl.getDebitSMSVerifyCode(HceTestSupport.DEBIT_FPAN, "01", HceTestSupport.DEBIT_ID, new Sms(sms));
        HceTestSupport.waitFor(() -> sms.get() != null);
        assertEquals("sent", sms.get());
        AtomicReference<Object> result = new AtomicReference<>();
        // The code is the latest one sent to the phone on file for the debit account.
        CardApplyImpl.applyDebitCard(HceTestSupport.smsCode(HceTestSupport.DEBIT_PHONE), new HceTestSupport.Applied(result));
        HceTestSupport.waitFor(() -> result.get() != null);
        MobileCard card = (MobileCard) result.get();
        assertEquals(MobileCard.CardKind.Debit, card.getCardKind());
        assertEquals("1", HCECardModel.getHCECardByCardNo(app, card.getDpan()).getCardCTQ());
    }

    /** 身份信息不符、验证码错误时不申请、不存卡 */
    @Test
    public void wrongIdentityOrSmsCodeIsRefused() throws Exception {
        AtomicReference<String> sms = new AtomicReference<>();
        // An all-zero identity number does not match the seeded account, so no SMS goes out.
        CardApplyImpl.getDebitSMSVerifyCode(HceTestSupport.DEBIT_FPAN, "01", "000000000000000000", new Sms(sms));
        HceTestSupport.waitFor(() -> sms.get() != null);
        assertEquals("身份信息不符", sms.get());

        // Counted before the wrong-code attempt; the count must not change.
        int before = HCECardModel.getAllCardCount(app);
        // Cleared so the wait below sees only the new callback.
        sms.set(null);
        CardApplyImpl.getCreditSMSVerifyCode(HceTestSupport.CREDIT_FPAN, "1128", "123", HceTestSupport.CREDIT_PHONE, "HCE", new Sms(sms));
        HceTestSupport.waitFor(() -> sms.get() != null);
        String code = HceTestSupport.smsCode(HceTestSupport.CREDIT_PHONE);
        // Always differs from the real code: "111111" if the real code happens to be "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        AtomicReference<Object> result = new AtomicReference<>();
        CardApplyImpl.applyCreditCard(wrong, new HceTestSupport.Applied(result));
        HceTestSupport.waitFor(() -> result.get() != null);
        // Applied records a failure as the code, a space, then the message.
        assertEquals("1002 验证码错误", result.get());
        assertEquals(before, HCECardModel.getAllCardCount(app));
        assertFalse(result.get() instanceof MobileCard);
    }

    /**
     * Records "sent" on success, or the failure message with its code dropped.
     */
    private static final class Sms implements CallbackAggregation.SMSVerifyCallBack {
        private final AtomicReference<String> sms;

        Sms(AtomicReference<String> sms) {
            this.sms = sms;
        }

        @Override
        public void onSuccess() {
            sms.set("sent");
        }

        @Override
        public void onFailure(int code, String msg) {
            sms.set(msg);
        }
    }
}
