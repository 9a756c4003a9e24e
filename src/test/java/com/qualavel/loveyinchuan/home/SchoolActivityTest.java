package com.qualavel.loveyinchuan.home;

import android.content.Intent;

import com.qualavel.loveyinchuan.home.view.activity.SchoolActivity;
import com.qualavel.loveyinchuan.home.view.activity.SchoolDetailActivity;
import com.qualavel.loveyinchuan.news.Routes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchoolActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 学校：按分组列出学校；点一所学校打开其详情，显示名称、简介和教师；不存在的学校提示 */
    @Test
    public void listsSchoolsAndDetails() throws Exception {
        SchoolActivity list = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        waitFor(() -> shown(list).contains("银川一中"));
        String text = shown(list);
        // The shown text contains the wrapped name with its line break. Each group heading must
        // come before its own schools.
        assertTrue(text, text.indexOf("小学|") < text.indexOf("银川市实验小\n学"));
        assertTrue(text, text.indexOf("中学|") < text.indexOf("银川一中"));

        HomeScreens.tap(list, "银川市实验小\n学");
        // Takes the intent the tap started, so the detail screen receives the same extras as in
        // the app.
        Intent intent = Routes.opened(list);
        SchoolDetailActivity detail = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        waitFor(() -> shown(detail).contains("王老师"));
        assertTrue(shown(detail), shown(detail).contains("银川市实验小学创建于1958年"));

        // The same intent is reused with schoolId 99, an id that has no record, so the screen
        // shows 记录不存在.
        intent.putExtra("schoolId", 99);
        Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup();
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
