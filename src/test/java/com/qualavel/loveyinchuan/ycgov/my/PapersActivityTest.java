package com.qualavel.loveyinchuan.ycgov.my;

import static com.qualavel.loveyinchuan.home.HomeScreens.tap;
import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.MyScreens;
import com.qualavel.loveyinchuan.news.Routes;
import com.qualavel.loveyinchuan.ycgov.my.model.PapersInfo;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.PapersActivity;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.PapersDetailsActivity;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.PersonDataActivity;
import com.qualavel.loveyinchuan.ycgov.my.view.fragment.PapersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PapersActivityTest {

    @Before
    public void setUp() throws Exception {
        MyScreens.login(1, "13800000001");
    }

    private static RecyclerView personal(PapersActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PapersFragment && f.getView() != null && f.getArguments() != null
                    && f.getArguments().getInt("type") == 1) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void thePersonsPapersAreListedAndOneShowsItsDetails() throws Exception {
        PapersActivity activity = Robolectric.buildActivity(PapersActivity.class).setup().get();
        waitFor(() -> personal(activity) != null && personal(activity).getAdapter() != null
                && personal(activity).getAdapter().getItemCount() == 2);

        tap(personal(activity), "查看详情");
        PapersDetailsActivity details = Robolectric.buildActivity(PapersDetailsActivity.class, Routes.opened(activity)).setup().get();
        assertEquals("不动产权证书", ((TextView) details.findViewById(R.id.tvCertsNameValue)).getText().toString());

        PersonDataActivity person = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        waitFor(() -> "张银川".equals(((TextView) person.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("640104199005200011", ((TextView) person.findViewById(R.id.tv_ID)).getText().toString());
    }

    /** 证照列表返回前就退出页面，返回的结果不再碰已经拆掉的视图 */
    @Test
    public void papersClosedBeforeTheirListArrivesDoNotCrash() throws Exception {
        PapersActivity host = Robolectric.buildActivity(PapersActivity.class).setup().get();
        PapersFragment papers = PapersFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, papers).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(papers).commitNow();
        // the main looper runs on while the list's answer arrives
        Routes.until(() -> false);
    }

    /** 没有证照图片的证件也显示它的详情 */
    @Test
    public void aPaperWithoutPicturesShowsItsDetails() {
        PapersInfo info = new PapersInfo();
        info.certTypeName = "营业执照";
        info.certImgList = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PapersDetailsActivity.class).putExtra("info", info);
        PapersDetailsActivity details = Robolectric.buildActivity(PapersDetailsActivity.class, intent).setup().get();
        assertEquals("营业执照", ((TextView) details.findViewById(R.id.tvCertsNameValue)).getText().toString());
    }
}
