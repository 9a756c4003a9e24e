package com.qualavel.loveyinchuan.base;

import android.app.Activity;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void backgroundTimerEndsTheProcessUnlessTheAppComesBack() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The activity that was just resumed is reported as the top activity.
        assertSame(controller.get(), MyApplication.getTopActivity());

        controller.pause().stop();                       // 进入后台：计时开始
        assertEquals("i银川已经进入后台", ShadowToast.getTextOfLatestToast());
        // Back after 9 minutes cancels the timer: 5 more minutes pass, 14 in all, and the process
        // is still alive.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        controller.restart().resume();                   // 回到前台：计时取消
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        controller.pause().stop();                       // 留在后台10分钟：结束进程
        // A second stay in the background: alive after 9 minutes, killed after 2 more. The limit
        // is therefore over 9 minutes and at most 11.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
