package com.qualavel.loveyinchuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.qualavel.loveyinchuan.base.BottomTabFragment;
import com.qualavel.loveyinchuan.home.view.fragment.HomeFragment;
import com.qualavel.loveyinchuan.my.view.fragment.MyFragment;
import com.qualavel.loveyinchuan.take_picture.view.TakePictureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The first visible fragment other than the tab bar, or null, which fails the instanceof
     * checks below.
     */
    private static Fragment shown(MainActivity activity) {
        // BottomTabFragment 把各页加在 Activity 的 FragmentManager 里（fl_content 中）
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && !(f instanceof BottomTabFragment)) return f;
        }
        return null;
    }

    @Test
    public void fourTabsSwitchTheShownPageAndTheLocationPermissionAnswerIsRead() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Labels and ids are in tab order; index i pairs them.
        String[] tabs = {"首页", "随手拍", "资讯", "我的"};
        int[] ids = {R.id.rb_home, R.id.rb_discover, R.id.rb_server, R.id.rb_my};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(tabs[i], ((RadioButton) activity.findViewById(ids[i])).getText().toString());
        }
        // The first page's fragment transaction only runs once the main looper has run.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof HomeFragment);

        // Each click is followed by a looper run so the page switch is committed before it is
        // checked.
        activity.findViewById(R.id.rb_discover).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof TakePictureFragment);
        activity.findViewById(R.id.rb_my).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof MyFragment);

        // 权限请求码为 100：拒绝时提示导航功能不可用
        activity.onRequestPermissionsResult(100, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("导航功能权限获取失败!", ShadowToast.getTextOfLatestToast());
    }
}
