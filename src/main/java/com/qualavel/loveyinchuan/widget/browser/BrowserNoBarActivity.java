package com.qualavel.loveyinchuan.widget.browser;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 无标题栏的网页：页面铺满，左上角只留一个返回图标（img 给出图标资源）
 */
@Route(path = "/app/browser_no_bar")
public class BrowserNoBarActivity extends BrowserActivity {
    @Autowired
    int img;

    @Override
    protected void initView() {
        super.initView();
        // Hidden after super.initView, so it overrides whatever the base setup did to the toolbar.
        toolbar.setVisibility(View.GONE);
        // 0 keeps the default back icon.
        if (img != 0) {
            ivBack.setImageResource(img);
        }
        ivBack.setVisibility(View.VISIBLE);
    }
}
