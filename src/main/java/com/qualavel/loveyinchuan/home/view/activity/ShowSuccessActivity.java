/*
 * Confirmation screen whose title and two texts come from route extras, with defaults when they
 * are absent.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

@Route(path = "/app/show_success")
public class ShowSuccessActivity extends BaseActivity {

    @Autowired String title;
    @Autowired int resultResID;
    @Autowired int descResID;
    @BindView(R.id.tvResult) TextView tvResult;
    @BindView(R.id.tvDesc) TextView tvDesc;

    @Override
    protected void initView() {
        // Must run first so the checks below see the extras rather than the fields' defaults.
        ARouter.getInstance().inject(this);
        // A null or empty title falls back to the built-in title.
        setTitle(TextUtils.isEmpty(title) ? "提交成功" : title, true);
        // 0 means no id was passed, and the layout's own text then stays.
        if(resultResID != 0) tvResult.setText(resultResID);
        if(descResID != 0) tvDesc.setText(descResID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_success;
    }
}
