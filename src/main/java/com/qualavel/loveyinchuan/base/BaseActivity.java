/*
 * Base class for screens. Context and Resources lookups pass through DisplayUtil with the shared
 * fontScale. onCreate sets up a transparent status bar, the database manager, a Gson instance and
 * optional gray mode, then loads the subclass layout. A subclass that returns a layout id from
 * getLayoutId gets its content view set, the title bar views looked up, ButterKnife fields bound,
 * initStatusBar applied and finally initView called. setTitle and setRightView fill the title bar
 * afterwards. One lazily created loading dialog is shown and hidden through showLoading and
 * dismissLoading.
 */
package com.qualavel.loveyinchuan.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.LoadingApngDialog;

import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.utils.DisplayUtil;
import com.qualavel.loveyinchuan.utils.GrayManager;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity基类
 */

public class BaseActivity extends AppCompatActivity {
    public Gson gson;
    /**
     * Scale handed to DisplayUtil for both the base context and Resources; being static, it is
     * shared by every instance of this class and starts at 1.
     */
    static float fontScale = 1;
    /**
     * Created on the first showDialog call and reused afterwards.
     */
    private LoadingApngDialog loadingDialog;
    // 标题栏（布局中没有时为 null）
    protected Toolbar toolbar;
    protected ActionBar bar;
    // 标题栏文字（布局中没有时为 null）
    protected TextView tv_title;
    /**
     * 标题栏右侧文字按钮（base_title_bar 的 tv_right），子类可直接改其样式
     */
    protected TextView tv_right;


    @Override
    public Resources getResources() {
        // Every getResources call is routed through DisplayUtil, so views inflated later see the
        // same fontScale as the wrapped base context.
        return DisplayUtil.getResources(this, super.getResources(), fontScale);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so wrapping here makes the whole activity use
        // the scaled context.
        Context wrappedContext = DisplayUtil.attachBaseContext(base, fontScale);
        super.attachBaseContext(wrappedContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化透明状态栏
        ImmersionBar.with(this).init();
        //初始化数据库
        DaoManager.getInstance().init(this);
        gson = new Gson();
        // The flag is read under the key grayMode with default false; when set, the entire decor
        // view is passed to GrayManager, so every screen built on this class is affected.
        if (SharedUtil.getBoolean(this,"grayMode",false)){
            GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
        }
        // 子类给出布局时由基类加载、绑定并初始化；返回0的子类自行setContentView
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            toolbar = findViewById(R.id.toolbar);
            tv_title = findViewById(R.id.tv_title);
            tv_right = findViewById(R.id.tv_right);
            // Binding must follow setContentView so the views exist; initStatusBar then overrides
            // the plain ImmersionBar setup above, and initView runs last so subclasses see bound
            // fields.
            ButterKnife.bind(this);
            initStatusBar();
            initView();
        }
    }

    /**
     * Returning 0 tells onCreate to skip layout loading, binding, initStatusBar and initView.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    /**
     * 默认状态栏：白底黑字，内容在状态栏之下
     */
    protected void initStatusBar() {
        // White bar with dark icons; fitsSystemWindows keeps content below the bar instead of
        // under it.
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    protected void translucentStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * 标题栏（布局 base_title_bar）：标题文字，showBack 时显示返回键
     */
    public void setTitle(String title, boolean showBack) {
        // Requires the current layout to contain tv_title and a toolbar; toolbar is only looked up
        // in onCreate when getLayoutId is non-zero.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        setSupportActionBar(toolbar);
        bar = getSupportActionBar();
        // The default action bar title is hidden so only the centred tv_title text shows.
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayHomeAsUpEnabled(showBack);
    }

    /**
     * 标题栏右侧文字按钮
     */
    public void setRightView(String text, View.OnClickListener listener) {
        TextView tvRight = findViewById(R.id.tv_right);
        // Refreshes the field so subclasses styling tv_right act on the same view that gets the
        // text and listener.
        tv_right = tvRight;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled by setTitle(…, true), handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoading() {
        showDialog(this);
    }

    /**
     * The context is only used the first time; later calls reuse the existing dialog, and nothing
     * is shown while the activity is finishing or the dialog is already up.
     */
    public void showDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingApngDialog(context);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismissLoading();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }


}
