package com.qualavel.loveyinchuan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /** Retrofit answers on the main thread, as on Android (see BackendServer). */
    @Test
    public void checkTokenClearsTheUserWhenTheServerRefusesTheToken() throws Exception {
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        UserInfoLocalUtil.setOurToken(context, "no-such-token");
        UserInfoLocalUtil.setPhoneNo(context, "13800000001");

        // checkToken answers asynchronously. Each round sleeps 10 ms and runs the main looper, so
        // the wait gives up after about 10 seconds (1000 × 10 ms).
        NetUtils.checkToken(context);
        for (int i = 0; i < 1000 && !SharedUtil.getBoolean(context, "ifDoLogin", false); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SharedUtil.getBoolean(context, "ifDoLogin", false));
        // A refused token clears both the token and the phone number to empty strings, not to
        // null.
        assertEquals("", UserInfoLocalUtil.getOurToken(context));
        assertEquals("", UserInfoLocalUtil.getPhoneNo(context));
    }
}
