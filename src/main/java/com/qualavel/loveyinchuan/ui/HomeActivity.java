package com.qualavel.loveyinchuan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.bumptech.glide.Glide;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.fragment.BackHandlerInterFace;
import com.qualavel.loveyinchuan.fragment.BaseFragment;

/**
 * 首页：底部 3、4 或 5 个栏目（由本地 NavBarBean 决定，见 DataGenerator），返回键先交给当前栏目
 */
public class HomeActivity extends BaseActivity implements BackHandlerInterFace {
    /**
     * 支付宝人脸核身服务，FaceUtils 发起核身时使用
     */
    public static IService mService;

    private DataGenerator dataGenerator;
    private Fragment[] fragments;
    private View[] tabViews;
    private BaseFragment selectFragment;
    private int currentPosition = -1;
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mService = ServiceFactory.create(this).build();

        dataGenerator = new DataGenerator();
        fragments = dataGenerator.getFragments();
        // 系统恢复的栏目按 tag 取回复用，先隐藏，再由 selectTab 显示当前栏目
        FragmentTransaction restoreFt = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                restoreFt.hide(restored);
            }
        }
        restoreFt.commitNow();
        LinearLayout tabBar = findViewById(R.id.home_tab_bar);
        tabViews = new View[fragments.length];
        for (int i = 0; i < fragments.length; i++) {
            final int position = i;
            tabViews[i] = dataGenerator.getTabView(this, i);
            tabViews[i].setOnClickListener(v -> selectTab(position));
            tabBar.addView(tabViews[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    /**
     * 切换到第 position 个栏目：已加过的栏目只显示，不重建
     */
    public void selectTab(int position) {
        if (position == currentPosition || fragments[position] == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentPosition >= 0) {
            ft.hide(fragments[currentPosition]);
        }
        Fragment target = fragments[position];
        if (target.isAdded()) {
            ft.show(target);
        } else {
            ft.add(R.id.home_container, target, "tab" + position);
        }
        ft.commitNow();
        currentPosition = position;
        if (target instanceof BaseFragment) {
            setSelectFragment((BaseFragment) target);
        }
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
            ImageView icon = tabViews[i].findViewById(R.id.tab_icon);
            // 五栏时中间栏用 tab_view_center，没有 tab_icon
            if (icon == null) {
                continue;
            }
            if (!dataGenerator.getResList().isEmpty()) {
                Glide.with(this).load(i == position ? dataGenerator.getPressedResList().get(i) : dataGenerator.getResList().get(i)).into(icon);
            } else {
                icon.setImageResource(i == position ? dataGenerator.getResPreType()[i] : dataGenerator.getResType()[i]);
            }
        }
    }

    @Override
    public void setSelectFragment(BaseFragment backHandleFragment) {
        this.selectFragment = backHandleFragment;
    }

    @Override
    public void onBackPressed() {
        if (selectFragment != null && selectFragment.onBackPressed()) {
            return;
        }
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
