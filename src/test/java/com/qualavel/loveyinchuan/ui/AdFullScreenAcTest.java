package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdFullScreenAcTest {

    /** 广告页不点跳过：倒数 3、2、1 后进入首页并关闭 */
    @Test
    public void withoutSkipTheCountdownOpensHome() {
        AdFullScreenAc ad = Robolectric.buildActivity(AdFullScreenAc.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) ad.findViewById(R.id.time_button)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }
}
