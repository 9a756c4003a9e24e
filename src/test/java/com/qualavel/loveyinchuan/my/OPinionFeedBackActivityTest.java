package com.qualavel.loveyinchuan.my;

import static com.qualavel.loveyinchuan.home.HomeScreens.tap;
import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.view.activity.AboutActivity;
import com.qualavel.loveyinchuan.my.view.activity.IdentityStateActivity;
import com.qualavel.loveyinchuan.my.view.activity.OPinionFeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * User 2 has not completed real-name authentication, so the level is LV1 and face recognition is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OPinionFeedBackActivityTest {

    @Before
    public void setUp() throws Exception {
        MyScreens.login(2, "13800000002");
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackRefused() throws Exception {
        OPinionFeedBackActivity activity = Robolectric.buildActivity(OPinionFeedBackActivity.class).setup().get();
        // Empty content is refused with a toast, and the page stays open.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_content)).setText("希望增加公交到站提醒");
        activity.findViewById(R.id.tv_right).performClick();
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void identityStateShowsTheLevelAndAskForRealNameFirst() throws Exception {
        IdentityStateActivity activity = Robolectric.buildActivity(IdentityStateActivity.class).setup().get();
        assertEquals("LV1", ((TextView) activity.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("去认证", ((TextView) activity.findViewById(R.id.tv_authentication)).getText().toString());
        // A progress of 33 goes with level LV1.
        assertEquals(33, ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        tap(activity, "人脸识别认证");
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Only the prefix is checked, so the build's version number does not matter.
        assertTrue(((TextView) about.findViewById(R.id.tvVersion)).getText().toString().startsWith("应用程序版本 "));
    }
}
