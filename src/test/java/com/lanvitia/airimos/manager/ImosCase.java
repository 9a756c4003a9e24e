package com.lanvitia.airimos.manager;

import android.os.Looper;

import com.lanvitia.airimos.parameter.LoginParam;

import org.junit.After;
import org.junit.Before;

import java.util.List;

import backend.ImosServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the airimos tests: the platform stand-in, a login, and waiting for a task's answer. */
abstract class ImosCase {

    /** What a task handed its listener. */
    static class Answer<T> {
        /**
         * done is volatile and assigned last in set(). A thread that sees done as true therefore
         * also sees code, desc and list.
         */
        volatile boolean done;
        long code;
        String desc;
        List<T> list;

        void set(long code, String desc, List<T> list) {
            this.code = code;
            this.desc = desc;
            this.list = list;
            done = true;
        }

        /**
         * For tasks that answer without a list; list stays null.
         */
        void set(long code, String desc) {
            set(code, desc, null);
        }
    }

    ImosServer server;

    @Before
    public void startPlatform() throws Exception {
        // Each test gets a fresh server and cleared login state, so tests do not see each other's
        // sessions.
        server = ImosServer.start();
        InfoManager.clear();
    }

    @After
    public void leave() throws Exception {
        // Logs out only when a session is open.
        if (InfoManager.isLogin()) {
            Answer<Void> a = new Answer<>();
            new LogoutTask(a::set).execute();
            await(a);
        }
        InfoManager.clear();
    }

    /**
     * Host and login port come from the imos.server and imos.loginPort system properties. A
     * missing port makes parseInt throw.
     */
    static LoginParam loginParam(String user, String password) {
        return new LoginParam(System.getProperty("imos.server"),
                Integer.parseInt(System.getProperty("imos.loginPort")), user, password);
    }

    static void login(String user, String password) throws Exception {
        Answer<Void> a = new Answer<>();
        new LoginTask(loginParam(user, password), a::set).execute();
        await(a);
        // desc is used as the assertion message, so a refused login shows the platform's reason.
        assertEquals(a.desc, 0, a.code);
    }

    /** Runs the main looper until the task has answered (at most 20 s). */
    static <T> Answer<T> await(Answer<T> answer) throws InterruptedException {
        // Polls every 10 ms for up to 20 s. Each pass idles the main looper so anything posted to
        // it runs, including the answer.
        long until = System.currentTimeMillis() + 20000;
        while (!answer.done && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!answer.done) {
            // A missing answer fails the test instead of returning unset fields.
            throw new AssertionError("no answer");
        }
        return answer;
    }
}
