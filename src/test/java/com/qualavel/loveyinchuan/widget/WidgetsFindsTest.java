package com.qualavel.loveyinchuan.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.MoreChildAdapter;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WidgetsFindsTest {

    /** 宽度 wrap_content（最多 600）：进度条占满可用宽度，高度按 10:1 */
    @Test
    public void progressBarWithWrapContentWidthTakesTheOfferedWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GradientProgressBar bar = new GradientProgressBar(activity);
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(600, bar.getMeasuredWidth());
        assertEquals(60, bar.getMeasuredHeight());
    }

    /** 平铺格子：“更多”绑定到刚显示过别的功能的行上，显示的是“更多”而不是那个功能的名称 */
    @Test
    public void moreEntryInARecycledRowShowsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        MoreChildAdapter adapter = new MoreChildAdapter(activity, new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"stitle\":\"公积金查询\",\"sshort\":\"gjj\"}", ChildrenBean.class),
                gson.fromJson("{\"stitle\":\"\",\"sshort\":\"recommore\"}", ChildrenBean.class))), false);
        ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("更多", ((TextView) row.getView(R.id.name)).getText().toString());
    }
}
