package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.obj.AlarmInfo;
import com.lanvitia.airimos.parameter.PushAlarmParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ImosServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImosAlarmTest extends ImosCase {

    /** 报警：取回等待中的报警，推送一条后再取到它（推送人、摄像机、类型、描述） */
    @Test
    public void getAndPushAlarms() throws Exception {
        // The pushed alarm's active name is expected to be this logged-in user.
        login("duty", "alarm@2026");
        Answer<AlarmInfo> waiting = await(get());
        assertEquals(0, waiting.code);
        // Exactly one alarm is waiting before anything is pushed.
        assertEquals(1, waiting.list.size());
        assertEquals("人员聚集", waiting.list.get(0).getAlarmDesc());
        assertEquals("cam-0004", waiting.list.get(0).getPlayCameraCode());

        Answer<Void> push = new Answer<>();
        new PushAlarmMessageTask(new PushAlarmParam("cam-0006", 101, "路口拥堵"), push::set).execute();
        assertEquals(0, await(push).code);

        // After the push only the new alarm comes back, so the earlier alarm is not returned
        // again.
        Answer<AlarmInfo> pushed = await(get());
        assertEquals(1, pushed.list.size());
        AlarmInfo alarm = pushed.list.get(0);
        assertEquals("cam-0006", alarm.getAlarmSrcCode());
        // The source name is filled in by the server; the push sends only the camera code, type
        // and description.
        assertEquals("满城南街路口", alarm.getAlarmSrcName());
        assertEquals("duty", alarm.getActiveName());
        assertEquals(101, alarm.getAlarmType());
        assertEquals("路口拥堵", alarm.getAlarmDesc());

        Answer<Void> unknown = new Answer<>();
        // An unknown camera code is refused with ERR_CAMERA.
        new PushAlarmMessageTask(new PushAlarmParam("cam-9999", 101, "无"), unknown::set).execute();
        assertEquals(ImosServer.ERR_CAMERA, await(unknown).code);
    }

    private static Answer<AlarmInfo> get() {
        Answer<AlarmInfo> a = new Answer<>();
        // Each call starts a new fetch. The Answer is filled in later and must be awaited.
        new GetAlarmMessageTask(1, a::set).execute();
        return a;
    }
}
