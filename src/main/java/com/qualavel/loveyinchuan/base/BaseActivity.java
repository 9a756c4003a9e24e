package com.qualavel.loveyinchuan.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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
    static float fontScale = 1;


    @Override
    public Resources getResources() {
        // getResources and attachBaseContext both pass the same fontScale, so the resources and
        // the wrapped context use one scale.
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
        // A new Gson instance is made for every activity, not shared between them.
        gson = new Gson();
        // The grayMode flag is read only once, when the activity is created. Changing the
        // preference affects only activities created after that.
        if (SharedUtil.getBoolean(this,"grayMode",false)){
            GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
    }


}
