package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.obj.TalkbackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ImosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImosTalkbackTest extends ImosCase {

    /** 对讲：发送会话后设备收到录音，停止后会话结束 */
    @Test
    public void talkAndStop() throws Exception {
        // Each test logs in again, so this test does not depend on a session left by another one.
        login("talker", "talk@2026");
        TalkbackInfo info = new TalkbackInfo(InfoManager.getServer(), InfoManager.getMediaPort(), "voice-talker-1");
        Answer<Void> started = new Answer<>();
        // The callback's boolean becomes code 0 or -1, so await() can be checked like any other
        // answer.
        TalkbackManager.start(info, ok -> started.set(ok ? 0 : -1, null));
        assertEquals(0, await(started).code);
        // Audio reaches the server after the start callback, so this polls for up to 5 s in 20 ms
        // steps; the assert below reports a timeout.
        long until = System.currentTimeMillis() + 5000;
        while (server.voiceBytes("voice-talker-1") == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertTrue(server.voiceBytes("voice-talker-1") > 0);

        Answer<Void> stop = new Answer<>();
        new StopTalkbackTask(info, stop::set).execute();
        assertEquals(0, await(stop).code);
        TalkbackManager.stop();
        assertFalse(server.hasVoice("voice-talker-1"));

        // Stopping a session that has already ended must fail with ERR_VOICE rather than succeed
        // twice.
        Answer<Void> again = new Answer<>();
        new StopTalkbackTask(info, again::set).execute();
        assertEquals(ImosServer.ERR_VOICE, await(again).code);
    }

    /** 没有对讲信息时报告失败，不建立连接 */
    @Test
    public void noTalkbackInfoFails() throws Exception {
        login("talker", "talk@2026");
        Answer<Void> started = new Answer<>();
        TalkbackManager.start(null, ok -> started.set(ok ? 0 : -1, null));
        assertEquals(-1, await(started).code);
    }
}
