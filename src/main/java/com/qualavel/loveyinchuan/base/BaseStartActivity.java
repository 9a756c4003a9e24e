/*
 * Same font-scale wrapping, status bar, database and Gson setup as BaseActivity, but without gray
 * mode, layout loading, title bar or loading dialog, so subclasses set their own content view.
 */
package com.qualavel.loveyinchuan.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.utils.DisplayUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 无灰度处理的启动页专用
 */

public class BaseStartActivity extends AppCompatActivity {
    public Gson gson;
    /**
     * A separate static from BaseActivity.fontScale; both start at 1 and are changed
     * independently.
     */
    static float fontScale = 1;


    @Override
    public Resources getResources() {
        return DisplayUtil.getResources(this, super.getResources(), fontScale);
    }

    @Override
    protected void attachBaseContext(Context base) {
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

    }



    @Override
    protected void onResume() {
        super.onResume();
    }


}
