package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.parameter.PtzCommandParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ImosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ImosPtzTest extends ImosCase {

    /** 云台控制：转动、停止；锁定后他人的命令被拒绝，解锁后可用 */
    @Test
    public void commandsAndLock() throws Exception {
        login("monitor", "imos@2026");
        // The server records motion as command@speed,speed, and command() passes the same speed
        // for both, hence "@5,5".
        assertEquals(0, await(command("cam-0005", PtzCommandParam.PTZ_CMD.PANLEFT, 5)).code);
        assertEquals(PtzCommandParam.PTZ_CMD.PANLEFT + "@5,5", server.motion("cam-0005"));
        // The matching stop command clears the motion to an empty string.
        assertEquals(0, await(command("cam-0005", PtzCommandParam.PTZ_CMD.PANLEFTSTOP, 5)).code);
        assertEquals("", server.motion("cam-0005"));

        Answer<Void> lock = new Answer<>();
        new LockPtzTask(new LockPtzParam("cam-0005"), lock::set).execute();
        assertEquals(0, await(lock).code);
        // The lock belongs to the user who took it.
        assertEquals("monitor", server.ptzLockHolder("cam-0005"));

        // Logging in as another user replaces the session. That user's commands are refused while
        // the lock is held, and the camera does not move.
        login("duty", "alarm@2026");
        Answer<Void> refused = await(command("cam-0005", PtzCommandParam.PTZ_CMD.TILTUP, 3));
        assertEquals(ImosServer.ERR_PTZ_LOCKED, refused.code);
        assertEquals("", server.motion("cam-0005"));

        // The unlock is done after logging back in as the lock holder.
        login("monitor", "imos@2026");
        Answer<Void> unlock = new Answer<>();
        new UnLockPtzTask(new LockPtzParam("cam-0005"), unlock::set).execute();
        assertEquals(0, await(unlock).code);
        assertNull(server.ptzLockHolder("cam-0005"));
    }

    /** 离线摄像机和未知命令被拒绝 */
    @Test
    public void offlineCameraAndUnknownCommandAreRefused() throws Exception {
        login("monitor", "imos@2026");
        // cam-0003 is offline, and 9999 is not a known command.
        assertEquals(ImosServer.ERR_OFFLINE, await(command("cam-0003", PtzCommandParam.PTZ_CMD.ZOOMTELE, 1)).code);
        assertEquals(ImosServer.ERR_PTZ_COMMAND, await(command("cam-0006", 9999, 1)).code);
    }

    /** 未连接平台（未登录）时，锁定和控制都报网络错误 50000 */
    @Test
    public void withoutPlatformTheNetworkErrorIsReported() throws Exception {
        Answer<Void> lock = new Answer<>();
        new LockPtzTask(new LockPtzParam("cam-0005"), lock::set).execute();
        // The server is running but no login was made, so both lock and command answer 50000.
        assertEquals(50000, await(lock).code);
        assertEquals(50000, await(command("cam-0005", PtzCommandParam.PTZ_CMD.PANLEFT, 5)).code);
    }

    private static Answer<Void> command(String camera, int cmd, int speed) {
        Answer<Void> a = new Answer<>();
        // Pan and tilt are both given the same speed.
        new PtzCommandTask(new PtzCommandParam(camera, cmd, speed, speed), a::set).execute();
        return a;
    }
}
