package com.qualavel.loveyinchuan.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.service.JCommonService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each service class in the list must turn one incoming push into one broadcast and then stop
 * itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    /** 推送服务收到一条消息：作为 JPush 的“收到消息”广播交给本应用，然后停下 */
    @Test
    public void pushServicesHandTheMessageOn() {
        Application app = RuntimeEnvironment.getApplication();
        List<Class<? extends JCommonService>> services = Arrays.asList(MyPushService.class, MyJCommonService.class);
        for (Class<? extends JCommonService> type : services) {
            // Clear the broadcasts on every pass; otherwise the second service would also count
            // the first one's broadcast, and the size check would see 2.
            shadowOf(app).clearBroadcastIntents();
            Intent push = new Intent(app, type)
                    .putExtra(JCommonService.EXTRA_TITLE, "通知")
                    .putExtra(JCommonService.EXTRA_MESSAGE, "您的预约已确认")
                    .putExtra(JCommonService.EXTRA_EXTRA, "{\"type\":\"appointment\"}");
            Service service = Robolectric.buildService(type, push).create().startCommand(0, 1).get();

            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            assertEquals(1, sent.size());
            Intent received = sent.get(0);
            assertEquals(JCommonService.ACTION_MESSAGE_RECEIVED, received.getAction());
            // The broadcast must be limited to this app's own package.
            assertEquals(app.getPackageName(), received.getPackage());
            assertEquals("您的预约已确认", received.getStringExtra(JCommonService.EXTRA_MESSAGE));
            assertEquals("通知", received.getStringExtra(JCommonService.EXTRA_TITLE));
            assertEquals("{\"type\":\"appointment\"}", received.getStringExtra(JCommonService.EXTRA_EXTRA));
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
    }
}
