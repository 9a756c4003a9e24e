/*
 * Displays the points-rule layout and sets its title through the base class setTitle; it loads no
 * data and reacts to no input.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

@Route(path = "/integral/rule")
public class IntegralRuleActivity extends BaseActivity{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    protected void initView() {
        setTitle("积分规则",true);
    }
}
