package com.qualavel.loveyinchuan.api;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.MoreChildAdapter;
import com.qualavel.loveyinchuan.api.entity.ChildrenBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreChildAdapterTest {

    /** 平铺格子：每项显示它的名称；“更多”一项保留格子默认的文字 */
    @Test
    public void eachCellShowsItsTitleAndTheMoreCellKeepsItsOwn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(new MoreChildAdapter(activity, new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"stitle\":\"社保查询\",\"sshort\":\"sb\",\"slogo\":\"https://img.example/sb.png\"}", ChildrenBean.class),
                gson.fromJson("{\"stitle\":\"全部\",\"sshort\":\"recommore\"}", ChildrenBean.class))), false));
        activity.setContentView(grid, new FrameLayout.LayoutParams(480, 800));
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);

        assertEquals("社保查询", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("更多", ((TextView) grid.getChildAt(1).findViewById(R.id.name)).getText().toString());
    }
}
