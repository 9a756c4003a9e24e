package com.qualavel.loveyinchuan.home;

import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.PropertyImg;
import com.qualavel.loveyinchuan.home.view.activity.HousingPropertyActivity;
import com.qualavel.loveyinchuan.news.Routes;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.widget.ImageDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HousingPropertyActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        // Every record here is requested with user 1 logged in.
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
    }

    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
    }

    /** 不动产查档结果：按查档记录的 activeId 取回这次查档的档案图片，点图片，大图页拿到这张图片本身；直接传入的图片不再请求；查不到的记录显示为空 */
    @Test
    public void showsTheRecordsPictures() throws Exception {
        // The backend holds two pictures for activeId q-2001.
        HousingPropertyActivity page = start("activeId", "q-2001");
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        MultiStateView state = page.findViewById(R.id.multiStateView);
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());
        // The record date is shown as given, to the minute.
        assertTrue(HomeScreens.shown(page).contains("2026-11-20 10:12"));
        ImageView doc = rows.getChildAt(0).findViewById(R.id.iv_checking_doc);
        // The picture loads asynchronously; the wait ends once a bitmap is set.
        waitFor(() -> doc.getDrawable() instanceof BitmapDrawable);
        doc.performClick();
        // The large view is built from the intent the tap opened and must show the same picture,
        // compared by bitmap width.
        ImageView large = Robolectric.buildActivity(ImageDetailsActivity.class, Routes.opened(page)).setup().get().findViewById(R.id.ivImage);
        assertEquals(((BitmapDrawable) doc.getDrawable()).getBitmap().getWidth(), ((BitmapDrawable) large.getDrawable()).getBitmap().getWidth());

        // A record handed in through "data" is shown as it is, with no wait for the backend.
        PropertyImg img = new PropertyImg();
        img.activeId = "q-9000";
        img.checkingDate = "2026-12-10 09:00";
        img.checkingDoc = "https://server.example:5000/loveyc-web/upload/checking_q-9000_1.jpg";
        ArrayList<PropertyImg> data = new ArrayList<>();
        data.add(img);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingPropertyActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        HousingPropertyActivity given = Robolectric.buildActivity(HousingPropertyActivity.class, intent).setup().get();
        // Checked right after setup: the row is there without waiting.
        assertEquals(1, ((RecyclerView) given.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(HomeScreens.shown(given).contains("2026-12-10 09:00"));

        // An activeId with no records ends in the empty state, not the error state.
        MultiStateView none = start("activeId", "q-0000").findViewById(R.id.multiStateView);
        waitFor(() -> none.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }

    /**
     * Opens the page with one string extra.
     */
    private static HousingPropertyActivity start(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousingPropertyActivity.class);
        intent.putExtra(key, value);
        return Robolectric.buildActivity(HousingPropertyActivity.class, intent).setup().get();
    }
}
