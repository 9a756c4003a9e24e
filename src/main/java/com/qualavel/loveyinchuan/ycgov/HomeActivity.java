package com.qualavel.loveyinchuan.ycgov;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;

/**
 * 银E通首页：政务服务、公共服务、生活服务、政务资讯四组，点开各组的更多页面
 */
@Route(path = "/home/main")
public class HomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yc_home;
    }

    @Override
    protected void initView() {
        setTitle("银E通", true);
        findViewById(R.id.yc_group_gov).setOnClickListener(v -> Navigator.instance().intoYcHomeMore(111));
        findViewById(R.id.yc_group_com).setOnClickListener(v -> Navigator.instance().intoYcHomeMore(222));
        findViewById(R.id.yc_group_life).setOnClickListener(v -> Navigator.instance().intoYcHomeMore(333));
        findViewById(R.id.yc_group_cons).setOnClickListener(v -> Navigator.instance().intoYcHomeMore(444));
    }
}
