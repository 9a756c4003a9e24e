package com.symetor.hce;

import android.app.Application;

import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.manager.DeleteAbnormalCardsImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeleteAbnormalCardsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HceTestSupport.setUp();
    }

    /** 未激活(CTQ=0)的卡：TSM上仍开通的先注销，再删除本地卡片；正常卡不动 */
    @Test
    public void deletesTheAbnormalCards() throws Exception {
        // An activated card applied first; it must survive the cleanup.
        HCECardModel good = HCECardModel.getHCECardByCardNo(app, HceTestSupport.applyCreditCard("p6-abnormal").getDpan());
        // seeded on the TSM: 6217990000000011 left pending, 6217990000000029 opened
        HCECardModel.insert(app, abnormal("6217990000000011", null));
        HCECardModel.insert(app, abnormal("6217990000000029", "640000000"));
        // Only the two seeded cards count as abnormal; the activated card is not included.
        assertEquals(2, HCECardModel.getAbnormalHCECardList(app).size());

        AtomicReference<String> done = new AtomicReference<>();
        // Either callback sets the value once; the wait below ends on whichever arrives first.
        new DeleteAbnormalCardsImpl().deleteAbnormalCards(app, new CallbackAggregation.DeleteAbnormalCallBack() {
            @Override
            public void onSuccess() {
                done.set("ok");
            }

            @Override
            public void onFailure(String msg) {
                done.set("failed " + msg);
            }
        });
        HceTestSupport.waitFor(() -> done.get() != null);
        assertEquals("ok", done.get());
        assertTrue(HCECardModel.getAbnormalHCECardList(app).isEmpty());
        // The card opened on the TSM is gone locally too, not only cancelled there.
        assertFalse(HCECardModel.isHCE_CARDExist(app, "6217990000000029"));
        assertTrue(HCECardModel.isHCE_CARDExist(app, good.CARDNO_5A));
    }

    /**
     * CTQ "0" is what makes a card abnormal here; processId is a fixed seed value.
     */
    private static HCECardModel abnormal(String dpan, String panInstCode) {
        HCECardModel card = new HCECardModel();
        card.CARDNO_5A = dpan;
        card.CTQ = "0";
        card.CARDKIND = "01";
        card.CardValidTime_5F25 = "300630";
        card.EXPRDATE_5F24 = "300630";
        card.APPLY_CARD_TYPE = HCECardModel.APPLY_CARD_HCE;
        card.panInstCode = panInstCode;
        card.processId = "P-SEED";
        return card;
    }
}
