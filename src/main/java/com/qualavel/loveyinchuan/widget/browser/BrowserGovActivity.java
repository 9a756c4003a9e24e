package com.qualavel.loveyinchuan.widget.browser;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 政务服务页面（需实名）：与浏览器页相同，标题、地址和关闭方式由调用方给出
 */
@Route(path = "/app/browser_gov")
public class BrowserGovActivity extends BrowserActivity {
}
