package com.symetor.hce;

import android.app.Application;

import com.symetor.hce.PBOCHCE.manager.CardManagerImpl;
import com.symetor.hce.card.MobileCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardManagerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HceTestSupport.setUp();
    }

    /** 卡片列表含申请到的两张卡；设为默认支付卡的那张成为默认卡（账户的默认卡另记） */
    @Test
    public void listsTheCardsAndSetsTheDefaultPayCard() throws Exception {
        MobileCard first = HceTestSupport.applyCreditCard("p6-list-1");
        MobileCard second = HceTestSupport.applyCreditCard("p6-list-1");
        assertTrue(CardManagerImpl.getMobileCardList().stream().anyMatch(c -> c.getDpan().equals(first.getDpan())));
        assertTrue(CardManagerImpl.getHCECardList().stream().anyMatch(c -> c.getDpan().equals(second.getDpan())));
        assertEquals(CardManagerImpl.getMobileCardList().size(), CardManagerImpl.getMobileCardCount());

        CardManagerImpl.setDefaultPayCard(second.getDpan());
        assertEquals(second.getDpan(), CardManagerImpl.getDefaultPayCard().getDpan());
        CardManagerImpl.setDefaultPayCard("13900000022", first.getDpan());
        assertEquals(first.getDpan(), CardManagerImpl.getDefaultPayCard("13900000022").getDpan());
        assertEquals(second.getDpan(), CardManagerImpl.getDefaultPayCard().getDpan());
        // 用户登录后设的默认卡也是设备的默认卡
        CardManagerImpl.setDefaultPayCardP6("13900000022", first.getDpan());
        assertEquals(first.getDpan(), CardManagerImpl.getDefaultPayCard().getDpan());
    }
}
