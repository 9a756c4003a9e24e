package com.qualavel.loveyinchuan.base;

import androidx.fragment.app.FragmentActivity;

import com.qualavel.loveyinchuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    /**
     * Public and static, as the fragment manager requires, so it can be recreated without an outer
     * instance.
     */
    public static class TabFragment extends BaseLazyFragment {
        int initCount;

        @Override
        protected int getLayoutId() {
            return R.layout.loading_layout;
        }

        @Override
        protected void initView() {
            initCount++;
        }
    }

    @Test
    public void initViewRunsOnceWhenTheHiddenTabIsFirstShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFragment tab = new TabFragment();
        // Added hidden: initView must not run yet. It runs on the first show and not again after a
        // later hide and show.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).hide(tab).commitNow();
        assertEquals(0, tab.initCount);
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        assertEquals(1, tab.initCount);
    }
}
