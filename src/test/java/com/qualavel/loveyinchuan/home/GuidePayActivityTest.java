package com.qualavel.loveyinchuan.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.CommPayActivity;
import com.qualavel.loveyinchuan.home.view.activity.GuidePayActivity;
import com.qualavel.loveyinchuan.home.view.activity.GuidePayDetailsActivity;
import com.qualavel.loveyinchuan.news.Routes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuidePayActivityTest {

    /** 缴费与办事指南：生活缴费列出八项，点国网电力打开电力指南，列出四篇；指南详情显示其图片 */
    @Test
    public void listsPaymentsAndGuides() throws Exception {
        CommPayActivity pay = Robolectric.buildActivity(CommPayActivity.class).setup().get();
        // The payment list always holds eight items.
        assertEquals(8, ((RecyclerView) pay.findViewById(R.id.rv_comm_pay)).getAdapter().getItemCount());
        // Texts are joined by "|", so these two items must be adjacent on screen.
        assertTrue(shown(pay), shown(pay).contains("中铁水务|中房供暖"));

        HomeScreens.tap(pay, "国网电力");
        // The guide is built from the intent the tap on 国网电力 opened, so it carries that choice.
        GuidePayActivity guide = Robolectric.buildActivity(GuidePayActivity.class, Routes.opened(pay)).setup().get();
        String text = shown(guide);
        // startsWith: the title comes first, then the four guides in this order; anything after is
        // not checked.
        assertTrue(text, text.startsWith("国网电力|电费网银介绍|营商环境优化|掌上电力APP使用指南|电e宝介绍"));

        Intent details = new Intent(RuntimeEnvironment.getApplication(), GuidePayDetailsActivity.class);
        details.putExtra("title", "电费网银介绍");
        details.putExtra("imageId", R.mipmap.bg_pay_dianli1);
        GuidePayDetailsActivity page = Robolectric.buildActivity(GuidePayDetailsActivity.class, details).setup().get();
        // The drawable must come from the imageId passed in, not from another resource.
        assertEquals(R.mipmap.bg_pay_dianli1, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) page.findViewById(R.id.ivImage1)).getDrawable()).getCreatedFromResId());
    }
}
