/*
 * Hosts the activity_my layout under a translucent, dark-mode status bar and does no view setup of
 * its own.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

@Route(path = "/my/main")
public class MyActivity extends BaseActivity {

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    /**
     * Left empty because this screen binds nothing and loads no data.
     */
    @Override
    protected void initView() {
    }
}
