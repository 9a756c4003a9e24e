package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.DefaultMoreConfig;
import com.qualavel.loveyinchuan.home.view.activity.HomeMoreActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivity2Test {

    @Test
    public void aCategoryShowsItsFunctionCards() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity2.class)
                .putExtra("title", "特色服务").putExtra("type", 6);
        HomeMoreActivity2 activity = Robolectric.buildActivity(HomeMoreActivity2.class, intent).setup().get();
        assertEquals("特色服务", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(DefaultMoreConfig.getMoreFeaturesData().size(), recycler.getAdapter().getItemCount());
        // A RecyclerView makes no child views until measured and laid out; 1080×1920 leaves room
        // for the first card.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertEquals("特色路线", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
