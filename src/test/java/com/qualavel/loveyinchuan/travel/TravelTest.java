package com.qualavel.loveyinchuan.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.image_previewer.ImagePreviewActivity;
import com.qualavel.loveyinchuan.news.Routes;
import com.qualavel.loveyinchuan.travel.view.PictureListActivity;
import com.qualavel.loveyinchuan.travel.view.TravelDetailActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.travel.view.TravelListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    /**
     * The backend server is started before every test.
     */
    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** The login state is one static LiveData that outlives the test. */
    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
    }

    /**
     * Throws a ClassCastException if the id is not a TextView. Returns "" for an empty text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 景区列表来自后台；点一行打开该景点的详情 */
    @Test
    public void listShowsStoredSpotsAndOpensTheDetail() throws Exception {
        TravelListActivity activity = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The count is asserted again after the wait, so the test fails here whenever the list
        // does not hold exactly 3.
        Routes.until(() -> recycler.getAdapter().getItemCount() == 3);
        assertEquals(3, recycler.getAdapter().getItemCount());
        // measure(0, 0) leaves both sizes unspecified. The fixed 1080x1920 layout then makes the
        // layout manager create the visible rows; findViewByPosition returns null for a row it has
        // not laid out.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        View first = recycler.getLayoutManager().findViewByPosition(0);
        assertEquals("镇北堡西部影城", text(first, R.id.tv_name));

        Routes.click(first);
        Routes.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TravelDetailActivity.class.getName(), next.getComponent().getClassName());
        // A missing extra reads as 0 and fails the check.
        assertEquals(1, next.getIntExtra("spotID", 0));
    }

    private static TravelDetailActivity detail(int spotID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelDetailActivity.class).putExtra("spotID", spotID);
        return Robolectric.buildActivity(TravelDetailActivity.class, intent).setup().get();
    }

    /** 景点详情：介绍、地址、开放时间、乘车路线、评论数和评论；登录用户发表评论后列表从后台重新读出它 */
    @Test
    public void detailShowsTheSpotWithCommentsAndAPostedCommentIsStored() throws Exception {
        // Posting a comment needs a logged-in user.
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        TravelDetailActivity activity = detail(1);
        ListView comments = activity.findViewById(R.id.lv_comment);
        // The comments and the spot's name arrive separately, so the wait covers both.
        Routes.until(() -> comments.getAdapter().getCount() > 0 && !text(activity.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        View root = activity.getWindow().getDecorView();
        assertEquals("镇北堡西部影城", text(root, R.id.tv_name));
        assertEquals("银川市西夏区镇北堡镇", text(root, R.id.tv_site));
        assertEquals("08:00-18:00", text(root, R.id.tv_opening_hours));
        // The route text ends each entry with two spaces, the last one included.
        assertEquals("17路公交  旅游专线大巴  ", text(root, R.id.tv_to_guide));
        int count = comments.getAdapter().getCount();
        // The count shown on the page must equal the number of rows in the list.
        assertEquals(String.valueOf(count), text(root, R.id.tvCommentCount));
        assertTrue(count >= 2);

        ((TextView) activity.findViewById(R.id.etComment)).setText("夜景也很美");
        Routes.click(activity.findViewById(R.id.btnComment));
        // The posted comment is read back from the server, so the list grows by exactly one.
        Routes.until(() -> comments.getAdapter().getCount() == count + 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Newest first: the new comment is at position 0.
        View newest = comments.getAdapter().getView(0, null, comments);
        assertEquals("夜景也很美", text(newest, R.id.tvComment));
        assertEquals("测试用户", text(newest, R.id.tvUserName));
        assertEquals("", text(root, R.id.etComment));

        // 封面打开这个景点的图片
        Routes.click(activity.findViewById(R.id.iv_cover));
        Routes.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("spotID", 0));
    }

    /** 景点图片两列显示；点一张打开图片预览（全部图片，从点的那张起） */
    @Test
    public void picturesOfASpotShowAndOpenThePreviewer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("spotID", 1);
        PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        Routes.until(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals(2, recycler.getAdapter().getItemCount());
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        View second = recycler.getLayoutManager().findViewByPosition(1);
        assertEquals("明城街景", text(second, R.id.tv_name));

        Routes.click(second);
        Intent preview = Routes.opened(activity);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // pos is the index of the clicked picture, the second one, so 1. The preview is passed all
        // 2 images.
        assertEquals(1, preview.getIntExtra("pos", -1));
        ArrayList<?> images = preview.getParcelableArrayListExtra("images");
        assertEquals(2, images.size());
    }

    /** 未登录或内容为空不能评论；没有评论的景点显示空状态 */
    @Test
    public void commentNeedsALoginAndTextAndASpotWithoutCommentsShowsEmpty() throws Exception {
        // Logged out before the page opens. Spot 2 has no comments, so the empty state shows.
        PreferenceUtils.getInstance().logout();
        TravelDetailActivity activity = detail(2);
        MultiStateView msv = activity.findViewById(R.id.msv);
        Routes.until(() -> msv.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, msv.getViewState());

        ((TextView) activity.findViewById(R.id.etComment)).setText("不错");
        Routes.click(activity.findViewById(R.id.btnComment));
        // The login check comes before the text check: "不错" is not empty and is still refused.
        assertEquals(activity.getString(R.string.authority_login_frist), ShadowToast.getTextOfLatestToast());

        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        ((TextView) activity.findViewById(R.id.etComment)).setText("  ");
        Routes.click(activity.findViewById(R.id.btnComment));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }
}
