/*
 * Shows the activity_hospital_order layout titled "扫码预约", opened through the route path
 * "/hosipictal/order". It loads no data and binds no views.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

/**
 * @Description：预约医院
 */
@Route(path = "/hosipictal/order")
public class HospitalOrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_order;
    }

    @Override
    protected void initView() {
        setTitle("扫码预约", true);
    }
}
