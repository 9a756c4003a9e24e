package com.symetor.hce;

import android.app.Application;

import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.trade.CardException;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.impl.YunpayHBImpl;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.Session.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeyUpdateTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HceTestSupport.setUp();
    }

    /** 更新密钥：TSM下发新的限次密钥替换原有密钥，卡片当前ATC仍有可用密钥 */
    @Test
    public void replacesTheCardsKeys() throws Exception {
        MobileCard card = HceTestSupport.applyCreditCard("p6-keys");
        String dpan = card.getDpan();
        HCECardModel stored = HCECardModel.getHCECardByCardNo(app, dpan);
        byte[] before = HCE_LUKModel.getLUKByCardNoAndATC(app, dpan, stored.ATC_9F36, true, "HCE").LUK;

        ShouldUpdateDapnBean bean = new ShouldUpdateDapnBean();
        bean.setHCEList(dpan);
        AtomicReference<String> done = new AtomicReference<>();
        YunpayHBImpl.mInstance.updateKeyNew(bean, new Result(done));
        HceTestSupport.waitFor(() -> done.get() != null);
        assertEquals("ok", done.get());
        byte[] after = HCE_LUKModel.getLUKByCardNoAndATC(app, dpan, stored.ATC_9F36, true, "HCE").LUK;
        assertNotEquals(new java.math.BigInteger(1, before), new java.math.BigInteger(1, after));
        assertTrue(HCE_LUKModel.isHasAvilibleLuk(app, dpan, Integer.parseInt(stored.ATC_9F36, 16)));
        assertFalse(HCE_LUKModel.isShouldUpdateKey(app, dpan));

        // a card the TSM does not know gets no keys
        ShouldUpdateDapnBean unknown = new ShouldUpdateDapnBean();
        unknown.setHCEList("6217990099999999");
        done.set(null);
        YunpayHBImpl.mInstance.updateKeyNew(unknown, new Result(done));
        HceTestSupport.waitFor(() -> done.get() != null);
        assertEquals("failed", done.get());
    }

    /** 安全通道用8字节的DESede密钥初始化算法：初始化失败报错，而不是沿用上一个密钥 */
    @Test
    public void aKeyTheCipherCannotTakeIsRefused() throws Exception {
        Session session = new Session();
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        session.initcipher(Session.oCipher, Cipher.ENCRYPT_MODE, 1, new SecretKeySpec(new byte[24], "DESede"), iv);
        assertThrows(CardException.class, () ->
                session.initcipher(Session.oCipher, Cipher.ENCRYPT_MODE, 1, new SecretKeySpec(new byte[8], "DESede"), iv));
    }

    private static final class Result implements CallbackAggregation.UpdateKeyCallBack {
        private final AtomicReference<String> done;

        Result(AtomicReference<String> done) {
            this.done = done;
        }

        @Override
        public void onSuccess() {
            done.set("ok");
        }

        @Override
        public void onFailure(String msg) {
            done.set("failed");
        }
    }
}
