/*
 * Registers this screen under the router path "/discover/main" and shows the activity_discover
 * layout with the title "搜索", passing true as setTitle's second argument.
 */
package com.qualavel.loveyinchuan.ycgov.discover.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;

@Route(path = "/discover/main")
public class DiscoverActivity extends BaseActivity {
    @Override
    protected void initView() {
        setTitle("搜索",true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover;
    }
}
