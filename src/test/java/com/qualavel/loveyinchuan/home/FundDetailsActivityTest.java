package com.qualavel.loveyinchuan.home;

import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.home.view.activity.FundDetailsActivity;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FundDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @After
    public void tearDown() {
        // The live data outlives the test; clearing it keeps user 1 or 2 out of later tests.
        UserInfoLiveData.get().setValue(null);
    }

    /** 公积金：登录用户的账户、单位、月缴存（个人+单位）和缴存比例；没有该用户的记录时提示 */
    @Test
    public void showsTheUsersAccount() throws Exception {
        UserInfoLiveData.get().setValue(user(1));
        FundDetailsActivity page = Robolectric.buildActivity(FundDetailsActivity.class).setup().get();
        // The account number appears only once the backend has answered.
        waitFor(() -> shown(page).contains("6401000123456"));
        String text = shown(page);
        assertTrue(text, text.contains("测试用户的账户"));
        assertTrue(text, text.contains("银川市某科技有限公司"));
        // The monthly deposit is personal plus employer share, shown with two decimals.
        assertTrue(text, text.contains("1025.00"));
        // The ratio is shown with one decimal and a percent sign.
        assertTrue(text, text.contains("12.0%"));

        UserInfoLiveData.get().setValue(user(2));
        // Only the toast is checked for user 2, so the activity is not kept.
        Robolectric.buildActivity(FundDetailsActivity.class).setup();
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static UserInfo user(int id) {
        UserInfo user = new UserInfo();
        user.userId = id;
        // User 1's nickname is what the account name "测试用户的账户" is built on.
        user.nickName = id == 1 ? "测试用户" : "另一位用户";
        return user;
    }
}
