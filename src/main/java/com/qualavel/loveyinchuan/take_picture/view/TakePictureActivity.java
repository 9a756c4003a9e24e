/*
 * Registers the "/take_pic/main" route for an activity that supplies only its layout resource;
 * initView adds no setup.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

@Route(path = "/take_pic/main", extras = 1)
public class TakePictureActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_picture;
    }

    @Override
    protected void initView() {

    }
}
