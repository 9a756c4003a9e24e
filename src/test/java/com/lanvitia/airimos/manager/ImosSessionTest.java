package com.lanvitia.airimos.manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ImosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImosSessionTest extends ImosCase {

    /** 登录得到会话和服务端口，保活成功，登出后会话失效 */
    @Test
    public void loginKeepaliveLogout() throws Exception {
        // Login fills InfoManager: the server from imos.server, the service port from
        // imos.servicePort and the media port from the running server.
        login("monitor", "imos@2026");
        assertTrue(InfoManager.isLogin());
        assertEquals(System.getProperty("imos.server"), InfoManager.getServer());
        assertEquals(Integer.parseInt(System.getProperty("imos.servicePort")), InfoManager.getServicePort());
        assertEquals(server.getMediaPort(), InfoManager.getMediaPort());

        // Keepalive is checked both before and after logout.
        Answer<Void> alive = await(keepalive());
        assertEquals(0, alive.code);

        Answer<Void> out = new Answer<>();
        new LogoutTask(out::set).execute();
        assertEquals(0, await(out).code);

        // the platform no longer knows the session
        assertEquals(ImosServer.ERR_SESSION, await(keepalive()).code);
    }

    /** 密码错误被拒绝，不建立会话 */
    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Answer<Void> a = new Answer<>();
        // With a wrong password the answer is ERR_LOGIN with its message, and no session is
        // stored.
        new LoginTask(loginParam("monitor", "imos@2025"), a::set).execute();
        await(a);
        assertEquals(ImosServer.ERR_LOGIN, a.code);
        assertEquals("用户名或密码错误", a.desc);
        assertFalse(InfoManager.isLogin());
    }

    private static Answer<Void> keepalive() {
        Answer<Void> a = new Answer<>();
        new KeepaliveTask(a::set).execute();
        return a;
    }
}
