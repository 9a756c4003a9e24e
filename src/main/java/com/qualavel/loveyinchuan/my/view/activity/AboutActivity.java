/*
 * Shows the about screen. When the base activity calls initView, it logs a feature-access
 * statistic, turns the toolbar into a transparent bar with a back arrow and no title, and fills
 * the description and version labels. A tap on the agreement label opens the service agreement
 * page in the in-app browser. A long press on the launcher icon toasts the server base address,
 * and initStatusBar sets a translucent status bar in dark mode.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.MyApplication;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * 关于界面
 */
@Route(path = "/app/about")
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvDesc)
    TextView tvDesc;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The statistic key is built from the screen's display name, so the access is recorded
        // under that name's key.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig
                .getAddFunKey("关于我们"));
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            setSupportActionBar(toolbar);
            // bar is taken from the action bar just installed, and it is null-checked because
            // getSupportActionBar can return null.
            bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true);
                bar.setDisplayShowHomeEnabled(true);
                bar.setHomeAsUpIndicator(R.mipmap.toolbar_back);
                bar.setDisplayShowTitleEnabled(false);
            }
        }

        // The description is the app_name string resource followed by a fixed slogan, so renaming
        // the app in resources also updates this text.
        tvDesc.setText(getResources().getString(R.string.app_name) + "与您共享幸福城市生活！");
        tvVersion.setText("应用程序版本 " + CommonUtils.getVersionName(MyApplication.globalApplication));
    }

    @OnClick(R.id.tvUserAgreement)
    public void clickUserAgreement() {
        Navigator.instance().intoBrowser("用户服务协议", "https://api-host.example:5000/loveyc-web/view/agreement/serviceAgreement.html");
    }

    @OnLongClick(R.id.ivLauncher)
    public boolean clickLauncher() {
        ToastUtils.showToast("https://api-host.example:5000/loveyc-web");
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
        StatusBarUtil.setDarkMode(this);
    }
}
