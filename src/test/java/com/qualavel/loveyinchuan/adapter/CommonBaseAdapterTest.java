package com.qualavel.loveyinchuan.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommonBaseAdapterTest {

    @Test
    public void rowsAreBoundAndAClickHandsOverTheRowsData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The false argument is passed through as given; the test only checks binding and clicks.
        CommonBaseAdapter<String> adapter = new CommonBaseAdapter<String>(activity, new ArrayList<>(Arrays.asList("社保", "公积金")), false) {
            @Override
            protected int getItemLayoutId() {
                // Any layout that contains tv_title works as the row.
                return R.layout.base_title_bar;
            }

            @Override
            protected void convert(ViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_title, data);
            }
        };
        List<String> clicked = new ArrayList<>();
        // Records the position followed by the data, so the second row gives "1公积金".
        adapter.setOnItemClickListener((holder, data, position) -> clicked.add(position + data));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // RecyclerView only creates rows during layout; without measuring and laying out at
        // 480x800, getChildAt returns null.
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 800));
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);

        assertEquals("社保", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // A click on the row view must reach the listener with that row's position and data.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1公积金"), clicked);
    }
}
