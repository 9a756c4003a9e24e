package com.qualavel.loveyinchuan.ui;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tabs come from navigation rows stored in the database. They do not come from the network, so
 * each test fills the table before building the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /** 认证方式列表来自后台；未选时不返回，选中一种后带回它的标记 */
    @Test
    public void listsTheWaysAndReturnsTheChosenMark() throws Exception {
        // The backend must be running before the activity is built, because setup requests the
        // list of ways.
        BackendServer.start();
        // The way list is requested for the stored user, so a token has to be in place before
        // setup.
        UserInfoLocalUtil.setOurToken(RuntimeEnvironment.getApplication(), "token-of-user-5");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().visible().get();
        RecyclerView list = auth.findViewById(R.id.auth_way_list);
        // The adapter is set only after the network callback reaches the main thread. This polls
        // up to 200 times at about 50 ms each, roughly 10 seconds.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            SplashActivityTest.idleReal();
        }
        assertNotNull(list.getAdapter());
        // Idle once more so the RecyclerView lays out its rows; getChildAt below needs them
        // attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("银行卡认证", ((TextView) list.getChildAt(1).findViewById(R.id.way_name)).getText().toString());

        auth.findViewById(R.id.back_btn).performClick();
        assertEquals("请选择一种方式开始认证", ShadowToast.getTextOfLatestToast());
        assertTrue(!auth.isFinishing());

        list.getChildAt(1).performClick();
        auth.findViewById(R.id.back_btn).performClick();
        assertTrue(auth.isFinishing());
        assertEquals(1225, shadowOf(auth).getResultCode());
        assertEquals("BANKCARD", shadowOf(auth).getResultIntent().getStringExtra("mark"));
    }
}
