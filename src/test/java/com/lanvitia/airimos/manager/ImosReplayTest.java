package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.RecordInfo;
import com.lanvitia.airimos.parameter.QueryReplayParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ImosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ImosReplayTest extends ImosCase {

    /** 回放：查询时段内的录像，拖动到录像中的时刻，停止后会话结束 */
    @Test
    public void queryDragAndStop() throws Exception {
        login("monitor", "imos@2026");
        // The first record starts before the queried begin but overlaps the range, and it is still
        // returned.
        Answer<RecordInfo> found = await(query("2026-12-01 08:30:00", "2026-12-01 23:59:59"));
        assertEquals(0, found.code);
        assertEquals(2, found.list.size());
        RecordInfo first = found.list.get(0);
        assertEquals("cam-0002_20261201080000.mp4", first.getFileName());
        assertEquals("2026-12-01 08:00:00", first.getBeginTime());
        assertEquals("2026-12-01 09:00:00", first.getEndTime());

        Answer<Void> drag = new Answer<>();
        new DragReplayTask("replay-monitor-1", "2026-12-01 08:45:00", drag::set).execute();
        assertEquals(0, await(drag).code);
        // Dragging to a moment inside the first record moves the replay there.
        assertEquals("2026-12-01 08:45:00", server.replayTime("replay-monitor-1"));

        Answer<Void> stop = new Answer<>();
        new StopReplayTask("replay-monitor-1", stop::set).execute();
        assertEquals(0, await(stop).code);
        // After stop, the session no longer exists on the server.
        assertFalse(server.hasReplay("replay-monitor-1"));
    }

    /** 错误的时间、录像外的时刻、不存在的回放会话被拒绝 */
    @Test
    public void badTimesAndUnknownSessionsAreRefused() throws Exception {
        login("monitor", "imos@2026");
        // A begin value without a time of day is refused with ERR_TIME.
        assertEquals(ImosServer.ERR_TIME, await(query("2026-12-01", "2026-12-02 00:00:00")).code);

        Answer<Void> outside = new Answer<>();
        new DragReplayTask("replay-monitor-2", "2026-12-01 14:00:00", outside::set).execute();
        // A moment outside the recordings is refused with ERR_TIME.
        assertEquals(ImosServer.ERR_TIME, await(outside).code);

        Answer<Void> unknown = new Answer<>();
        new StopReplayTask("replay-none", unknown::set).execute();
        // Stopping an unknown session gives ERR_REPLAY.
        assertEquals(ImosServer.ERR_REPLAY, await(unknown).code);
    }

    private static Answer<RecordInfo> query(String begin, String end) {
        Answer<RecordInfo> a = new Answer<>();
        new QueryReplayTask(new QueryReplayParam("cam-0002", begin, end, new QueryCondition(0, 10, false)), a::set)
                .execute();
        return a;
    }
}
