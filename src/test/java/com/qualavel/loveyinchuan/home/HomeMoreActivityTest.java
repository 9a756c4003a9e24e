package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.view.activity.HomeMoreActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @After
    public void tearDown() {
        // Both the live user id and the saved login are reset; either one left over would start
        // later tests logged in.
        UserStateLiveData.get().setUserID(0);
        PreferenceUtils.getInstance().logout();
    }

    @Test
    public void allFunctionsShowAndTheCommonListIsSavedForTheLoggedInUser() {
        HomeMoreActivity activity = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        RecyclerView more = activity.findViewById(R.id.rv_more);
        // Every function from getHomeMoreData() is listed, even when nobody is logged in.
        assertEquals(DefaultFunctionConfig.getHomeMoreData().size(), more.getAdapter().getItemCount());
        // 未登录不能编辑
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("登录之后才可以编译常用功能菜单", ShadowToast.getTextOfLatestToast());

        // The live user id and the saved login are both set before editing is tried again.
        UserStateLiveData.get().setUserID(7);
        PreferenceUtils.getInstance().login(7, "token-of-user-7");
        // One main looper step so the login change reaches the screen already open.
        HomeAWait.until(() -> true);
        // 第一次点“编辑”读取（尚无记录：空的常用功能），点一个功能的“+”加入，第二次点保存
        activity.findViewById(R.id.tv_right).performClick();
        HomeAWait.until(() -> activity.findViewById(R.id.ll_comm).getVisibility() == View.VISIBLE);
        // User 7 has saved nothing yet, so editing starts from an empty common list.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_comm)).getAdapter().getItemCount());
        assertEquals("完成", ((android.widget.TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        // Child 1 of the full list; its "+" adds one entry to the common list at once.
        more.getChildAt(1).findViewById(R.id.iv_add).performClick();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_comm)).getAdapter().getItemCount());
        // In edit mode the same button reads "完成" and saves the list.
        activity.findViewById(R.id.tv_right).performClick();
        HomeAWait.until(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // 再进来读到保存的常用功能
        HomeMoreActivity again = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        again.findViewById(R.id.tv_right).performClick();
        HomeAWait.until(() -> again.findViewById(R.id.ll_comm).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_comm)).getAdapter().getItemCount());
    }

    /** 首页“常用”：登录用户未保存时是默认的一组；从“更多”编辑保存后首页跟着变，再打开首页仍是保存的一组 */
    @Test
    public void theHomeTabShowsTheCommonFunctionsTheUserSaved() {
        PreferenceUtils.getInstance().login(2, "token-of-user-2");
        RecyclerView comm = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rv_comm);
        // Before anything is saved, user 2's home shows this default set, with "更多" last.
        HomeAWait.until(() -> names(comm).equals("ETC预约,银E通,公积金,12345,智慧停车,房产服务,更多"));
        HomeScreens.tap(comm, "更多");
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.tv_right).performClick();
        HomeAWait.until(() -> more.findViewById(R.id.ll_comm).getVisibility() == View.VISIBLE);
        ((RecyclerView) more.findViewById(R.id.rv_more)).getChildAt(1).findViewById(R.id.iv_add).performClick();
        more.findViewById(R.id.tv_right).performClick();
        // The home tab already open updates without being rebuilt.
        HomeAWait.until(() -> names(comm).equals("房产服务,更多"));

        RecyclerView again = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rv_comm);
        // A newly built home tab reads the saved set back.
        HomeAWait.until(() -> names(again).equals("房产服务,更多"));
    }

    /**
     * Joins tv_content of the children laid out, e.g. "房产服务,更多"; items not laid out are left out.
     */
    private static String names(RecyclerView grid) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.append(i > 0 ? "," : "").append(((android.widget.TextView) grid.getChildAt(i).findViewById(R.id.tv_content)).getText());
        }
        return out.toString();
    }
}
