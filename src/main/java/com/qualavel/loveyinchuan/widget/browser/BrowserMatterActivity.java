package com.qualavel.loveyinchuan.widget.browser;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 办事事项页面：与浏览器页相同，打开调用方给出的事项地址
 */
@Route(path = "/app/browser_matter")
public class BrowserMatterActivity extends BrowserActivity {
}
